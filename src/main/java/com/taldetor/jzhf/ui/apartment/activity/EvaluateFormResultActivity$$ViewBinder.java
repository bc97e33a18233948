/*
 * Connects EvaluateFormResultActivity to its layout. bind looks up each required view by resource
 * id, casts it to the field's type and stores it on the activity. Seven of those views also get a
 * debouncing click listener, and every one of those listeners forwards to the activity's single
 * onViewClicked handler. The returned InnerUnbinder keeps the target and those seven views, so a
 * later unbind call can detach the listeners and null every bound field. bind must run after the
 * layout is in place, because a missing view makes the lookup fail. unbind may run only once per
 * bind.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * The binder is parameterised on the activity type, so a subclass of the activity can reuse the
 * same bindings.
 */
public class EvaluateFormResultActivity$$ViewBinder<T extends EvaluateFormResultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup passes a description of the target field. That text appears in the error
        // raised when the id is missing from source or the view does not have the field's type,
        // and castView performs that type check.
        target.txtEvaluateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_evaluate_title, "field 'txtEvaluateTitle'"), R.id.txt_evaluate_title, "field 'txtEvaluateTitle'");
        // Fields declared as plain View skip castView, since any found view already fits them.
        target.noDataView = (View) finder.findRequiredView(source, R.id.img_evaluate_nodata, "field 'noDataView'");
        target.linearContent = (View) finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
        target.txtTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_total_money, "field 'txtTotalMoney'"), R.id.txt_total_money, "field 'txtTotalMoney'");
        target.txtPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");
        target.txtPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_percent, "field 'txtPercent'"), R.id.txt_percent, "field 'txtPercent'");
        target.imgArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'");
        target.txtRentPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_rent_price, "field 'txtRentPrice'"), R.id.txt_rent_price, "field 'txtRentPrice'");
        target.txtMortgagePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_mortgage_price, "field 'txtMortgagePrice'"), R.id.txt_mortgage_price, "field 'txtMortgagePrice'");
        // One local is reused for every clickable view, so the same reference goes to the field,
        // to the unbinder and to the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt_go_mortgage, "field 'txtGoMortgage' and method 'onViewClicked'");
        target.txtGoMortgage = (TextView) finder.castView(view, R.id.txt_go_mortgage, "field 'txtGoMortgage'");
        // Recorded on the unbinder because unbind removes listeners through these references, not
        // through the activity's fields.
        unbinder.txtGoMortgageView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one. It passes the clicked view on, and the shared handler tells the buttons
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'"), R.id.txt_address, "field 'txtAddress'");
        target.txtUseage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_useage, "field 'txtUseage'"), R.id.txt_useage, "field 'txtUseage'");
        target.txtDecoration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_decoration, "field 'txtDecoration'"), R.id.txt_decoration, "field 'txtDecoration'");
        target.txtFloor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_floor, "field 'txtFloor'"), R.id.txt_floor, "field 'txtFloor'");
        target.txtHouseDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_house_detail, "field 'txtHouseDetail'"), R.id.txt_house_detail, "field 'txtHouseDetail'");
        target.txtBuiltArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_built_area, "field 'txtBuiltArea'"), R.id.txt_built_area, "field 'txtBuiltArea'");
        target.txtTowards = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_towards, "field 'txtTowards'"), R.id.txt_towards, "field 'txtTowards'");
        target.txtTotalFloor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_total_floor, "field 'txtTotalFloor'"), R.id.txt_total_floor, "field 'txtTotalFloor'");
        target.txtEvaluateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_evaluate_time, "field 'txtEvaluateTime'"), R.id.txt_evaluate_time, "field 'txtEvaluateTime'");
        target.txtRentTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_rent_title, "field 'txtRentTitle'"), R.id.txt_rent_title, "field 'txtRentTitle'");
        target.txtMortgageTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_mortgage_title, "field 'txtMortgageTitle'"), R.id.txt_mortgage_title, "field 'txtMortgageTitle'");
        view = (View) finder.findRequiredView(source, R.id.txt_complete_more, "field 'mTxtCompleteMore' and method 'onViewClicked'");
        target.mTxtCompleteMore = (TextView) finder.castView(view, R.id.txt_complete_more, "field 'mTxtCompleteMore'");
        unbinder.txtCompleteMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'mTvShare'");
        unbinder.tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        // The back button field is declared as a plain View, so it is stored without a cast.
        target.mBtnBack = view;
        unbinder.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mImgCrown = (View) finder.findRequiredView(source, R.id.img_crown, "field 'mImgCrown'");
        target.mLinearTitle = (View) finder.findRequiredView(source, R.id.linear_title, "field 'mLinearTitle'");
        target.mLinearTotalPrice = (View) finder.findRequiredView(source, R.id.linear_total_price, "field 'mLinearTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.txt_trend, "field 'mTxtTrend' and method 'onViewClicked'");
        target.mTxtTrend = (TextView) finder.castView(view, R.id.txt_trend, "field 'mTxtTrend'");
        unbinder.txtTrendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinearInfo = (View) finder.findRequiredView(source, R.id.linear_info, "field 'mLinearInfo'");
        view = (View) finder.findRequiredView(source, R.id.txt_sale_house, "field 'txtSaleHouse' and method 'onViewClicked'");
        target.txtSaleHouse = (TextView) finder.castView(view, R.id.txt_sale_house, "field 'txtSaleHouse'");
        unbinder.txtSaleHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_go_rent, "field 'txtGoRent' and method 'onViewClicked'");
        target.txtGoRent = (TextView) finder.castView(view, R.id.txt_go_rent, "field 'txtGoRent'");
        unbinder.txtGoRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinearRentMortgageInfo = (View) finder.findRequiredView(source, R.id.linear_rent_mortgage_info, "field 'mLinearRentMortgageInfo'");
        target.mLinearHouseInfo = (View) finder.findRequiredView(source, R.id.linear_house_info, "field 'mLinearHouseInfo'");
        target.mTotalContent = (View) finder.findRequiredView(source, R.id.frame_total_content, "field 'mTotalContent'");
        // The WebView is cast like the text views; its drawing is later captured as the image
        // offered for sharing.
        target.mWeb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_share, "field 'mWeb'"), R.id.web_share, "field 'mWeb'");
        // Returned so that the owner can later release the bindings by calling unbind.
        return unbinder;
    }

    /**
     * Hook that lets a subclass of this binder supply its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and each view that received a click listener; a null target marks
     * the bindings as already released.
     */
    protected static class InnerUnbinder<T extends EvaluateFormResultActivity> implements Unbinder {
        private T target;

        /**
         * These seven references are filled in by bind and are used only to remove the click
         * listeners again.
         */
        View txtGoMortgageView;

        View txtCompleteMoreView;

        View tvShareView;

        View btnBackView;

        View txtTrendView;

        View txtSaleHouseView;

        View txtGoRentView;

        /**
         * The bindings count as active for as long as target is non-null.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here, because the first call nulls target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Delegates to the overridable clearing step while target is still available.
            unbind(target);
            // Dropping the reference releases the activity and arms the guard above against a
            // repeat call.
            target = null;
        }

        /**
         * Undoes bind in the same order. Listeners are removed from the clickable views, and every
         * bound field on the activity is set to null so no view stays reachable through these
         * fields.
         */
        protected void unbind(T target) {
            target.txtEvaluateTitle = null;
            target.noDataView = null;
            target.linearContent = null;
            target.txtTotalMoney = null;
            target.txtPrice = null;
            target.txtPercent = null;
            target.imgArrow = null;
            target.txtRentPrice = null;
            target.txtMortgagePrice = null;
            // bind set each of these references before returning the unbinder, so they are
            // non-null whenever this runs.
            txtGoMortgageView.setOnClickListener(null);
            target.txtGoMortgage = null;
            target.txtAddress = null;
            target.txtUseage = null;
            target.txtDecoration = null;
            target.txtFloor = null;
            target.txtHouseDetail = null;
            target.txtBuiltArea = null;
            target.txtTowards = null;
            target.txtTotalFloor = null;
            target.txtEvaluateTime = null;
            target.txtRentTitle = null;
            target.txtMortgageTitle = null;
            txtCompleteMoreView.setOnClickListener(null);
            target.mTxtCompleteMore = null;
            tvShareView.setOnClickListener(null);
            target.mTvShare = null;
            btnBackView.setOnClickListener(null);
            target.mBtnBack = null;
            target.mTvTitle = null;
            target.mImgCrown = null;
            target.mLinearTitle = null;
            target.mLinearTotalPrice = null;
            txtTrendView.setOnClickListener(null);
            target.mTxtTrend = null;
            target.mLinearInfo = null;
            txtSaleHouseView.setOnClickListener(null);
            target.txtSaleHouse = null;
            txtGoRentView.setOnClickListener(null);
            target.txtGoRent = null;
            target.mLinearRentMortgageInfo = null;
            target.mLinearHouseInfo = null;
            target.mTotalContent = null;
            // The WebView reference is cleared last, matching its position at the end of bind.
            target.mWeb = null;
        }
    }
}
