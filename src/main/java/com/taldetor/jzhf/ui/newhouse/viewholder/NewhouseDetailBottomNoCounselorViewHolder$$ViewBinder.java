/*
 * Binds the three widgets of a NewhouseDetailBottomNoCounselorViewHolder to the views with ids
 * text_collect, imag_freecar and relayout_sales_department inside a source view. It returns an
 * Unbinder that nulls those fields again. The holder's constructor reaches bind here through
 * ButterKnife.bind. The returned InnerUnbinder keeps the holder until unbind() is called once.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewhouseDetailBottomNoCounselorViewHolder$$ViewBinder<T extends NewhouseDetailBottomNoCounselorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that a subclass overriding createUnbinder can supply its
    // own. It holds only the target, because no listeners are set in this binder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the field description, if the id is absent from source.
    // castView then fails if the found view is not the field's type, for example a TextView for
    // mTextCollect.
    view = finder.findRequiredView(source, R.id.text_collect, "field 'mTextCollect'");
    target.mTextCollect = finder.castView(view, R.id.text_collect, "field 'mTextCollect'");
    view = finder.findRequiredView(source, R.id.imag_freecar, "field 'mImageFreecar'");
    target.mImageFreecar = finder.castView(view, R.id.imag_freecar, "field 'mImageFreecar'");
    view = finder.findRequiredView(source, R.id.relayout_sales_department, "field 'mRelayoutSalesDepartment'");
    target.mRelayoutSalesDepartment = finder.castView(view, R.id.relayout_sales_department, "field 'mRelayoutSalesDepartment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewhouseDetailBottomNoCounselorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind(), so a second call throws here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextCollect = null;
      target.mImageFreecar = null;
      target.mRelayoutSalesDepartment = null;
    }
  }
}
