/*
 * Binds AdvertisementDialog's views from its layout by id and wires two of them to dialog methods,
 * returning an Unbinder that reverses the work. Through debouncing listeners, the image view calls
 * onViewClick and the close view calls onViewClose; the background layout is only assigned.
 * InnerUnbinder keeps the two clickable views so that it can clear their listeners and null every
 * bound field once.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AdvertisementDialog$$ViewBinder<T extends AdvertisementDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout without
    // image_photo fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.image_photo, "field 'mImagePhoto' and method 'onViewClick'");
    target.mImagePhoto = finder.castView(view, R.id.image_photo, "field 'mImagePhoto'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClose'");
    target.mImageClose = finder.castView(view, R.id.image_close, "field 'mImageClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClose();
      }
    });
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.linear_adv_bg, "field 'mLinearLayout'"), R.id.linear_adv_bg, "field 'mLinearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdvertisementDialog> implements Unbinder {
    private T target;

    View photoView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the bound flag: it is nulled after the first unbind, so a second call
     * throws instead of touching cleared fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, because the target's fields are
     * nulled in this same pass.
     */
    protected void unbind(T target) {
      photoView.setOnClickListener(null);
      target.mImagePhoto = null;

      closeView.setOnClickListener(null);
      target.mImageClose = null;
      target.mLinearLayout = null;
    }
  }
}
