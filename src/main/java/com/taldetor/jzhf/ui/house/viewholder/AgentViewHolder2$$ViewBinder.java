/*
 * Connects nine views of an agent layout to the public fields of AgentViewHolder2 through
 * ButterKnife. bind finds each view by resource ID and casts it to its field's type, and the
 * returned unbinder sets the same fields back to null.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AgentViewHolder2$$ViewBinder<T extends AgentViewHolder2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds target, whose fields the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source lacks the ID, so each ID here must be in the bound
    // layout.
    view = finder.findRequiredView(source, R.id.agent_head, "field 'mImgAgentHeader'");
    target.mImgAgentHeader = finder.castView(view, R.id.agent_head, "field 'mImgAgentHeader'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mTvAgentName'");
    target.mTvAgentName = finder.castView(view, R.id.agent_name, "field 'mTvAgentName'");
    view = finder.findRequiredView(source, R.id.agent_grade, "field 'mRbAgentGrade'");
    target.mRbAgentGrade = finder.castView(view, R.id.agent_grade, "field 'mRbAgentGrade'");
    // The ll_call view is cast to mBtnCall's type, a LinearLayout, so the layout must use a
    // matching view class there or castView throws.
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mBtnCall'");
    target.mBtnCall = finder.castView(view, R.id.ll_call, "field 'mBtnCall'");
    view = finder.findRequiredView(source, R.id.linear_find_house, "field 'mLinearFindHouse'");
    target.mLinearFindHouse = finder.castView(view, R.id.linear_find_house, "field 'mLinearFindHouse'");
    view = finder.findRequiredView(source, R.id.imag_integrity, "field 'imagIntegrity'");
    target.imagIntegrity = finder.castView(view, R.id.imag_integrity, "field 'imagIntegrity'");
    view = finder.findRequiredView(source, R.id.image_month_pay, "field 'mImageMonthPay'");
    target.mImageMonthPay = finder.castView(view, R.id.image_month_pay, "field 'mImageMonthPay'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView3, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_property_name, "field 'mTvPrppertyName'");
    target.mTvPrppertyName = finder.castView(view, R.id.tv_property_name, "field 'mTvPrppertyName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgentViewHolder2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed; a repeat finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is nulled here, so a field added to one list must be added to the
     * other.
     */
    protected void unbind(T target) {
      target.mImgAgentHeader = null;
      target.mTvAgentName = null;
      target.mRbAgentGrade = null;
      target.mBtnCall = null;
      target.mLinearFindHouse = null;
      target.imagIntegrity = null;
      target.mImageMonthPay = null;
      target.mTextView = null;
      target.mTvPrppertyName = null;
    }
  }
}
