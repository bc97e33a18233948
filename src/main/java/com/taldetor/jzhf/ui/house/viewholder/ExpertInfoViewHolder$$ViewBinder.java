/*
 * Binds six required views of an expert info layout onto an ExpertInfoViewHolder: an image, three
 * text labels and two buttons, each found by resource id and cast to its field's type. The
 * returned unbinder nulls the same six fields once, so the holder stops referencing the views. A
 * missing view or a type mismatch makes bind throw at that field, leaving earlier fields set and
 * later ones unset.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ExpertInfoViewHolder$$ViewBinder<T extends ExpertInfoViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_expert, "field 'mImgExpertHeader'");
    target.mImgExpertHeader = finder.castView(view, R.id.head_expert, "field 'mImgExpertHeader'");
    view = finder.findRequiredView(source, R.id.expert_describe, "field 'mTvExpertDescribe'");
    target.mTvExpertDescribe = finder.castView(view, R.id.expert_describe, "field 'mTvExpertDescribe'");
    view = finder.findRequiredView(source, R.id.name_expert, "field 'mTvExpertName'");
    target.mTvExpertName = finder.castView(view, R.id.name_expert, "field 'mTvExpertName'");
    view = finder.findRequiredView(source, R.id.phone_expert, "field 'mTvExpertPhone'");
    target.mTvExpertPhone = finder.castView(view, R.id.phone_expert, "field 'mTvExpertPhone'");
    // Both expert_call_hide and expert_call must be Buttons in the layout, since castView checks
    // each against the Button field type.
    view = finder.findRequiredView(source, R.id.expert_call_hide, "field 'mBtnExpertCallHide'");
    target.mBtnExpertCallHide = finder.castView(view, R.id.expert_call_hide, "field 'mBtnExpertCallHide'");
    view = finder.findRequiredView(source, R.id.expert_call, "field 'mBtnExpertCall'");
    target.mBtnExpertCall = finder.castView(view, R.id.expert_call, "field 'mBtnExpertCall'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExpertInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check that rejects a second unbind cannot be skipped by subclasses; they
     * override unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImgExpertHeader = null;
      target.mTvExpertDescribe = null;
      target.mTvExpertName = null;
      target.mTvExpertPhone = null;
      target.mBtnExpertCallHide = null;
      target.mBtnExpertCall = null;
    }
  }
}
