/*
 * Connects RecentConsultActivity's list and status views to its fields through ButterKnife's
 * Finder, and returns an unbinder that later nulls those fields. bind has to run after the
 * activity's layout is set, because each lookup requires the view to exist.
 */
package com.taldetor.jzhf.ui.entrust;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.classic.common.MultipleStatusView;
import com.taldetor.jzhf.R;

public class RecentConsultActivity$$ViewBinder<T extends RecentConsultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerHouseIntro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_house_intro, "field 'mRecyclerHouseIntro'"), R.id.recycler_house_intro, "field 'mRecyclerHouseIntro'");
    target.mLayoutStatus = (MultipleStatusView) finder.castView((View) finder.findRequiredView(source, R.id.layout_status, "field 'mLayoutStatus'"), R.id.layout_status, "field 'mLayoutStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentConsultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails at once, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling both fields drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mRecyclerHouseIntro = null;
      target.mLayoutStatus = null;
    }
  }
}
