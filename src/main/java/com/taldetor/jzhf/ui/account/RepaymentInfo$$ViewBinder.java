/*
 * Binds the repayment ListView from the layout into RepaymentInfo's field and clears it again on
 * unbind. bind looks up the required view by id and casts it, while the unbinder keeps only the
 * target. That target is nulled after the first unbind, so a second call throws.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

// Generated code from Butter Knife. Do not modify!
public class RepaymentInfo$$ViewBinder<T extends RepaymentInfo> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_repayment_info, "field 'mLvRepaymentInfo'");
    target.mLvRepaymentInfo = (ListView) finder.castView(view, R.id.lv_repayment_info, "field 'mLvRepaymentInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RepaymentInfo> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * No listener was attached, so clearing the field is the only cleanup needed.
     */
    protected void unbind(T target) {
      target.mLvRepaymentInfo = null;
    }
  }
}
