/*
 * Looks up three required views in a source by resource id, casts each to the type of the matching
 * field and stores it on a BottomHezuViewHolder. The returned unbinder later sets those same
 * fields back to null. The description strings only label a failed lookup or cast.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BottomHezuViewHolder$$ViewBinder<T extends BottomHezuViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_agent_head, "field 'mImgAgentHead'");
    target.mImgAgentHead = finder.castView(view, R.id.img_agent_head, "field 'mImgAgentHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.linear_call, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linear_call, "field 'mLinearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BottomHezuViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear more fields, while the once-only check in unbind()
     * stays final.
     */
    protected void unbind(T target) {
      target.mImgAgentHead = null;
      target.mTvName = null;
      target.mLinearLayout = null;
    }
  }
}
