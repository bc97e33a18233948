/*
 * Connects the five view fields of a recommended-agent row holder to the views in its layout, and
 * clears them again. bind looks up each id under source, casts the view to the field's type and
 * stores it on the target. It returns an unbinder that was created before any lookup, and calling
 * unbind on that unbinder nulls the same five fields.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HouseRecoomendAgenAdapter$ViewHolder$$ViewBinder<T extends HouseRecoomendAgenAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes into the failure message when the id is not found under
    // source or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_user_phone, "field 'imgUserPhone'");
    target.imgUserPhone = finder.castView(view, R.id.img_user_phone, "field 'imgUserPhone'");
    view = finder.findRequiredView(source, R.id.img_user_message, "field 'imgUserMessage'");
    target.imgUserMessage = finder.castView(view, R.id.img_user_message, "field 'imgUserMessage'");
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType'");
    target.mTvUserType = finder.castView(view, R.id.tv_user_type, "field 'mTvUserType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseRecoomendAgenAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgHeader = null;
      target.tvName = null;
      target.imgUserPhone = null;
      target.imgUserMessage = null;
      target.mTvUserType = null;
    }
  }
}
