/*
 * Connects seven views to the public fields of AgentViewHolderForNewhouseDetail through
 * ButterKnife. bind finds each view by resource ID and casts it to its field's type, and the
 * returned unbinder sets the same fields back to null.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AgentViewHolderForNewhouseDetail$$ViewBinder<T extends AgentViewHolderForNewhouseDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned at the end, it holds target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source lacks the ID, and castView throws if the view's class
    // doesn't fit the field.
    view = finder.findRequiredView(source, R.id.agent_head, "field 'mImgAgentHeader'");
    target.mImgAgentHeader = finder.castView(view, R.id.agent_head, "field 'mImgAgentHeader'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mTvAgentName'");
    target.mTvAgentName = finder.castView(view, R.id.agent_name, "field 'mTvAgentName'");
    view = finder.findRequiredView(source, R.id.agent_grade, "field 'mRbAgentGrade'");
    target.mRbAgentGrade = finder.castView(view, R.id.agent_grade, "field 'mRbAgentGrade'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mBtnCall'");
    target.mBtnCall = finder.castView(view, R.id.ll_call, "field 'mBtnCall'");
    // This binder reads linear_look_house here, where AgentViewHolder2's binder reads
    // linear_find_house.
    view = finder.findRequiredView(source, R.id.linear_look_house, "field 'mLinearLookHouse'");
    target.mLinearLookHouse = finder.castView(view, R.id.linear_look_house, "field 'mLinearLookHouse'");
    view = finder.findRequiredView(source, R.id.imag_integrity, "field 'imagIntegrity'");
    target.imagIntegrity = finder.castView(view, R.id.imag_integrity, "field 'imagIntegrity'");
    view = finder.findRequiredView(source, R.id.image_month_pay, "field 'mImageMonthPay'");
    target.mImageMonthPay = finder.castView(view, R.id.image_month_pay, "field 'mImageMonthPay'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgentViewHolderForNewhouseDetail> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigns, so the holder releases its views; the two lists must
     * stay in step.
     */
    protected void unbind(T target) {
      target.mImgAgentHeader = null;
      target.mTvAgentName = null;
      target.mRbAgentGrade = null;
      target.mBtnCall = null;
      target.mLinearLookHouse = null;
      target.imagIntegrity = null;
      target.mImageMonthPay = null;
    }
  }
}
