/*
 * Connects GuideActivity's view fields to the views in its layout and sends the start button's
 * clicks to its start method. bind looks up each id in source, casts it into the matching field
 * and returns an InnerUnbinder that remembers the start button. Calling unbind on that object
 * later nulls the fields and detaches the listener, and it may be called only once.
 */
package com.taldetor.jzhf.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_pager, "field 'mViewPager'"), R.id.vp_pager, "field 'mViewPager'");
    target.llContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    target.ivRedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_red_point, "field 'ivRedPoint'"), R.id.iv_red_point, "field 'ivRedPoint'");
    // One lookup serves both the tvStart field and the click listener, so the same view is also
    // stored in the unbinder for detaching later.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'tvStart' and method 'start'");
    target.tvStart = finder.castView(view, R.id.btn_start, "field 'tvStart'");
    unbinder.startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    View startView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
      target.llContainer = null;
      target.ivRedPoint = null;
      startView.setOnClickListener(null);
      target.tvStart = null;
    }
  }
}
