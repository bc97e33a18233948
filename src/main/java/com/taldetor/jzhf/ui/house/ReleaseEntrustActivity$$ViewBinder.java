/*
 * Connects ReleaseEntrustActivity's view fields and click handlers to the inflated layout, and
 * later undoes those links. bind looks up each required view through the Finder, casts it into the
 * matching field on the target, and wraps each click handler in a debouncing listener. The three
 * clickable views are also kept on an InnerUnbinder, so unbind can detach their listeners later.
 * bind must run after the content view is set, and unbind may run only once per binding.
 */
package com.taldetor.jzhf.ui.house;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ReleaseEntrustActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.house.ReleaseEntrustActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same view serves both as the btnNextStep field and as a click source routed to
    // onViewClicked, which tells the next-step button and the back arrow apart by view id.
    view = (View) finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRobotAlert = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_robot_alert, "field 'mTvRobotAlert'"), R.id.tv_robot_alert, "field 'mTvRobotAlert'");
    target.mImgReleaseBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_release_banner, "field 'mImgReleaseBanner'"), R.id.img_release_banner, "field 'mImgReleaseBanner'");
    target.mImgArrowsUp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrows_up, "field 'mImgArrowsUp'"), R.id.img_arrows_up, "field 'mImgArrowsUp'");
    target.mSrcView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.src_view, "field 'mSrcView'"), R.id.src_view, "field 'mSrcView'");
    // A tap on the build selector goes to the no-argument onClick, which switches the activity
    // between its area step and its build step.
    view = (View) finder.findRequiredView(source, R.id.tv_select_build, "field 'mTvSelectBuild' and method 'onClick'");
    target.mTvSelectBuild = (TextView) finder.castView(view, R.id.tv_select_build, "field 'mTvSelectBuild'");
    unbinder.tvSelectBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Only a listener is bound here; the back arrow has no field on the target, so unbind only
    // detaches its listener.
    view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.house.ReleaseEntrustActivity> implements Unbinder {
    private T target;

    View btnNextStepView;

    View tvSelectBuildView;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is set to null after the first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each stored listener and nulls every field that bind set, so the target no longer
     * holds the bound views.
     */
    protected void unbind(T target) {
      btnNextStepView.setOnClickListener(null);
      target.btnNextStep = null;
      target.mTvRobotAlert = null;
      target.mImgReleaseBanner = null;
      target.mImgArrowsUp = null;
      target.mSrcView = null;
      tvSelectBuildView.setOnClickListener(null);
      target.mTvSelectBuild = null;
      imgBackView.setOnClickListener(null);
    }
  }
}
