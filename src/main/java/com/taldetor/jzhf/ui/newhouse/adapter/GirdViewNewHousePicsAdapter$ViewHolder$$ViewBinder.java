/*
 * Connects the three view fields of GirdViewNewHousePicsAdapter.ViewHolder, the photo, its caption
 * and the overlay image mItemVr, to the views with matching ids. It returns an InnerUnbinder that
 * nulls them again.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class GirdViewNewHousePicsAdapter$ViewHolder$$ViewBinder<T extends GirdViewNewHousePicsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails and names the field if the row layout lacks the id, so the layout and
    // these ids must stay in step.
    view = finder.findRequiredView(source, R.id.imag_newhouse_pic, "field 'imagNewhousePic'");
    target.imagNewhousePic = finder.castView(view, R.id.imag_newhouse_pic, "field 'imagNewhousePic'");
    view = finder.findRequiredView(source, R.id.text_photoAddr, "field 'textPhotoAddr'");
    target.textPhotoAddr = finder.castView(view, R.id.text_photoAddr, "field 'textPhotoAddr'");
    view = finder.findRequiredView(source, R.id.house_item_vr, "field 'mItemVr'");
    target.mItemVr = finder.castView(view, R.id.house_item_vr, "field 'mItemVr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GirdViewNewHousePicsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the held target is released after its fields are cleared, and a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imagNewhousePic = null;
      target.textPhotoAddr = null;
      target.mItemVr = null;
    }
  }
}
