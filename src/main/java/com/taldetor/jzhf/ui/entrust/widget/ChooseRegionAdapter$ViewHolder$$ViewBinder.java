/*
 * Binds a region list row. bind looks up the name text, the count text and the content layout by
 * id in the row view and stores them on the ViewHolder, and the returned unbinder nulls those
 * three fields. No click listeners are set here; the adapter attaches them while binding rows.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChooseRegionAdapter$ViewHolder$$ViewBinder<T extends ChooseRegionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the row layout lacks the id, and castView fails when the view
    // has a different type.
    target.mTvSelectRegionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_region_name, "field 'mTvSelectRegionName'"), R.id.tv_select_region_name, "field 'mTvSelectRegionName'");
    target.mTvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
    target.mLinearContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_content, "field 'mLinearContent'"), R.id.linear_content, "field 'mLinearContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseRegionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      target.mTvSelectRegionName = null;
      target.mTvNumber = null;
      target.mLinearContent = null;
    }
  }
}
