/*
 * Binds the three text views of a NewhouseDetailBottomNofreecarViewHolder (text_collect,
 * text_sales_department, text_counselor) from a source view. It returns an unbinder whose one
 * allowed unbind() sets all three back to null. No click listeners are attached.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewhouseDetailBottomNofreecarViewHolder$$ViewBinder<T extends NewhouseDetailBottomNofreecarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_collect, "field 'mTextCollect'");
    target.mTextCollect = finder.castView(view, R.id.text_collect, "field 'mTextCollect'");
    view = finder.findRequiredView(source, R.id.text_sales_department, "field 'mTextSalesDepartment'");
    target.mTextSalesDepartment = finder.castView(view, R.id.text_sales_department, "field 'mTextSalesDepartment'");
    // text_counselor is the only id looked up here and not in
    // NewhouseDetailBottomNofreecarNoCounselorViewHolder$$ViewBinder. It is required, so a layout
    // without it makes binding throw.
    view = finder.findRequiredView(source, R.id.text_counselor, "field 'mTextCounselor'");
    target.mTextCounselor = finder.castView(view, R.id.text_counselor, "field 'mTextCounselor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewhouseDetailBottomNofreecarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind() a one-shot operation, and the second call raises
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextCollect = null;
      target.mTextSalesDepartment = null;
      target.mTextCounselor = null;
    }
  }
}
