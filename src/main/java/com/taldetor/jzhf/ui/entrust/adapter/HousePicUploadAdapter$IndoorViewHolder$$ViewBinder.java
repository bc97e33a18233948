/*
 * Fills the three ImageView fields of an IndoorViewHolder with views looked up by resource id in
 * the given source, and returns an unbinder that later sets them back to null. The returned
 * InnerUnbinder holds the holder until its first unbind call and refuses a second.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HousePicUploadAdapter$IndoorViewHolder$$ViewBinder<T extends HousePicUploadAdapter.IndoorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a required one: the quoted field description goes into the finder's error
    // when the id is absent, and the cast checks the found view is an ImageView.
    view = finder.findRequiredView(source, R.id.id_index_gallery_item_image, "field 'mImg'");
    target.mImg = (ImageView) finder.castView(view, R.id.id_index_gallery_item_image, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.id_delete, "field 'mDelete'");
    target.mDelete = (ImageView) finder.castView(view, R.id.id_delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.img_first, "field 'mImgFirst'");
    target.mImgFirst = (ImageView) finder.castView(view, R.id.img_first, "field 'mImgFirst'");
    return unbinder;
  }

  /**
   * Protected so a subclass can hand back its own InnerUnbinder subclass, for example one that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HousePicUploadAdapter.IndoorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first call turns any second unbind into this exception
      // instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImg = null;
      target.mDelete = null;
      target.mImgFirst = null;
    }
  }
}
