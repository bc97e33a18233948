/*
 * Wires HousePriceTrendActivity's list, title text and no-data view by resource ID, and routes
 * clicks on the back button to onViewClicked with the clicked view. The returned unbinder detaches
 * that click listener and nulls the three fields; it throws if it is called a second time.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class HousePriceTrendActivity$$ViewBinder<T extends HousePriceTrendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.list = finder.castView(finder.findRequiredView(source, R.id.listview_data, "field 'list'"), R.id.listview_data, "field 'list'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // mNoData is a plain View field, so the found view is assigned without castView.
    target.mNoData = finder.findRequiredView(source, R.id.img_nodata, "field 'mNoData'");
    View view;
    // btn_back has no field. Its click passes the view itself, and onViewClicked checks that
    // view's ID.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HousePriceTrendActivity> implements Unbinder {
    private T target;

    View backView;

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
      target.list = null;
      target.mTvTitle = null;
      target.mNoData = null;
      // Only the back button carries a listener, so it is the only view stored for detaching.
      backView.setOnClickListener(null);
    }
  }
}
