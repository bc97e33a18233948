/*
 * Binds a TransactionEvaluationFragment's views to its fields, routes clicks on its share and
 * confirm views to its onClick, and returns an unbinder that undoes this. Each required id is
 * looked up through the Finder and cast to the field's type before it is stored. The two clickable
 * views are also recorded on the unbinder so that their listeners can be detached later. Each bind
 * pairs with one unbind, and a second unbind call throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;

/**
 * Binds views for any TransactionEvaluationFragment subtype, so a subclass's own binder can reuse
 * these field assignments.
 */
public class TransactionEvaluationFragment$$ViewBinder<T extends TransactionEvaluationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable views can be recorded on it
    // as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error that ButterKnife raises when the id is
    // missing from the layout or the view has an unexpected type.
    target.customRatingbar = finder.castView(finder.findRequiredView(source, R.id.custom_ratingbar, "field 'customRatingbar'"), R.id.custom_ratingbar, "field 'customRatingbar'");
    target.tvEvaluation1 = finder.castView(finder.findRequiredView(source, R.id.tv_evaluation1, "field 'tvEvaluation1'"), R.id.tv_evaluation1, "field 'tvEvaluation1'");
    target.tvEvaluation2 = finder.castView(finder.findRequiredView(source, R.id.tv_evaluation2, "field 'tvEvaluation2'"), R.id.tv_evaluation2, "field 'tvEvaluation2'");
    target.tvEvaluation3 = finder.castView(finder.findRequiredView(source, R.id.tv_evaluation3, "field 'tvEvaluation3'"), R.id.tv_evaluation3, "field 'tvEvaluation3'");
    target.tvEvaluation4 = finder.castView(finder.findRequiredView(source, R.id.tv_evaluation4, "field 'tvEvaluation4'"), R.id.tv_evaluation4, "field 'tvEvaluation4'");
    target.rlEvaluation = finder.castView(finder.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation'"), R.id.rl_evaluation, "field 'rlEvaluation'");
    target.tvOnlinePrice = finder.castView(finder.findRequiredView(source, R.id.tv_online_price, "field 'tvOnlinePrice'"), R.id.tv_online_price, "field 'tvOnlinePrice'");
    target.tvCouponPrice = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvRewardPrice = finder.castView(finder.findRequiredView(source, R.id.tv_reward_price, "field 'tvRewardPrice'"), R.id.tv_reward_price, "field 'tvRewardPrice'");
    target.mLinReward = finder.castView(finder.findRequiredView(source, R.id.lin_reward, "field 'mLinReward'"), R.id.lin_reward, "field 'mLinReward'");
    target.mLinDiscount = finder.castView(finder.findRequiredView(source, R.id.lin_discount, "field 'mLinDiscount'"), R.id.lin_discount, "field 'mLinDiscount'");
    target.tvThelinePrice = finder.castView(finder.findRequiredView(source, R.id.tv_theline_price, "field 'tvThelinePrice'"), R.id.tv_theline_price, "field 'tvThelinePrice'");
    target.tvBrokerage = finder.castView(finder.findRequiredView(source, R.id.tv_brokerage, "field 'tvBrokerage'"), R.id.tv_brokerage, "field 'tvBrokerage'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvRedBagPrice = finder.castView(finder.findRequiredView(source, R.id.tv_redbag_price, "field 'tvRedBagPrice'"), R.id.tv_redbag_price, "field 'tvRedBagPrice'");
    target.tvRedBag = finder.castView(finder.findRequiredView(source, R.id.tv_redbag, "field 'tvRedBag'"), R.id.tv_redbag, "field 'tvRedBag'");
    target.tvTransactionEvaluation = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_evaluation, "field 'tvTransactionEvaluation'"), R.id.tv_transaction_evaluation, "field 'tvTransactionEvaluation'");
    View view;
    // One lookup serves both the field and the click handler, so the description mentions both of
    // them.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // The view is kept on the unbinder so that unbind can still reach it to remove the listener.
    unbinder.llShareView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onClick'");
    target.buttonOk = finder.castView(view, R.id.button_ok, "field 'buttonOk'");
    unbinder.buttonOkView = view;
    // This is the same click path as the share view: the clicked view is passed through, and
    // onClick tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEvaluationGrid = finder.castView(finder.findRequiredView(source, R.id.grid, "field 'mEvaluationGrid'"), R.id.grid, "field 'mEvaluationGrid'");
    target.scollView = finder.castView(finder.findRequiredView(source, R.id.scollview, "field 'scollView'"), R.id.scollview, "field 'scollView'");
    target.llEvaluate = finder.castView(finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'"), R.id.ll_evaluate, "field 'llEvaluate'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder that also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only until unbind runs, together with the two views that carry click
   * listeners.
   */
  protected static class InnerUnbinder<T extends TransactionEvaluationFragment> implements Unbinder {
    private T target;

    View llShareView;

    View buttonOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails loudly instead of
      // clearing an already cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the fragment no longer holds views from the destroyed
     * layout.
     */
    protected void unbind(T target) {
      target.customRatingbar = null;
      target.tvEvaluation1 = null;
      target.tvEvaluation2 = null;
      target.tvEvaluation3 = null;
      target.tvEvaluation4 = null;
      target.rlEvaluation = null;
      target.tvOnlinePrice = null;
      target.tvCouponPrice = null;
      target.tvRewardPrice = null;
      target.mLinReward = null;
      target.mLinDiscount = null;
      target.tvThelinePrice = null;
      target.tvBrokerage = null;
      target.tvPrice = null;
      target.tvRedBagPrice = null;
      target.tvRedBag = null;
      target.tvTransactionEvaluation = null;
      // The listener is taken off the stored view because the anonymous listener captures the
      // fragment, and a view left with it would keep the fragment reachable.
      llShareView.setOnClickListener(null);
      target.llShare = null;
      buttonOkView.setOnClickListener(null);
      target.buttonOk = null;
      target.mEvaluationGrid = null;
      target.scollView = null;
      target.llEvaluate = null;
    }
  }
}
