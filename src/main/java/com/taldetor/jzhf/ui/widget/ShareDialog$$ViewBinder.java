/*
 * Binds ShareDialog's view fields and click handlers to views looked up by id in a source, and
 * returns an object that undoes the binding. bind finds each required view through the Finder,
 * casts it into the matching field on the target, and for the five share rows and the cancel row
 * also records the view on the unbinder and attaches a click listener that forwards to
 * selectShareWay or mcancel. The returned InnerUnbinder later removes those listeners and nulls
 * every bound field. It can be used only once per bind call.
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

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted text names the
   * field or method that needed it. A layout must therefore contain every id bound here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.linContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_content, "field 'linContent'"), R.id.lin_content, "field 'linContent'");
    View view;
    // One local view is reused for each clickable id, so its cast, its stored reference and its
    // listener must all be set before the next lookup replaces it.
    view = (View) finder.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'selectShareWay'");
    target.tvPengyouquan = (TextView) finder.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'");
    unbinder.viewPengyouquan = view;
    // The listener passes the clicked view itself, which lets one selectShareWay method tell the
    // five share rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'selectShareWay'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    unbinder.viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ' and method 'selectShareWay'");
    target.tvQQ = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    unbinder.viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    // mLinQQWeibo has no click method, so it is only cast and never stored on the unbinder.
    target.mLinQQWeibo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_qq_weibo, "field 'mLinQQWeibo'"), R.id.lin_qq_weibo, "field 'mLinQQWeibo'");
    view = (View) finder.findRequiredView(source, R.id.tv_qqzone, "field 'tvQQZone' and method 'selectShareWay'");
    target.tvQQZone = (TextView) finder.castView(view, R.id.tv_qqzone, "field 'tvQQZone'");
    unbinder.viewQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'selectShareWay'");
    target.tvWeibo = (TextView) finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    unbinder.viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShareWay(p0);
      }
    });
    // The cancel row calls mcancel, which takes no argument, so the clicked view is dropped.
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'mcancel'");
    target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mcancel();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of this binder can supply its own unbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the six clickable views so their listeners can be
   * removed later.
   */
  protected static class InnerUnbinder<T extends ShareDialog> implements Unbinder {
    private T target;

    View viewPengyouquan;
    View viewWechat;
    View viewQq;
    View viewQqzone;
    View viewWeibo;
    View viewCancel;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call throws instead of touching the fields
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Steps follow the order of bind: each listener is removed before its field is nulled. The
     * view references are expected to have been set by bind.
     */
    protected void unbind(T target) {
      target.linContent = null;
      viewPengyouquan.setOnClickListener(null);
      target.tvPengyouquan = null;
      viewWechat.setOnClickListener(null);
      target.tvWechat = null;
      viewQq.setOnClickListener(null);
      target.tvQQ = null;
      target.mLinQQWeibo = null;
      viewQqzone.setOnClickListener(null);
      target.tvQQZone = null;
      viewWeibo.setOnClickListener(null);
      target.tvWeibo = null;
      viewCancel.setOnClickListener(null);
      target.cancel = null;
    }
  }
}
