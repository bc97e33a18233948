/*
 * Binds 21 views from an inflated row into the fields of a ParentAdapter.ViewHolder3 and returns
 * an Unbinder that later nulls those same fields. bind looks up each id in source through the
 * Finder and casts the view to the field's type. InnerUnbinder holds the holder until unbind() is
 * called. The field lists in bind and in unbind(T) must stay in step, or a field set here is never
 * cleared.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The fields are assigned directly from this class, so in ViewHolder3 they must not be private.
 * The type bound lets the same binder serve any subclass of ViewHolder3.
 */
public class ParentAdapter$ViewHolder3$$ViewBinder<T extends ParentAdapter.ViewHolder3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so it captures target; if any lookup below throws, bind exits and
    // this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView fails in the same way if the view is not of the field's type.
    target.entrust_status_img = finder.castView(finder.findRequiredView(source, R.id.entrust_status_img, "field 'entrust_status_img'"), R.id.entrust_status_img, "field 'entrust_status_img'");
    target.entrust_houseInfo = finder.castView(finder.findRequiredView(source, R.id.entrust_houseInfo, "field 'entrust_houseInfo'"), R.id.entrust_houseInfo, "field 'entrust_houseInfo'");
    target.entrust_type = finder.castView(finder.findRequiredView(source, R.id.entrust_type, "field 'entrust_type'"), R.id.entrust_type, "field 'entrust_type'");
    target.entrust_manager = finder.castView(finder.findRequiredView(source, R.id.entrust_manager, "field 'entrust_manager'"), R.id.entrust_manager, "field 'entrust_manager'");
    // The field's spelling and the layout id differ here; only R.id.house_item_image has to match
    // the layout.
    target.house_item_iamge = finder.castView(finder.findRequiredView(source, R.id.house_item_image, "field 'house_item_iamge'"), R.id.house_item_image, "field 'house_item_iamge'");
    target.house_item_title = finder.castView(finder.findRequiredView(source, R.id.house_item_title, "field 'house_item_title'"), R.id.house_item_title, "field 'house_item_title'");
    target.tv_house_type = finder.castView(finder.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type'"), R.id.tv_house_type, "field 'tv_house_type'");
    target.tv_info_createTime = finder.castView(finder.findRequiredView(source, R.id.tv_info_createTime, "field 'tv_info_createTime'"), R.id.tv_info_createTime, "field 'tv_info_createTime'");
    target.house_item_area = finder.castView(finder.findRequiredView(source, R.id.house_item_area, "field 'house_item_area'"), R.id.house_item_area, "field 'house_item_area'");
    target.house_item_price = finder.castView(finder.findRequiredView(source, R.id.house_item_price, "field 'house_item_price'"), R.id.house_item_price, "field 'house_item_price'");
    target.house_item_price_unit = finder.castView(finder.findRequiredView(source, R.id.house_item_price_unit, "field 'house_item_price_unit'"), R.id.house_item_price_unit, "field 'house_item_price_unit'");
    target.house_item_type = finder.castView(finder.findRequiredView(source, R.id.house_item_type, "field 'house_item_type'"), R.id.house_item_type, "field 'house_item_type'");
    target.lin_notice = finder.castView(finder.findRequiredView(source, R.id.lin_notice, "field 'lin_notice'"), R.id.lin_notice, "field 'lin_notice'");
    // This field and the next two read ids with other names (item_scrollView, item_content,
    // item_delete), so the layout must keep those ids whatever the fields are called.
    target.horizontalScrollView = finder.castView(finder.findRequiredView(source, R.id.item_scrollView, "field 'horizontalScrollView'"), R.id.item_scrollView, "field 'horizontalScrollView'");
    target.rela_content = finder.castView(finder.findRequiredView(source, R.id.item_content, "field 'rela_content'"), R.id.item_content, "field 'rela_content'");
    target.linear_delete = finder.castView(finder.findRequiredView(source, R.id.item_delete, "field 'linear_delete'"), R.id.item_delete, "field 'linear_delete'");
    target.entrust_tosend = finder.castView(finder.findRequiredView(source, R.id.entrust_tosend, "field 'entrust_tosend'"), R.id.entrust_tosend, "field 'entrust_tosend'");
    target.lin_browse_and_consultation = finder.castView(finder.findRequiredView(source, R.id.lin_browse_and_consultation, "field 'lin_browse_and_consultation'"), R.id.lin_browse_and_consultation, "field 'lin_browse_and_consultation'");
    target.tv_browse_num = finder.castView(finder.findRequiredView(source, R.id.tv_browse_num, "field 'tv_browse_num'"), R.id.tv_browse_num, "field 'tv_browse_num'");
    target.tv_consultation_num = finder.castView(finder.findRequiredView(source, R.id.tv_consultation_num, "field 'tv_consultation_num'"), R.id.tv_consultation_num, "field 'tv_consultation_num'");
    target.house_item_room_type = finder.castView(finder.findRequiredView(source, R.id.house_item_room_type, "field 'house_item_room_type'"), R.id.house_item_room_type, "field 'house_item_room_type'");
    // Reached only after all 21 fields are set.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParentAdapter.ViewHolder3> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of doing nothing, so double unbinding shows up at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and makes the check above fail on a
      // later call.
      target = null;
    }

    /**
     * Clears every field that bind set, in the same order. It runs only through unbind(), which
     * has already checked that target is not null.
     */
    protected void unbind(T target) {
      target.entrust_status_img = null;
      target.entrust_houseInfo = null;
      target.entrust_type = null;
      target.entrust_manager = null;
      target.house_item_iamge = null;
      target.house_item_title = null;
      target.tv_house_type = null;
      target.tv_info_createTime = null;
      target.house_item_area = null;
      target.house_item_price = null;
      target.house_item_price_unit = null;
      target.house_item_type = null;
      target.lin_notice = null;
      target.horizontalScrollView = null;
      target.rela_content = null;
      target.linear_delete = null;
      target.entrust_tosend = null;
      target.lin_browse_and_consultation = null;
      target.tv_browse_num = null;
      target.tv_consultation_num = null;
      target.house_item_room_type = null;
    }
  }
}
