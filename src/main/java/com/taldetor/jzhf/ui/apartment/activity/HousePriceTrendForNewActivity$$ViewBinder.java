/*
 * Connects each view of HousePriceTrendForNewActivity's layout to a field of the activity, and
 * later disconnects them. bind looks up every view by id in source, casts it to the field's type
 * and stores it on target. Only the loans view also gets a click handler, and only it is
 * remembered in the unbinder. The returned InnerUnbinder reverses this: its unbind nulls every
 * field set here and removes that one handler. So bind must run once the layout's views exist, and
 * unbind at most once afterwards.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.ChartView;

/**
 * Binds the activity's annotated fields and the loan button's click, as ButterKnife's generated
 * binders do for the other screens.
 */
public class HousePriceTrendForNewActivity$$ViewBinder<T extends HousePriceTrendForNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the loans view can be recorded in it while the bindings are
    // made; a subclass binder can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is not in source, so a
    // layout without any of these ids cannot bind at all. castView fails the same way if the view
    // has another type than the field.
    target.statusBar = (View) finder.findRequiredView(source, R.id.id_status_bar, "field 'statusBar'");
    target.mLinAssessmentBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_assessment_bottom, "field 'mLinAssessmentBottom'"), R.id.lin_assessment_bottom, "field 'mLinAssessmentBottom'");
    target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_price_two, "field 'mTvPrice'"), R.id.textView_price_two, "field 'mTvPrice'");
    target.tvPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_price_unit, "field 'tvPriceUnit'"), R.id.textView_price_unit, "field 'tvPriceUnit'");
    target.mTvPriceGrowing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_growing, "field 'mTvPriceGrowing'"), R.id.tv_price_growing, "field 'mTvPriceGrowing'");
    target.mTvHouseInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_info, "field 'mTvHouseInfo'"), R.id.tv_house_info, "field 'mTvHouseInfo'");
    target.mTvBuildName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_name, "field 'mTvBuildName'"), R.id.tv_build_name, "field 'mTvBuildName'");
    // The loans view is found once into the local view because three steps use it: the field, the
    // unbinder's reference and the click handler.
    view = (View) finder.findRequiredView(source, R.id.tv_loans, "field 'mTvLoans' and method 'onViewClicked'");
    target.mTvLoans = (TextView) finder.castView(view, R.id.tv_loans, "field 'mTvLoans'");
    // The unbinder keeps its own reference because unbind nulls target.mTvLoans before it removes
    // the click handler, and it still needs the view at that point.
    unbinder.tvLoans = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops further clicks until the
    // first one has been handled, so quick repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvBuildNameCicle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'"), R.id.tv_build_name_cicle, "field 'mTvBuildNameCicle'");
    target.mTvRegion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_region, "field 'mTvRegion'"), R.id.tv_region, "field 'mTvRegion'");
    target.mTvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'list'"), R.id.listview, "field 'list'");
    target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scrollview, "field 'scrollView'"), R.id.nested_scrollview, "field 'scrollView'");
    target.mChartview = (ChartView) finder.castView((View) finder.findRequiredView(source, R.id.chartview, "field 'mChartview'"), R.id.chartview, "field 'mChartview'");
    target.mLinPriceTrend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_price_trend, "field 'mLinPriceTrend'"), R.id.lin_price_trend, "field 'mLinPriceTrend'");
    target.mNoData = (View) finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mLinCommunityExpert = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_community_expert, "field 'mLinCommunityExpert'"), R.id.lin_community_expert, "field 'mLinCommunityExpert'");
    target.mLlExpertOnePerson = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expert_one_person, "field 'mLlExpertOnePerson'"), R.id.ll_expert_one_person, "field 'mLlExpertOnePerson'");
    target.mLlExpertTwoPersons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expert_two_persons, "field 'mLlExpertTwoPersons'"), R.id.ll_expert_two_persons, "field 'mLlExpertTwoPersons'");
    target.mLlExpertThreePersons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expert_three_persons, "field 'mLlExpertThreePersons'"), R.id.ll_expert_three_persons, "field 'mLlExpertThreePersons'");
    target.mTvCommunityExpertName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_community_expert_name, "field 'mTvCommunityExpertName'"), R.id.tv_community_expert_name, "field 'mTvCommunityExpertName'");
    target.mImageMonthPay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_month_pay, "field 'mImageMonthPay'"), R.id.image_month_pay, "field 'mImageMonthPay'");
    target.mImageIntegrity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_integrity, "field 'mImageIntegrity'"), R.id.image_integrity, "field 'mImageIntegrity'");
    target.mHeadExpert = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_expert, "field 'mHeadExpert'"), R.id.head_expert, "field 'mHeadExpert'");
    target.mExpertDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_describe, "field 'mExpertDescribe'"), R.id.expert_describe, "field 'mExpertDescribe'");
    target.mTvContact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'"), R.id.tv_contact, "field 'mTvContact'");
    target.mTvEntrustAgent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entrust_agent, "field 'mTvEntrustAgent'"), R.id.tv_entrust_agent, "field 'mTvEntrustAgent'");
    target.mExpertLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.expert_layout, "field 'mExpertLayout'"), R.id.expert_layout, "field 'mExpertLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'"), R.id.linearLayout, "field 'mLinearLayout'");
    // Every field above is set by now; a missing view would already have thrown before this
    // return.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can return an unbinder that also clears
   * the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, plus each view whose listener has to be removed then.
   */
  protected static class InnerUnbinder<T extends HousePriceTrendForNewActivity> implements Unbinder {
    private T target;

    /**
     * Written by bind and read by unbind(T); it is never reset, because unbind runs at most once.
     */
    View tvLoans;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload runs before target is cleared, so a subclass override still
      // receives the activity.
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled in the same order bind set them; nothing depends on the order, except that
     * the handler is removed last through the unbinder's own reference.
     */
    protected void unbind(T target) {
      target.statusBar = null;
      target.mLinAssessmentBottom = null;
      target.mTvPrice = null;
      target.tvPriceUnit = null;
      target.mTvPriceGrowing = null;
      target.mTvHouseInfo = null;
      target.mTvBuildName = null;
      target.mTvLoans = null;
      target.mTvBuildNameCicle = null;
      target.mTvRegion = null;
      target.mTvCity = null;
      target.list = null;
      target.scrollView = null;
      target.mChartview = null;
      target.mLinPriceTrend = null;
      target.mNoData = null;
      target.mLinCommunityExpert = null;
      target.mLlExpertOnePerson = null;
      target.mLlExpertTwoPersons = null;
      target.mLlExpertThreePersons = null;
      target.mTvCommunityExpertName = null;
      target.mImageMonthPay = null;
      target.mImageIntegrity = null;
      target.mHeadExpert = null;
      target.mExpertDescribe = null;
      target.mTvContact = null;
      target.mTvEntrustAgent = null;
      target.mExpertLayout = null;
      target.mLinearLayout = null;
      // Removing the handler also drops the anonymous listener, which holds the activity through
      // the captured target.
      tvLoans.setOnClickListener(null);
    }
  }
}
