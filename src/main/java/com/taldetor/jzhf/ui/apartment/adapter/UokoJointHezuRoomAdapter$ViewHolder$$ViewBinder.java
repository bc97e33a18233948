/*
 * Fills the ten view fields of the room-list ViewHolder from views found by id, and clears them
 * again on unbind. bind first creates the unbinder, then looks up each id with findRequiredView
 * and casts it with castView. The field-description string passed to both calls names the field
 * when a lookup or cast fails. The returned InnerUnbinder keeps the target, and its unbind nulls
 * the same ten fields exactly once.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;

public class UokoJointHezuRoomAdapter$ViewHolder$$ViewBinder<T extends UokoJointHezuRoomAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mImageRoomPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_room_photo, "field 'mImageRoomPhoto'"), R.id.image_room_photo, "field 'mImageRoomPhoto'");
    target.mTextRoomName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_room_name, "field 'mTextRoomName'"), R.id.text_room_name, "field 'mTextRoomName'");
    target.mTextRoomPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_room_price, "field 'mTextRoomPrice'"), R.id.text_room_price, "field 'mTextRoomPrice'");
    target.mTextOccupancy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_occupancy, "field 'mTextOccupancy'"), R.id.text_occupancy, "field 'mTextOccupancy'");
    target.mTextPresentRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_present_room, "field 'mTextPresentRoom'"), R.id.text_present_room, "field 'mTextPresentRoom'");
    target.mLayoutHide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_hide, "field 'mLayoutHide'"), R.id.layout_hide, "field 'mLayoutHide'");
    target.mGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'mGridView'"), R.id.gridView, "field 'mGridView'");
    target.mTextRoomDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_room_detail, "field 'mTextRoomDetail'"), R.id.text_room_detail, "field 'mTextRoomDetail'");
    target.mLayoutFlow = (LabelFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_flow, "field 'mLayoutFlow'"), R.id.layout_flow, "field 'mLayoutFlow'");
    target.HorizontalScrollView = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'HorizontalScrollView'"), R.id.scrollView, "field 'HorizontalScrollView'");
    return unbinder;
  }

  /**
   * Called first by bind, so a subclass can return its own InnerUnbinder subtype and still get all
   * the lookups done here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; a null target is the marker that the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends UokoJointHezuRoomAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because the first one set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields; it nulls exactly the set that bind assigned,
     * leaving the holder with no view references.
     */
    protected void unbind(T target) {
      target.mImageRoomPhoto = null;
      target.mTextRoomName = null;
      target.mTextRoomPrice = null;
      target.mTextOccupancy = null;
      target.mTextPresentRoom = null;
      target.mLayoutHide = null;
      target.mGridView = null;
      target.mTextRoomDetail = null;
      target.mLayoutFlow = null;
      target.HorizontalScrollView = null;
    }
  }
}
