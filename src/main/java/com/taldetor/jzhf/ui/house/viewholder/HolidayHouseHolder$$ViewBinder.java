/*
 * Binds twelve required views of a house list item onto a HolidayHouseHolder: the clickable
 * content root, the cover and status images, title, address, owner tag, four tag labels, price and
 * the tag container. Each view is found by resource id and, except the root, cast to its field's
 * type. The returned unbinder nulls all twelve fields. Binding must succeed before
 * HolidayHouseHolder.bindData can use them.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HolidayHouseHolder$$ViewBinder<T extends HolidayHouseHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mContent'");
    // mContent is a plain View field, so the found view is stored without castView and any view
    // type is accepted.
    target.mContent = view;
    view = finder.findRequiredView(source, R.id.house_item_image, "field 'houseItemImage'");
    target.houseItemImage = finder.castView(view, R.id.house_item_image, "field 'houseItemImage'");
    view = finder.findRequiredView(source, R.id.house_item_title, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.house_item_title, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.house_address, "field 'houseAddress'");
    target.houseAddress = finder.castView(view, R.id.house_address, "field 'houseAddress'");
    // The owner-tag view is required here even in layouts where bindData hides it, because
    // findRequiredView throws when the id is absent.
    view = finder.findRequiredView(source, R.id.house_item_tag_isOwner, "field 'houseItemTagIsOwner'");
    target.houseItemTagIsOwner = finder.castView(view, R.id.house_item_tag_isOwner, "field 'houseItemTagIsOwner'");
    view = finder.findRequiredView(source, R.id.house_item_tag1, "field 'houseItemTag1'");
    target.houseItemTag1 = finder.castView(view, R.id.house_item_tag1, "field 'houseItemTag1'");
    view = finder.findRequiredView(source, R.id.house_item_tag2, "field 'houseItemTag2'");
    target.houseItemTag2 = finder.castView(view, R.id.house_item_tag2, "field 'houseItemTag2'");
    view = finder.findRequiredView(source, R.id.house_item_tag3, "field 'houseItemTag3'");
    target.houseItemTag3 = finder.castView(view, R.id.house_item_tag3, "field 'houseItemTag3'");
    view = finder.findRequiredView(source, R.id.house_item_tag4, "field 'houseItemTag4'");
    target.houseItemTag4 = finder.castView(view, R.id.house_item_tag4, "field 'houseItemTag4'");
    view = finder.findRequiredView(source, R.id.house_item_price, "field 'houseItemPrice'");
    target.houseItemPrice = finder.castView(view, R.id.house_item_price, "field 'houseItemPrice'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.img_state, "field 'mStatus'");
    // houseTagsLayout is package-private on the holder; this binder lives in the same package,
    // which is what lets it assign the field.
    view = finder.findRequiredView(source, R.id.house_tag, "field 'houseTagsLayout'");
    target.houseTagsLayout = finder.castView(view, R.id.house_tag, "field 'houseTagsLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HolidayHouseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases every field set in bind, in the same order; override this to clear extra fields a
     * subclass adds.
     */
    protected void unbind(T target) {
      target.mContent = null;
      target.houseItemImage = null;
      target.houseTitle = null;
      target.houseAddress = null;
      target.houseItemTagIsOwner = null;
      target.houseItemTag1 = null;
      target.houseItemTag2 = null;
      target.houseItemTag3 = null;
      target.houseItemTag4 = null;
      target.houseItemPrice = null;
      target.mStatus = null;
      target.houseTagsLayout = null;
    }
  }
}
