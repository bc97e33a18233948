/*
 * Binds the screen's view fields for EvaluateResultActivity and wires its single click handler.
 * bind looks up each required view by id in the source through the Finder, narrows it to the
 * field's type and stores it on the target. The evaluate button also gets a debounced click
 * listener that calls gotoRegisterSaleActivity. bind returns an InnerUnbinder that holds the
 * target and that button. Calling its unbind once detaches the listener and nulls every bound
 * field; calling it again throws. createUnbinder is the hook a subclass can override to supply its
 * own unbinder.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.premnirmal.textcounter.CounterView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;

public class EvaluateResultActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.apartment.activity.EvaluateResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be recorded on it while
    // binding runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // quoted description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.tvHouseInfo = finder.castView(view, R.id.tv_house_info, "field 'tvHouseInfo'");
    view = finder.findRequiredView(source, R.id.listview_neighbourhood, "field 'listviewNeighbourhood'");
    target.listviewNeighbourhood = finder.castView(view, R.id.listview_neighbourhood, "field 'listviewNeighbourhood'");
    view = finder.findRequiredView(source, R.id.layout_nearby, "field 'layoutNearby'");
    target.layoutNearby = finder.castView(view, R.id.layout_nearby, "field 'layoutNearby'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    // The description names both the field and the click method because this one view feeds the
    // field and the handler wired below.
    view = finder.findRequiredView(source, R.id.tv_goto_evaluate, "field 'tvGotoEvaluate' and method 'gotoRegisterSaleActivity'");
    target.tvGotoEvaluate = finder.castView(view, R.id.tv_goto_evaluate, "field 'tvGotoEvaluate'");
    // The view is kept on the unbinder as well as on the target, so unbind can still reach it to
    // remove the listener.
    unbinder.tvGotoEvaluateView = view;
    // Butter Knife's debouncing listener ignores taps that arrive before the previous one has been
    // handled. A rapid double tap therefore opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegisterSaleActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.scrol_evaluate, "field 'scrolEvaluate'");
    target.scrolEvaluate = finder.castView(view, R.id.scrol_evaluate, "field 'scrolEvaluate'");
    view = finder.findRequiredView(source, R.id.img_evaluate_nodata, "field 'imgEvaluateNodata'");
    target.imgEvaluateNodata = finder.castView(view, R.id.img_evaluate_nodata, "field 'imgEvaluateNodata'");
    view = finder.findRequiredView(source, R.id.viewstub_evaluate_top_nodata, "field 'viewstubEvaluateTopNodata'");
    target.viewstubEvaluateTopNodata = finder.castView(view, R.id.viewstub_evaluate_top_nodata, "field 'viewstubEvaluateTopNodata'");
    view = finder.findRequiredView(source, R.id.lin_evaluate_top, "field 'linEvaluateTop'");
    target.linEvaluateTop = finder.castView(view, R.id.lin_evaluate_top, "field 'linEvaluateTop'");
    // Fields declared as plain View need no castView step, so the found view is stored as is.
    view = finder.findRequiredView(source, R.id.view_top_split, "field 'viewTopSplit'");
    target.viewTopSplit = view;
    view = finder.findRequiredView(source, R.id.lin_evaluate, "field 'linEvaluate'");
    target.linEvaluate = finder.castView(view, R.id.lin_evaluate, "field 'linEvaluate'");
    view = finder.findRequiredView(source, R.id.view_spilt_evaluate, "field 'viewSpiltEvaluate'");
    target.viewSpiltEvaluate = view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.chartview, "field 'chartView'");
    target.chartView = finder.castView(view, R.id.chartview, "field 'chartView'");
    view = finder.findRequiredView(source, R.id.tv_build_name_cicle, "field 'tvBuildNameCicle'");
    target.tvBuildNameCicle = finder.castView(view, R.id.tv_build_name_cicle, "field 'tvBuildNameCicle'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_counter_total_price, "field 'tvCounterTotalPrice'");
    target.tvCounterTotalPrice = finder.castView(view, R.id.tv_counter_total_price, "field 'tvCounterTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_counter_sale_price, "field 'tvCounterSalePrice'");
    target.tvCounterSalePrice = finder.castView(view, R.id.tv_counter_sale_price, "field 'tvCounterSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_counter_average_price, "field 'tvCounterAveragePrice'");
    target.tvCounterAveragePrice = finder.castView(view, R.id.tv_counter_average_price, "field 'tvCounterAveragePrice'");
    view = finder.findRequiredView(source, R.id.include_last, "field 'includeLast'");
    target.includeLast = finder.castView(view, R.id.include_last, "field 'includeLast'");
    // android.R.id.content is the framework container the layout is placed into. The activity
    // posts its loading popup through this view.
    view = finder.findRequiredView(source, android.R.id.content, "field 'contentView'");
    target.contentView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding and clears every binding made in bind, in the same order.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.apartment.activity.EvaluateResultActivity> implements Unbinder {
    private T target;
    /**
     * This is the evaluate button as found during bind. It is needed to remove the click listener
     * that was set on it.
     */
    View tvGotoEvaluateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this guard turns a second call into an
      // IllegalStateException rather than a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that does the actual clearing for a non-null target. The listener is
     * removed through the stored view, because target.tvGotoEvaluate is nulled on the next line.
     */
    protected void unbind(T target) {
      target.tvHouseInfo = null;
      target.listviewNeighbourhood = null;
      target.layoutNearby = null;
      target.bottom = null;
      tvGotoEvaluateView.setOnClickListener(null);
      target.tvGotoEvaluate = null;
      target.scrolEvaluate = null;
      target.imgEvaluateNodata = null;
      target.viewstubEvaluateTopNodata = null;
      target.linEvaluateTop = null;
      target.viewTopSplit = null;
      target.linEvaluate = null;
      target.viewSpiltEvaluate = null;
      target.tvMonth = null;
      target.tvYear = null;
      target.tvPrice = null;
      target.chartView = null;
      target.tvBuildNameCicle = null;
      target.tvRegion = null;
      target.tvCity = null;
      target.tvCounterTotalPrice = null;
      target.tvCounterSalePrice = null;
      target.tvCounterAveragePrice = null;
      target.includeLast = null;
      target.contentView = null;
    }
  }
}
