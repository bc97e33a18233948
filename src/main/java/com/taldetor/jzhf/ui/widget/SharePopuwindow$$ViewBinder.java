/*
 * Wires the share popup's layout views into the popup's fields and click handlers, and later
 * undoes that wiring. bind looks up each view by id in the source and casts it into the matching
 * field. For the five share buttons and the cancel button, it also records the view in an
 * InnerUnbinder and attaches a debounced click listener that calls selectShareWay or cancel on the
 * popup. The returned unbinder holds the popup until unbind runs, which clears every field and
 * detaches each listener; bind must come first, and unbind may succeed only once.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class SharePopuwindow$$ViewBinder<T extends SharePopuwindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored in it as soon as
    // it is found; createUnbinder is the overridable hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout without lin_content stops binding at this first step.
    target.linContent = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin_content, "field 'linContent'"), R.id.lin_content, "field 'linContent'");
    view = finder.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'selectShareWay'");
    target.tvPengyouquan = (TextView) finder.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'");
    unbinder.viewPengyouquan = view;
    // All five share buttons route to the same selectShareWay, which tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'selectShareWay'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    unbinder.viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ' and method 'selectShareWay'");
    target.tvQQ = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    unbinder.viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qqzone, "field 'tvQQZone' and method 'selectShareWay'");
    target.tvQQZone = (TextView) finder.castView(view, R.id.tv_qqzone, "field 'tvQQZone'");
    unbinder.viewQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'selectShareWay'");
    target.tvWeibo = (TextView) finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    unbinder.viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    // The cancel button calls the no-argument cancel, which just dismisses the popup.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SharePopuwindow> implements Unbinder {
    /**
     * These views are kept only so unbind can remove their click listeners; the matching popup
     * fields are cleared separately.
     */
    View viewCancel;
    View viewPengyouquan;
    View viewQq;
    View viewQqzone;
    View viewWechat;
    View viewWeibo;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of working on
      // cleared fields.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Removing each listener drops the anonymous listener that captures the popup, and nulling
     * each field releases the view it held.
     */
    protected void unbind(T target) {
      target.linContent = null;
      this.viewPengyouquan.setOnClickListener(null);
      target.tvPengyouquan = null;
      this.viewWechat.setOnClickListener(null);
      target.tvWechat = null;
      this.viewQq.setOnClickListener(null);
      target.tvQQ = null;
      this.viewQqzone.setOnClickListener(null);
      target.tvQQZone = null;
      this.viewWeibo.setOnClickListener(null);
      target.tvWeibo = null;
      this.viewCancel.setOnClickListener(null);
      target.cancel = null;
    }
  }
}
