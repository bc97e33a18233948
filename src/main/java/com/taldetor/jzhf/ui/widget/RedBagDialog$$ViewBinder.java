/*
 * Connects the views of a RedBagDialog's layout to its fields and its click handler through
 * ButterKnife, and later undoes that link. bind looks up each view by id in the source, casts it
 * to the field's type and stores it on the target. The close, open and acknowledge views also get
 * a click listener that forwards to the target's onClick. The returned InnerUnbinder keeps those
 * three views so that unbind can detach their listeners and then null every field that bind set.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class RedBagDialog$$ViewBinder<T extends RedBagDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // and castView throws when the view is not of the field's type, so a layout change fails here
    // rather than as a later null.
    target.red_bag_bg = finder.castView(finder.findRequiredView(source, R.id.red_bag_bg, "field 'red_bag_bg'"), R.id.red_bag_bg, "field 'red_bag_bg'");
    view = finder.findRequiredView(source, R.id.layout_red_close, "field 'layoutRedClose' and method 'onClick'");
    target.layoutRedClose = finder.castView(view, R.id.layout_red_close, "field 'layoutRedClose'");
    unbinder.layoutRedCloseView = view;
    // A debounced listener ignores further clicks on any debounced view until a task posted to the
    // main thread re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, and the target tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.imgAngentHeader = finder.castView(finder.findRequiredView(source, R.id.img_angent_header, "field 'imgAngentHeader'"), R.id.img_angent_header, "field 'imgAngentHeader'");
    target.tvAngentName = finder.castView(finder.findRequiredView(source, R.id.tv_angent_name, "field 'tvAngentName'"), R.id.tv_angent_name, "field 'tvAngentName'");
    target.tvTipsType = finder.castView(finder.findRequiredView(source, R.id.tv_tips_type, "field 'tvTipsType'"), R.id.tv_tips_type, "field 'tvTipsType'");
    view = finder.findRequiredView(source, R.id.tv_red_open, "field 'tvRedOpen' and method 'onClick'");
    target.tvRedOpen = finder.castView(view, R.id.tv_red_open, "field 'tvRedOpen'");
    unbinder.tvRedOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRedBagBefore = finder.castView(finder.findRequiredView(source, R.id.layout_red_bag_before, "field 'layoutRedBagBefore'"), R.id.layout_red_bag_before, "field 'layoutRedBagBefore'");
    target.redBagMoney = finder.castView(finder.findRequiredView(source, R.id.red_bag_money, "field 'redBagMoney'"), R.id.red_bag_money, "field 'redBagMoney'");
    target.redBagType = finder.castView(finder.findRequiredView(source, R.id.red_bag_type, "field 'redBagType'"), R.id.red_bag_type, "field 'redBagType'");
    target.redBagCenterTips = finder.castView(finder.findRequiredView(source, R.id.red_bag_center_tips, "field 'redBagCenterTips'"), R.id.red_bag_center_tips, "field 'redBagCenterTips'");
    view = finder.findRequiredView(source, R.id.red_bag_imknow, "field 'redBagImknow' and method 'onClick'");
    target.redBagImknow = finder.castView(view, R.id.red_bag_imknow, "field 'redBagImknow'");
    unbinder.redBagImknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRedBagAfter = finder.castView(finder.findRequiredView(source, R.id.layout_red_bag_after, "field 'layoutRedBagAfter'"), R.id.layout_red_bag_after, "field 'layoutRedBagAfter'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RedBagDialog> implements Unbinder {
    /**
     * Set to null once unbind has run, which marks the bindings as already cleared.
     */
    private T target;

    View layoutRedCloseView;

    View tvRedOpenView;

    View redBagImknowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because target is cleared below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.red_bag_bg = null;

      // The anonymous listeners capture the target, so removing them stops the views from keeping
      // the dialog reachable.
      layoutRedCloseView.setOnClickListener(null);
      target.layoutRedClose = null;

      target.imgAngentHeader = null;
      target.tvAngentName = null;
      target.tvTipsType = null;

      tvRedOpenView.setOnClickListener(null);
      target.tvRedOpen = null;

      target.layoutRedBagBefore = null;
      target.redBagMoney = null;
      target.redBagType = null;
      target.redBagCenterTips = null;

      redBagImknowView.setOnClickListener(null);
      target.redBagImknow = null;

      target.layoutRedBagAfter = null;
    }
  }
}
