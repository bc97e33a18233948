/*
 * Binds the community view holder's seven fields (title, subtitle, picture block, picture caption,
 * image, info text and map) to views looked up by resource id, and each lookup is required to
 * succeed. The returned InnerUnbinder nulls the same fields on unbind and throws if unbind is
 * called a second time. No listeners are wired here, so unbinding only clears references.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.TextureMapView;
import com.taldetor.jzhf.R;

public class HolidayHouseCommunityViewHolder$$ViewBinder<T extends HolidayHouseCommunityViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'mTitle'"), R.id.txt_title, "field 'mTitle'");
        target.mSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_subtitle, "field 'mSubtitle'"), R.id.txt_subtitle, "field 'mSubtitle'");
        // mLayoutPicDes is declared as a plain View, so the lookup result is assigned without a
        // castView check.
        target.mLayoutPicDes = (View) finder.findRequiredView(source, R.id.layout_pic, "field 'mLayoutPicDes'");
        target.mPicDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_pic_description, "field 'mPicDes'"), R.id.txt_pic_description, "field 'mPicDes'");
        target.mCommunityPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_community_pic, "field 'mCommunityPic'"), R.id.img_community_pic, "field 'mCommunityPic'");
        target.mCommunityInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_community_info, "field 'mCommunityInfo'"), R.id.txt_community_info, "field 'mCommunityInfo'");
        // The map view must be bound here, because the holder's constructor calls getMap on it
        // right after binding.
        target.mCommunityMap = (TextureMapView) finder.castView((View) finder.findRequiredView(source, R.id.map_view, "field 'mCommunityMap'"), R.id.map_view, "field 'mCommunityMap'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HolidayHouseCommunityViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; the fields are reset before the reference is
            // dropped.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTitle = null;
            target.mSubtitle = null;
            target.mLayoutPicDes = null;
            target.mPicDes = null;
            target.mCommunityPic = null;
            target.mCommunityInfo = null;
            target.mCommunityMap = null;
        }
    }
}
