/*
 * Binds the fragment's rating bar and evaluation grid from a view source and routes the OK
 * button's clicks to the fragment's onClick. The OK button is not stored on the fragment, only in
 * the unbinder, which removes its listener and nulls the two fields. unbind may be called once; a
 * second call throws.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;

public class ShowLeaseSaleEvaluationFragment$$ViewBinder<T extends ShowLeaseSaleEvaluationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.custom_ratingbar, "field 'customRatingbar'");
    target.customRatingbar = finder.castView(view, R.id.custom_ratingbar, "field 'customRatingbar'");
    view = finder.findRequiredView(source, R.id.grid, "field 'mEvaluationGrid'");
    target.mEvaluationGrid = finder.castView(view, R.id.grid, "field 'mEvaluationGrid'");
    // This lookup only wires the click; no fragment field receives the OK button.
    view = finder.findRequiredView(source, R.id.button_ok, "method 'onClick'");
    innerUnbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowLeaseSaleEvaluationFragment> implements Unbinder {
    private T target;

    View okButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.customRatingbar = null;
      target.mEvaluationGrid = null;
      // okButtonView is assigned in bind before the listener is set, so it is non-null whenever
      // bind has completed.
      okButtonView.setOnClickListener(null);
    }
  }
}
