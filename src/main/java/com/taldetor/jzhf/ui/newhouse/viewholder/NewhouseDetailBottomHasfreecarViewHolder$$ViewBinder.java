/*
 * Binds the three view fields of a NewhouseDetailBottomHasfreecarViewHolder (a TextView, an
 * ImageView and a RelativeLayout) by resource id. It returns an Unbinder that sets them back to
 * null, and that unbind can succeed only once.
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

public class NewhouseDetailBottomHasfreecarViewHolder$$ViewBinder<T extends NewhouseDetailBottomHasfreecarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, through the overridable createUnbinder. Each required lookup
    // then casts the found view to the field's declared type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTextCollect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_collect, "field 'mTextCollect'"), R.id.text_collect,"field 'mTextCollect'");
    target.mImageFreecar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imag_freecar, "field 'mImageFreecar'"), R.id.imag_freecar,"field 'mImageFreecar'");
    target.mRelaCounselor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_counselor, "field 'mRelaCounselor'"), R.id.rela_counselor,"field 'mRelaCounselor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies the unbinding of views in {@link NewhouseDetailBottomHasfreecarViewHolder}.
   */
  protected static class InnerUnbinder<T extends NewhouseDetailBottomHasfreecarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling unbind twice throws IllegalStateException, because the first call drops the held
     * target after nulling the fields.
     */
    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTextCollect = null;
      target.mImageFreecar = null;
      target.mRelaCounselor = null;
    }

  }
}
