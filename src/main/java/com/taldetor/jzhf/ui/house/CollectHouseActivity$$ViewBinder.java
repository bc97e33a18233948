/*
 * Attaches the collection screen's tab strip and pager to the activity's fields and returns an
 * unbinder that clears them again. bind finds each required view in source by id, casts it to the
 * field's type and stores it on target. createUnbinder supplies the InnerUnbinder that holds
 * target until unbind runs.
 */
package com.taldetor.jzhf.ui.house;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CollectHouseActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.house.CollectHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what ButterKnife puts in its failure message if the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'");
    target.tab_FindFragment_title = finder.castView(view, R.id.tab_FindFragment_title, "field 'tab_FindFragment_title'");
    view = finder.findRequiredView(source, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'");
    target.vp_FindFragment_pager = finder.castView(view, R.id.vp_FindFragment_pager, "field 'vp_FindFragment_pager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.CollectHouseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once, because target is nulled after the first call and any later
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tab_FindFragment_title = null;
      target.vp_FindFragment_pager = null;
    }
  }
}
