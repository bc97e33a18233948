/*
 * Binds the screen's status bar placeholder and gives each of the buy, rent, sale and rent-out
 * views a click listener. Every listener passes the tapped view to the activity's onViewClicked,
 * which chooses the action from the view id. The InnerUnbinder keeps all four views so that unbind
 * can remove their listeners and clear statusBar.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PrivilegeFindHouseActivity$$ViewBinder<T extends PrivilegeFindHouseActivity> implements ViewBinder<T> {
  /**
   * statusBar needs no cast because its field is a plain View; a missing id still throws from
   * findRequiredView.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.statusBar = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // Only a method is bound to these four views, so they are kept in the unbinder and not in
    // fields of the target.
    view = (View) finder.findRequiredView(source, R.id.tv_buy_house, "method 'onViewClicked'");
    unbinder.buyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the single handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_rent_house, "method 'onViewClicked'");
    unbinder.rentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sale_house, "method 'onViewClicked'");
    unbinder.saleHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_rent_out, "method 'onViewClicked'");
    unbinder.rentOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrivilegeFindHouseActivity> implements Unbinder {
    private T target;

    View buyHouseView;
    View rentHouseView;
    View saleHouseView;
    View rentOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears statusBar and detaches all four listeners, so the views no longer reference the
     * activity.
     */
    protected void unbind(T target) {
      target.statusBar = null;

      buyHouseView.setOnClickListener(null);
      rentHouseView.setOnClickListener(null);
      saleHouseView.setOnClickListener(null);
      rentOutView.setOnClickListener(null);
    }
  }
}
