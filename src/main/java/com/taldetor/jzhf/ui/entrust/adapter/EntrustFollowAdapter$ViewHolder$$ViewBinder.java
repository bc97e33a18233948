/*
 * Binds the image, time and content views of a track row's holder by resource id, and returns an
 * unbinder that nulls those fields again. Each view is required and is cast to its field's type
 * before it is assigned.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EntrustFollowAdapter$ViewHolder$$ViewBinder<T extends EntrustFollowAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before the lookups so that the unbinder refers to the holder whose fields are filled in
    // here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.imgNode = finder.castView(finder.findRequiredView(source, R.id.img_node, "field 'imgNode'"), R.id.img_node, "field 'imgNode'");
    target.txtTime = finder.castView(finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'");
    target.txtContent = finder.castView(finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'"), R.id.txt_content, "field 'txtContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EntrustFollowAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the stored holder, so any later call throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgNode = null;
      target.txtTime = null;
      target.txtContent = null;
    }
  }
}
