/*
 * Binds the four text views of a valuation list row holder: each id is looked up in the source
 * view through the Finder, cast, and stored in the holder's field. The call returns an unbinder
 * that later sets those same four fields back to null.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EvaulateNeighbourhoodAdapter$ViewHolder$$ViewBinder<T extends EvaulateNeighbourhoodAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target from the start and can
    // clear whatever the lookups assign.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the holder field, so a failed lookup or cast can say which
    // binding broke.
    view = finder.findRequiredView(source, R.id.tv_build_name, "field 'tvBuildName'");
    target.tvBuildName = finder.castView(view, R.id.tv_build_name, "field 'tvBuildName'");
    view = finder.findRequiredView(source, R.id.tv_build_price, "field 'tvBuildPrice'");
    target.tvBuildPrice = finder.castView(view, R.id.tv_build_price, "field 'tvBuildPrice'");
    view = finder.findRequiredView(source, R.id.tv_build_priceuint, "field 'tvBuildPriceUnit'");
    target.tvBuildPriceUnit = finder.castView(view, R.id.tv_build_priceuint, "field 'tvBuildPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EvaulateNeighbourhoodAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call lands here and throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvBuildName = null;
      target.tvBuildPrice = null;
      target.tvBuildPriceUnit = null;
      target.tvPercentage = null;
    }
  }
}
