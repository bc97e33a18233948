/*
 * Looks up MyCenterAdapter.ViewHolder's four views by id in the source, casts each to its field's
 * type and assigns it, failing with an exception naming the field if an id is missing or the type
 * differs. It returns an unbinder that nulls those four fields once, and throws
 * IllegalStateException on a second unbind.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MyCenterAdapter$ViewHolder$$ViewBinder<T extends MyCenterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first; it only holds the target until unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvItemCenter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_center, "field 'mTvItemCenter'"), R.id.tv_item_center, "field 'mTvItemCenter'");
    target.mImgItemNet = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_net, "field 'mImgItemNet'"), R.id.img_item_net, "field 'mImgItemNet'");
    target.mTvItemNet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_net, "field 'mTvItemNet'"), R.id.tv_item_net, "field 'mTvItemNet'");
    target.mLlItemNet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_net, "field 'mLlItemNet'"), R.id.ll_item_net, "field 'mLlItemNet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCenterAdapter.ViewHolder> implements Unbinder {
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
     * Clears the same four fields set in bind; keep both lists in step when fields change.
     */
    protected void unbind(T target) {
      target.mTvItemCenter = null;
      target.mImgItemNet = null;
      target.mTvItemNet = null;
      target.mLlItemNet = null;
    }
  }
}
