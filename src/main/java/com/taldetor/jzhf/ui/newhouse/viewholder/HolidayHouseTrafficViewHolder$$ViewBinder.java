/*
 * Fills the four view fields of a HolidayHouseTrafficViewHolder from a layout source by resource
 * id, and returns an Unbinder that later sets them back to null. bind looks up each required view
 * through the Finder, casts it to the field's declared type and assigns it. The returned
 * InnerUnbinder keeps the target until unbind is called, and it can clear it only once.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HolidayHouseTrafficViewHolder$$ViewBinder<T extends HolidayHouseTrafficViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup. The quoted
    // string on each lookup names the field in any error the Finder raises.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title_traffic, "field 'mTitle'"), R.id.txt_title_traffic,"field 'mTitle'");
    target.mSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_subtitle_traffic, "field 'mSubtitle'"), R.id.txt_subtitle_traffic,"field 'mSubtitle'");
    target.mTrafficPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_traffic, "field 'mTrafficPic'"), R.id.img_traffic,"field 'mTrafficPic'");
    target.mTrafficDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_description, "field 'mTrafficDescription'"), R.id.txt_description,"field 'mTrafficDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies the unbinding of views in {@link HolidayHouseTrafficViewHolder}.
   */
  protected static class InnerUnbinder<T extends HolidayHouseTrafficViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mSubtitle = null;
      target.mTrafficPic = null;
      target.mTrafficDescription = null;
    }

  }
}
