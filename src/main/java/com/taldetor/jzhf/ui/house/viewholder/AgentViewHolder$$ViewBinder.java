/*
 * Connects seven views of an agent item to the public fields of AgentViewHolder through
 * ButterKnife. bind looks up each view by resource ID and casts it to its field's type, and the
 * returned unbinder later sets those same fields back to null.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AgentViewHolder$$ViewBinder<T extends AgentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // findRequiredView throws when an ID is absent from source, so every ID below must exist in
    // the bound layout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.agent_head, "field 'mImgAgentHeader'");
    target.mImgAgentHeader = finder.castView(view, R.id.agent_head, "field 'mImgAgentHeader'");
    view = finder.findRequiredView(source, R.id.agent_name, "field 'mTvAgentName'");
    target.mTvAgentName = finder.castView(view, R.id.agent_name, "field 'mTvAgentName'");
    view = finder.findRequiredView(source, R.id.agent_grade, "field 'mRbAgentGrade'");
    target.mRbAgentGrade = finder.castView(view, R.id.agent_grade, "field 'mRbAgentGrade'");
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'mRlCollect'");
    target.mRlCollect = finder.castView(view, R.id.rl_collect, "field 'mRlCollect'");
    view = finder.findRequiredView(source, R.id.call_hide, "field 'mBtnCallHide'");
    target.mBtnCallHide = finder.castView(view, R.id.call_hide, "field 'mBtnCallHide'");
    view = finder.findRequiredView(source, R.id.call, "field 'mImgBtnCall'");
    target.mImgBtnCall = finder.castView(view, R.id.call, "field 'mImgBtnCall'");
    view = finder.findRequiredView(source, R.id.collect, "field 'mImgCollect'");
    target.mImgCollect = finder.castView(view, R.id.collect, "field 'mImgCollect'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; a second call throws because target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what the null check above relies on to detect a
      // repeat call.
      target = null;
    }

    /**
     * Must null every field that bind sets, so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mImgAgentHeader = null;
      target.mTvAgentName = null;
      target.mRbAgentGrade = null;
      target.mRlCollect = null;
      target.mBtnCallHide = null;
      target.mImgBtnCall = null;
      target.mImgCollect = null;
    }
  }
}
