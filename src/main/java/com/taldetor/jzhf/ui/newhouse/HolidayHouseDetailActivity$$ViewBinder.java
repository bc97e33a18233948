/*
 * Binds views in the HolidayHouseDetailActivity layout to that activity's fields and sends clicks
 * on five views to its handler methods. bind looks up each view by resource id through the Finder
 * and casts it where the field type is narrower than View. For each clickable view it records the
 * view in an InnerUnbinder, so the listener can be removed later. createUnbinder is the
 * overridable hook that builds that holder. The returned Unbinder reverses the bindings and can be
 * used only once: a second unbind throws.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;

public class HolidayHouseDetailActivity$$ViewBinder<T extends HolidayHouseDetailActivity>
    implements ViewBinder<T>
{
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder is created before any lookup, so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // android.R.id.content is the framework's root content frame, not a view from this layout.
        // The activity uses it as the anchor for its error popup and for posting work.
        target.contentView = ((View)finder.findRequiredView(source, android.R.id.content, "field 'contentView'"));
        // The description names both the field and the click method, so a failure message points
        // at both bindings.
        View bannerView = (View)finder.findRequiredView(source, R.id.img_build_banner, "field 'mImgBuildBanner' and method 'banner'");
        target.mImgBuildBanner = ((ImageView)finder.castView(bannerView, R.id.img_build_banner, "field 'mImgBuildBanner'"));
        unbinder.viewBanner = bannerView;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // banner() is not started twice by a double tap. The same applies to the other click
        // bindings below.
        bannerView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.banner();
            }
        });
        // findRequiredView fails with the description if the id is absent. castView then fails if
        // the found view is not a TextView.
        target.mTvBuildMetaInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_build_meta_info, "field 'mTvBuildMetaInfo'"), R.id.tv_build_meta_info, "field 'mTvBuildMetaInfo'"));
        target.mTvBuildSalePrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_build_sale_price, "field 'mTvBuildSalePrice'"), R.id.tv_build_sale_price, "field 'mTvBuildSalePrice'"));
        View collectView = (View)finder.findRequiredView(source, R.id.text_shoucang, "field 'mTvCollect' and method 'collect'");
        target.mTvCollect = ((TextView)finder.castView(collectView, R.id.text_shoucang, "field 'mTvCollect'"));
        unbinder.viewCollect = collectView;
        collectView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.collect();
            }
        });
        View backView = (View)finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = ((ImageButton)finder.castView(backView, R.id.btn_back, "field 'mBtnBack'"));
        unbinder.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.back();
            }
        });
        target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"));
        target.mTvCall = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_call, "field 'mTvCall'"), R.id.txt_call, "field 'mTvCall'"));
        View shareView = (View)finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'shareBuildInfo'");
        target.mBtnShare = ((ImageButton)finder.castView(shareView, R.id.btn_share, "field 'mBtnShare'"));
        unbinder.viewShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.shareBuildInfo();
            }
        });
        target.mLoadView = ((LoadingView)finder.castView((View)finder.findRequiredView(source, R.id.lv_house_detail_loading, "field 'mLoadView'"), R.id.lv_house_detail_loading, "field 'mLoadView'"));
        target.mScrollviewHouseDetail = ((CustomScrollViewForActionBar)finder.castView((View)finder.findRequiredView(source, R.id.scrollview_house_detail, "field 'mScrollviewHouseDetail'"), R.id.scrollview_house_detail, "field 'mScrollviewHouseDetail'"));
        target.mCustomActionBar = ((CustomActionBar)finder.castView((View)finder.findRequiredView(source, R.id.customActionBar, "field 'mCustomActionBar'"), R.id.customActionBar, "field 'mCustomActionBar'"));
        // The section containers stay plain Views with no cast. The activity only passes them to
        // its view holders.
        target.mLayoutHolidayBuildIntro = ((View)finder.findRequiredView(source, R.id.layout_holiday_build_intro, "field 'mLayoutHolidayBuildIntro'"));
        target.mLayoutHolidayPeripheralSupport = ((View)finder.findRequiredView(source, R.id.layout_peripheral_support, "field 'mLayoutHolidayPeripheralSupport'"));
        target.mLayoutHolidayTraffic = ((View)finder.findRequiredView(source, R.id.layout_traffic, "field 'mLayoutHolidayTraffic'"));
        target.mLayoutHolidayCommunity = ((View)finder.findRequiredView(source, R.id.layout_community, "field 'mLayoutHolidayCommunity'"));
        target.mLayoutHolidayHotDoor = ((View)finder.findRequiredView(source, R.id.layout_holiday_hot_door, "field 'mLayoutHolidayHotDoor'"));
        // This view has a click method but no field, so the unbinder is the only place that keeps
        // it, for clearing its listener later.
        View callView = (View)finder.findRequiredView(source, R.id.ll_call, "method 'callSalePhone'");
        unbinder.viewCallSalePhone = callView;
        callView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.callSalePhone();
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five views that received listeners, because unbind needs them after
     * bind has returned.
     */
    protected static class InnerUnbinder<T extends HolidayHouseDetailActivity>
        implements Unbinder
    {
        View viewBack;
        View viewBanner;
        View viewCallSalePhone;
        View viewCollect;
        View viewShare;
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * Final, so the guard cannot be bypassed. target is nulled after the first call, and the
         * check turns any repeat call into an IllegalStateException.
         */
        public final void unbind()
        {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears every field that bind assigned and removes all five click listeners. After this
         * the views no longer hold the anonymous listeners, which capture the activity. Runs only
         * through unbind(), which supplies a non-null target.
         */
        protected void unbind(T target)
        {
            target.contentView = null;
            this.viewBanner.setOnClickListener(null);
            target.mImgBuildBanner = null;
            target.mTvBuildMetaInfo = null;
            target.mTvBuildSalePrice = null;
            this.viewCollect.setOnClickListener(null);
            target.mTvCollect = null;
            this.viewBack.setOnClickListener(null);
            target.mBtnBack = null;
            target.mTvTitle = null;
            target.mTvCall = null;
            this.viewShare.setOnClickListener(null);
            target.mBtnShare = null;
            target.mLoadView = null;
            target.mScrollviewHouseDetail = null;
            target.mCustomActionBar = null;
            target.mLayoutHolidayBuildIntro = null;
            target.mLayoutHolidayPeripheralSupport = null;
            target.mLayoutHolidayTraffic = null;
            target.mLayoutHolidayCommunity = null;
            target.mLayoutHolidayHotDoor = null;
            this.viewCallSalePhone.setOnClickListener(null);
        }
    }
}
