/*
 * Binds five views of a HolidayHotDoorFragment's layout into its fields by resource id, and
 * returns an Unbinder that later clears those fields. bind looks up each required view in the
 * source and casts it to the field's type. unbind nulls the fields again and can run only once,
 * because a second call throws.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class HolidayHotDoorFragment$$ViewBinder<T extends HolidayHotDoorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Being protected, createUnbinder can be overridden by a subclass to supply a different
    // unbinder that still receives the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two calls. findRequiredView fails when the id is absent from the source,
    // and castView converts the view to the field's declared type. The quoted text names the field
    // in any error message.
    view = finder.findRequiredView(source, R.id.img_layout_pic, "field 'mImgLayoutPic'");
    target.mImgLayoutPic = finder.castView(view, R.id.img_layout_pic, "field 'mImgLayoutPic'");
    view = finder.findRequiredView(source, R.id.img_layout_door_pic, "field 'mImgLayoutDoorPic'");
    target.mImgLayoutDoorPic = finder.castView(view, R.id.img_layout_door_pic, "field 'mImgLayoutDoorPic'");
    view = finder.findRequiredView(source, R.id.tv_door_specification, "field 'mTvDoorSpecification'");
    target.mTvDoorSpecification = finder.castView(view, R.id.tv_door_specification, "field 'mTvDoorSpecification'");
    view = finder.findRequiredView(source, R.id.tv_door_intro, "field 'mTvDoorIntro'");
    target.mTvDoorIntro = finder.castView(view, R.id.tv_door_intro, "field 'mTvDoorIntro'");
    view = finder.findRequiredView(source, R.id.flow_door_tag, "field 'mFlowDoorTag'");
    target.mFlowDoorTag = finder.castView(view, R.id.flow_door_tag, "field 'mFlowDoorTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HolidayHotDoorFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards marks the bindings as released, so a second unbind call hits
      // this check and throws instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImgLayoutPic = null;
      target.mImgLayoutDoorPic = null;
      target.mTvDoorSpecification = null;
      target.mTvDoorIntro = null;
      target.mFlowDoorTag = null;
    }
  }
}
