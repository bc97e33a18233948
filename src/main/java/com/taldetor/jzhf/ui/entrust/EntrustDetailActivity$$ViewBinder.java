/*
 * Connects EntrustDetailActivity's view fields and click handlers to its inflated layout, and
 * later undoes that connection. bind looks up each view by id and assigns it to the activity's
 * field. It attaches debounced click listeners that call reject, sheild, jumpAgent or
 * jumpToAgentDetail, and records every view that gets a listener in an InnerUnbinder. The returned
 * unbinder clears those listeners and nulls the activity's fields, and it can be used once.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.NewStatusBar;

/**
 * Typed to T so that subclasses of EntrustDetailActivity reuse the same bindings. It reads and
 * writes the activity's fields directly, so those fields must stay non-private and in this
 * package.
 */
public class EntrustDetailActivity$$ViewBinder<T extends EntrustDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the described field when the id is missing from
    // the layout, so every id used here must exist in activity_entrust_detail. castView then casts
    // the view to the field's declared type.
    target.mStatusBar = finder.castView(finder.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'"), R.id.status_bar, "field 'mStatusBar'");
    view = finder.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'reject'");
    target.btnReject = finder.castView(view, R.id.btn_reject, "field 'btnReject'");
    unbinder.rejectView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    // The cancel button also calls reject(); that method picks cancel or reject wording from the
    // agent's VIP flag.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'reject'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    // The clicked view is passed along so that sheild(View) can branch on its id. Four views share
    // this handler.
    view = finder.findRequiredView(source, R.id.btn_toolbar_shield, "field 'btnToolbarShield' and method 'sheild'");
    target.btnToolbarShield = finder.castView(view, R.id.btn_toolbar_shield, "field 'btnToolbarShield'");
    unbinder.toolbarShieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sheild(p0);
      }
    });
    target.mImgAgentHeader = finder.castView(finder.findRequiredView(source, R.id.img_agent_portrait, "field 'mImgAgentHeader'"), R.id.img_agent_portrait, "field 'mImgAgentHeader'");
    target.mTxtAgentName = finder.castView(finder.findRequiredView(source, R.id.txt_agent_name, "field 'mTxtAgentName'"), R.id.txt_agent_name, "field 'mTxtAgentName'");
    target.mTxtAgentOrder = finder.castView(finder.findRequiredView(source, R.id.txt_agent_order, "field 'mTxtAgentOrder'"), R.id.txt_agent_order, "field 'mTxtAgentOrder'");
    target.mRatingBar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'"), R.id.rating_bar, "field 'mRatingBar'");
    target.mTxtAgentGrade = finder.castView(finder.findRequiredView(source, R.id.txt_agent_grade, "field 'mTxtAgentGrade'"), R.id.txt_agent_grade, "field 'mTxtAgentGrade'");
    target.mTvBountyEntrustStatus = finder.castView(finder.findRequiredView(source, R.id.tv_bounty_entrust_status, "field 'mTvBountyEntrustStatus'"), R.id.tv_bounty_entrust_status, "field 'mTvBountyEntrustStatus'");
    target.mImgAgentVIP = finder.castView(finder.findRequiredView(source, R.id.agent_vip, "field 'mImgAgentVIP'"), R.id.agent_vip, "field 'mImgAgentVIP'");
    target.mImgIntegrity = finder.castView(finder.findRequiredView(source, R.id.img_integrity, "field 'mImgIntegrity'"), R.id.img_integrity, "field 'mImgIntegrity'");
    target.mImageEntrustExclusive = finder.castView(finder.findRequiredView(source, R.id.image_entrust_exclusive, "field 'mImageEntrustExclusive'"), R.id.image_entrust_exclusive, "field 'mImageEntrustExclusive'");
    target.mFramentContainer = finder.castView(finder.findRequiredView(source, R.id.fragment_container, "field 'mFramentContainer'"), R.id.fragment_container, "field 'mFramentContainer'");
    view = finder.findRequiredView(source, R.id.rela_agent, "field 'mRelaAgent' and method 'jumpAgent'");
    target.mRelaAgent = finder.castView(view, R.id.rela_agent, "field 'mRelaAgent'");
    unbinder.relaAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAgent();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear_sheild, "field 'mBtnClearSheild' and method 'sheild'");
    target.mBtnClearSheild = finder.castView(view, R.id.btn_clear_sheild, "field 'mBtnClearSheild'");
    unbinder.clearSheildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sheild(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sheild, "field 'mBtnSheild' and method 'sheild'");
    target.mBtnSheild = finder.castView(view, R.id.btn_sheild, "field 'mBtnSheild'");
    unbinder.sheildButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sheild(p0);
      }
    });
    target.mTvBrokerInfo = finder.castView(finder.findRequiredView(source, R.id.tv_broker_info, "field 'mTvBrokerInfo'"), R.id.tv_broker_info, "field 'mTvBrokerInfo'");
    target.mTvImMessageNew = finder.castView(finder.findRequiredView(source, R.id.tv_im_message_new, "field 'mTvImMessageNew'"), R.id.tv_im_message_new, "field 'mTvImMessageNew'");
    target.mTvRedNum = finder.castView(finder.findRequiredView(source, R.id.tv_red_num, "field 'mTvRedNum'"), R.id.tv_red_num, "field 'mTvRedNum'");
    // mViewLine is declared as a plain View, so no cast is needed.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvBrokerProportion = finder.castView(finder.findRequiredView(source, R.id.tv_broker_proportion, "field 'mTvBrokerProportion'"), R.id.tv_broker_proportion, "field 'mTvBrokerProportion'");
    // frame_im and rela_head get handlers but no activity field, so the unbinder's reference is
    // the only way to clear their listeners.
    view = finder.findRequiredView(source, R.id.frame_im, "method 'sheild'");
    unbinder.imFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sheild(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_head, "method 'jumpToAgentDetail'");
    unbinder.relaHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAgentDetail();
      }
    });
    // ButterKnife.bind returns this to its caller, and the activity does not keep it.
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the eight views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends EntrustDetailActivity> implements Unbinder {
    private T target;

    View rejectView;

    View cancelView;

    View toolbarShieldView;

    View relaAgentView;

    View clearSheildView;

    View sheildButtonView;

    View imFrameView;

    View relaHeadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target always wrap unbind(T). A second call
     * throws IllegalStateException instead of touching the activity again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its matching field is nulled. After this runs, the
     * activity's bound fields are all null.
     */
    protected void unbind(T target) {
      target.mStatusBar = null;
      rejectView.setOnClickListener(null);
      target.btnReject = null;
      cancelView.setOnClickListener(null);
      target.btnCancel = null;
      toolbarShieldView.setOnClickListener(null);
      target.btnToolbarShield = null;
      target.mImgAgentHeader = null;
      target.mTxtAgentName = null;
      target.mTxtAgentOrder = null;
      target.mRatingBar = null;
      target.mTxtAgentGrade = null;
      target.mTvBountyEntrustStatus = null;
      target.mImgAgentVIP = null;
      target.mImgIntegrity = null;
      target.mImageEntrustExclusive = null;
      target.mFramentContainer = null;
      relaAgentView.setOnClickListener(null);
      target.mRelaAgent = null;
      clearSheildView.setOnClickListener(null);
      target.mBtnClearSheild = null;
      sheildButtonView.setOnClickListener(null);
      target.mBtnSheild = null;
      target.mTvBrokerInfo = null;
      target.mTvImMessageNew = null;
      target.mTvRedNum = null;
      target.mViewLine = null;
      target.mTvBrokerProportion = null;
      imFrameView.setOnClickListener(null);
      relaHeadView.setOnClickListener(null);
    }
  }
}
