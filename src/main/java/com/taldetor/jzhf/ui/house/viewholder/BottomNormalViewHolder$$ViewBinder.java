/*
 * Finds four required views in a source by resource id, casts each to its field's type and stores
 * it on a BottomNormalViewHolder; the unbinder it returns nulls the same four fields. A missing
 * view or a wrong type throws at that field, so later fields stay unset and no unbinder is
 * returned.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BottomNormalViewHolder$$ViewBinder<T extends BottomNormalViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_agent_number, "field 'mTvAgentNumber'");
    target.mTvAgentNumber = finder.castView(view, R.id.tv_agent_number, "field 'mTvAgentNumber'");
    view = finder.findRequiredView(source, R.id.linear_find_house, "field 'mLinearFindHouse'");
    target.mLinearFindHouse = finder.castView(view, R.id.linear_find_house, "field 'mLinearFindHouse'");
    view = finder.findRequiredView(source, R.id.linear_im, "field 'mLinearIM'");
    target.mLinearIM = finder.castView(view, R.id.linear_im, "field 'mLinearIM'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BottomNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the first call drops the target reference at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the order bind set them; a subclass may override this to clear more.
     */
    protected void unbind(T target) {
      target.mTvAgentNumber = null;
      target.mLinearFindHouse = null;
      target.mLinearIM = null;
      target.textView3 = null;
    }
  }
}
