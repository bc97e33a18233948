/*
 * Binds the three views of one attention-list row holder to its fields by resource id and returns
 * an unbinder that later clears them. bind fetches each view with findRequiredView and casts it to
 * the field's type with castView. InnerUnbinder keeps the holder until unbind is called once; that
 * call nulls the same three fields.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AttentionBrokerFragmentAdapter$ViewHolder$$ViewBinder<T extends AttentionBrokerFragmentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through the overridable createUnbinder before any lookup, so a
    // subclass can return its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only passed along for the error raised when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.img_agent_portrait, "field 'mImgAgentPortrait'");
    target.mImgAgentPortrait = finder.castView(view, R.id.img_agent_portrait, "field 'mImgAgentPortrait'");
    view = finder.findRequiredView(source, R.id.img_expert_village, "field 'mImgExpertVillage'");
    target.mImgExpertVillage = finder.castView(view, R.id.img_expert_village, "field 'mImgExpertVillage'");
    view = finder.findRequiredView(source, R.id.tv_broker_name, "field 'mTvBrokerName'");
    target.mTvBrokerName = finder.castView(view, R.id.tv_broker_name, "field 'mTvBrokerName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AttentionBrokerFragmentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a second unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, here all three, so the holder keeps no view
     * references.
     */
    protected void unbind(T target) {
      target.mImgAgentPortrait = null;
      target.mImgExpertVillage = null;
      target.mTvBrokerName = null;
    }
  }
}
