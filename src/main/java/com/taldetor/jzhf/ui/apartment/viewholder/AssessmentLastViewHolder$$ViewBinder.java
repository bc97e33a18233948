/*
 * Finds three TextViews by id in the source and stores them in the fields of an
 * AssessmentLastViewHolder. It returns an unbinder that sets those same fields back to null. The
 * unbinder works only once: the first unbind drops the target, and a second call throws
 * IllegalStateException.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AssessmentLastViewHolder$$ViewBinder<T extends AssessmentLastViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.textAveragePrice = finder.castView((View) finder.findRequiredView(source, R.id.text_average_price, "field 'textAveragePrice'"), R.id.text_average_price, "field 'textAveragePrice'");
    target.textChangeRate = finder.castView((View) finder.findRequiredView(source, R.id.text_change_rate, "field 'textChangeRate'"), R.id.text_change_rate, "field 'textChangeRate'");
    target.tvCityName = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'"), R.id.tv_city_name, "field 'tvCityName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AssessmentLastViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind sets; the two lists must stay in step.
     */
    protected void unbind(T target) {
      target.textAveragePrice = null;
      target.textChangeRate = null;
      target.tvCityName = null;
    }
  }
}
