/*
 * Connects the three views of a bottom layout to a BottonLayoutViewHolder. text_shoucang and
 * ll_call are required. text_solehouse is looked up as optional, so the layout may lack it and the
 * holder field then stays null. The unbinder only clears the three fields, since no listeners are
 * attached, and it throws on a second unbind.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BottonLayoutViewHolder$$ViewBinder<T extends BottonLayoutViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_shoucang, "field 'mTextcollect'");
    target.mTextcollect = finder.castView(view, R.id.text_shoucang, "field 'mTextcollect'");
    // findOptionalView returns null instead of failing when the id is absent, and castView passes
    // that null through.
    view = finder.findOptionalView(source, R.id.text_solehouse);
    target.mTextSubscribee = finder.castView(view, R.id.text_solehouse, "field 'mTextSubscribee'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mLlCall'");
    target.mLlCall = finder.castView(view, R.id.ll_call, "field 'mLlCall'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BottonLayoutViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTextcollect = null;
      target.mTextSubscribee = null;
      target.mLlCall = null;
    }
  }
}
