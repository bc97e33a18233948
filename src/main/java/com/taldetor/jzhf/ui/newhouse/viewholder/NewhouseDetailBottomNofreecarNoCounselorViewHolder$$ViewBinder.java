/*
 * Binds mTextCollect and mTextSalesDepartment of a
 * NewhouseDetailBottomNofreecarNoCounselorViewHolder to the text_collect and text_sales_department
 * views of a source. It returns an unbinder that nulls both fields on its single allowed unbind()
 * call.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewhouseDetailBottomNofreecarNoCounselorViewHolder$$ViewBinder<T extends NewhouseDetailBottomNofreecarNoCounselorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_collect, "field 'mTextCollect'");
    target.mTextCollect = finder.castView(view, R.id.text_collect, "field 'mTextCollect'");
    // Like the first lookup, this one throws if the id is missing or the view is not a TextView,
    // so the holder is never left with only one field set.
    view = finder.findRequiredView(source, R.id.text_sales_department, "field 'mTextSalesDepartment'");
    target.mTextSalesDepartment = finder.castView(view, R.id.text_sales_department, "field 'mTextSalesDepartment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewhouseDetailBottomNofreecarNoCounselorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind() throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextCollect = null;
      target.mTextSalesDepartment = null;
    }
  }
}
