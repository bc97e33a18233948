/*
 * Connects the two entrust rows of HouseBountyActivity to its onClick handler and keeps the
 * looked-up views so the listeners can be removed later. bind finds each required view in the
 * source, stores it on an InnerUnbinder and attaches a DebouncingOnClickListener that forwards the
 * clicked view to target.onClick. The returned unbinder clears both listeners once.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseBountyActivity$$ViewBinder<T extends HouseBountyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rela_bounty_entrust, "method 'onClick'");
    unbinder.bountyEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_normal_entrust, "method 'onClick'");
    unbinder.normalEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder; bind stores both views on whatever
   * object this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HouseBountyActivity> implements Unbinder {
    private T target;

    View bountyEntrustView;

    View normalEntrustView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      bountyEntrustView.setOnClickListener(null);
      normalEntrustView.setOnClickListener(null);
    }
  }
}
