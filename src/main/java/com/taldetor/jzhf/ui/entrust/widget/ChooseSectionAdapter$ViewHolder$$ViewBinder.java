/*
 * Binds a section list row. bind looks up the name text and content layout by id in the row view
 * and assigns them to the ViewHolder, and the returned unbinder nulls both fields. A missing id or
 * a mismatched view type makes bind fail at lookup.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChooseSectionAdapter$ViewHolder$$ViewBinder<T extends ChooseSectionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvSelectRegionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_region_name, "field 'mTvSelectRegionName'"), R.id.tv_select_region_name, "field 'mTvSelectRegionName'");
    target.mLinearContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_content, "field 'mLinearContent'"), R.id.linear_content, "field 'mLinearContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseSectionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null target marks an unbinder that was already used, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      target.mTvSelectRegionName = null;
      target.mLinearContent = null;
    }
  }
}
