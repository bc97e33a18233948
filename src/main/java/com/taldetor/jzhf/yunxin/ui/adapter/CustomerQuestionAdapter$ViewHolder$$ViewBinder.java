/*
 * Binds the tv_question text view into CustomerQuestionAdapter.ViewHolder.mTvQuestion and returns
 * an unbinder that clears the field again. The unbinder works once: after the first unbind its
 * target is null, and a second call throws IllegalStateException.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CustomerQuestionAdapter$ViewHolder$$ViewBinder<T extends com.taldetor.jzhf.yunxin.ui.adapter.CustomerQuestionAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvQuestion = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'"), R.id.tv_question, "field 'mTvQuestion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.yunxin.ui.adapter.CustomerQuestionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvQuestion = null;
    }
  }
}
