/*
 * Connects MainActivity to its layout. bind looks up three tab RadioButtons and two TextViews by
 * id and assigns them to the activity's fields. It then puts click listeners on the three tab
 * containers, each calling the matching select method. The returned InnerUnbinder keeps those
 * containers, so unbind can null the fields and detach the listeners, and it can run only once.
 */
package com.taldetor.jzhf.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. castView then casts to the field's type, so each view must match its RadioButton or
    // TextView declaration.
    target.mRbHome = finder.castView(finder.<View>findRequiredView(source, R.id.rb_tab_home, "field 'mRbHome'"), R.id.rb_tab_home, "field 'mRbHome'");
    target.mRbMessage = finder.castView(finder.<View>findRequiredView(source, R.id.rb_tab_message, "field 'mRbMessage'"), R.id.rb_tab_message, "field 'mRbMessage'");
    target.mRbMine = finder.castView(finder.<View>findRequiredView(source, R.id.rb_tab_mine, "field 'mRbMine'"), R.id.rb_tab_mine, "field 'mRbMine'");
    target.mMessagetips = finder.castView(finder.<View>findRequiredView(source, R.id.txt_lab_message_tips, "field 'mMessagetips'"), R.id.txt_lab_message_tips, "field 'mMessagetips'");
    target.mEntrustMessagetips = finder.castView(finder.<View>findRequiredView(source, R.id.txt_lab_entrust_message_tips, "field 'mEntrustMessagetips'"), R.id.txt_lab_entrust_message_tips, "field 'mEntrustMessagetips'");
    view = finder.findRequiredView(source, R.id.ll_tab_home, "method 'selectHomePage'");
    // Kept on the unbinder so unbind can remove this listener later, since the local view variable
    // is reused for the next tab.
    unbinder.homeTabView = view;
    // The debouncing listener forwards the click to doClick, which calls the activity's
    // package-private select method for this tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHomePage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_message, "method 'selectMessagePage'");
    unbinder.messageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMessagePage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_mine, "method 'selectMinePage'");
    unbinder.mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMinePage();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind clears it, so a null target also marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View homeTabView;

    View messageTabView;

    View mineTabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses returned by createUnbinder can override this to release further bindings.
     */
    protected void unbind(T target) {
      target.mRbHome = null;
      target.mRbMessage = null;
      target.mRbMine = null;
      target.mMessagetips = null;
      target.mEntrustMessagetips = null;

      homeTabView.setOnClickListener(null);
      messageTabView.setOnClickListener(null);
      mineTabView.setOnClickListener(null);
    }
  }
}
