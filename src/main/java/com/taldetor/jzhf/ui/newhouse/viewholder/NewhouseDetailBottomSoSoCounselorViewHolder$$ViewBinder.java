/*
 * Binds mTextCollect and mTextCounselor of a NewhouseDetailBottomSoSoCounselorViewHolder to the
 * text_collect and text_counselor views of a source. It returns an unbinder that can null both
 * fields exactly once.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class NewhouseDetailBottomSoSoCounselorViewHolder$$ViewBinder<T extends NewhouseDetailBottomSoSoCounselorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_collect, "field 'mTextCollect'");
    target.mTextCollect = finder.castView(view, R.id.text_collect, "field 'mTextCollect'");
    // This lookup is required, so the source layout must contain text_counselor as a TextView or
    // bind throws.
    view = finder.findRequiredView(source, R.id.text_counselor, "field 'mTextCounselor'");
    target.mTextCounselor = finder.castView(view, R.id.text_counselor, "field 'mTextCounselor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewhouseDetailBottomSoSoCounselorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been cleared, any further unbind() throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextCollect = null;
      target.mTextCounselor = null;
    }
  }
}
