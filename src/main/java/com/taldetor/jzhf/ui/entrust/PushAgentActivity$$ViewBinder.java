/*
 * Connects PushAgentActivity's layout views to its fields through ButterKnife, sets their click
 * handlers, and returns an unbinder that undoes both. bind looks up each required view by id and
 * casts it to its field's type. For the eight clickable views (five avatars and three jindan
 * views), bind also stores the view in the unbinder and attaches a debouncing listener. That
 * listener forwards to onViewClicked or onClickJinDan1. The unbinder later clears those listeners
 * and nulls every bound field, and a second unbind call is rejected.
 */
package com.taldetor.jzhf.ui.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.widget.ScrollAvatarView;

/**
 * ButterKnife.bind(this) in the activity's onCreate reaches bind here, with the activity serving
 * as both target and source.
 */
public class PushAgentActivity$$ViewBinder<T extends PushAgentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description when the id is not in the
    // layout, so every view below must exist in activity_push_agent.
    view = (View) finder.findRequiredView(source, R.id.sav_avatar1, "field 'savAvatar1' and method 'onViewClicked'");
    // castView fails in the same way when the view is not a ScrollAvatarView, so this cast must
    // stay in step with the layout.
    target.savAvatar1 = (ScrollAvatarView) finder.castView(view, R.id.sav_avatar1, "field 'savAvatar1'");
    // The view is kept here because the unbind step has to reach it after the target field has
    // been set to null.
    unbinder.savAvatar1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click has been handled
    // on the main thread, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five avatar views forward to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sav_avatar2, "field 'savAvatar2' and method 'onViewClicked'");
    target.savAvatar2 = (ScrollAvatarView) finder.castView(view, R.id.sav_avatar2, "field 'savAvatar2'");
    unbinder.savAvatar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sav_avatar3, "field 'savAvatar3' and method 'onViewClicked'");
    target.savAvatar3 = (ScrollAvatarView) finder.castView(view, R.id.sav_avatar3, "field 'savAvatar3'");
    unbinder.savAvatar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sav_avatar4, "field 'savAvatar4' and method 'onViewClicked'");
    target.savAvatar4 = (ScrollAvatarView) finder.castView(view, R.id.sav_avatar4, "field 'savAvatar4'");
    unbinder.savAvatar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sav_avatar5, "field 'savAvatar5' and method 'onViewClicked'");
    target.savAvatar5 = (ScrollAvatarView) finder.castView(view, R.id.sav_avatar5, "field 'savAvatar5'");
    unbinder.savAvatar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to jindan1 are plain fields without click handlers, so the unbinder does
    // not need to keep them.
    view = (View) finder.findRequiredView(source, R.id.txt_agent_alert, "field 'mTxtAgentAlert'");
    target.mTxtAgentAlert = (TextView) finder.castView(view, R.id.txt_agent_alert, "field 'mTxtAgentAlert'");
    view = (View) finder.findRequiredView(source, R.id.jingjiren, "field 'jingjiren'");
    target.jingjiren = (TextView) finder.castView(view, R.id.jingjiren, "field 'jingjiren'");
    view = (View) finder.findRequiredView(source, R.id.notification, "field 'notification'");
    target.notification = (TextView) finder.castView(view, R.id.notification, "field 'notification'");
    view = (View) finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = (TextView) finder.castView(view, R.id.unit, "field 'unit'");
    view = (View) finder.findRequiredView(source, R.id.quan, "field 'quan'");
    target.quan = (ImageView) finder.castView(view, R.id.quan, "field 'quan'");
    // All three jindan views forward to onClickJinDan1, which switches on the view id to pick the
    // matching chuizi.
    view = (View) finder.findRequiredView(source, R.id.jindan1, "field 'jindan1' and method 'onClickJinDan1'");
    target.jindan1 = (ImageView) finder.castView(view, R.id.jindan1, "field 'jindan1'");
    unbinder.jindan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJinDan1(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jindan2, "field 'jindan2' and method 'onClickJinDan1'");
    target.jindan2 = (ImageView) finder.castView(view, R.id.jindan2, "field 'jindan2'");
    unbinder.jindan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJinDan1(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jindan3, "field 'jindan3' and method 'onClickJinDan1'");
    target.jindan3 = (ImageView) finder.castView(view, R.id.jindan3, "field 'jindan3'");
    unbinder.jindan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJinDan1(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.game_rule, "field 'game_rule'");
    target.game_rule = (TextView) finder.castView(view, R.id.game_rule, "field 'game_rule'");
    view = (View) finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = (TextView) finder.castView(view, R.id.times, "field 'times'");
    view = (View) finder.findRequiredView(source, R.id.zajindan, "field 'zajindan'");
    target.zajindan = (RelativeLayout) finder.castView(view, R.id.zajindan, "field 'zajindan'");
    view = (View) finder.findRequiredView(source, R.id.chuizi1, "field 'chuizi1'");
    target.chuizi1 = (ImageView) finder.castView(view, R.id.chuizi1, "field 'chuizi1'");
    view = (View) finder.findRequiredView(source, R.id.chuizi2, "field 'chuizi2'");
    target.chuizi2 = (ImageView) finder.castView(view, R.id.chuizi2, "field 'chuizi2'");
    view = (View) finder.findRequiredView(source, R.id.chuizi3, "field 'chuizi3'");
    target.chuizi3 = (ImageView) finder.castView(view, R.id.chuizi3, "field 'chuizi3'");
    view = (View) finder.findRequiredView(source, R.id.btn_repush, "field 'mBtnRePush'");
    target.mBtnRePush = (Button) finder.castView(view, R.id.btn_repush, "field 'mBtnRePush'");
    // statusBar is typed as View, so it needs no cast.
    view = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    // Callers keep this unbinder and call unbind when the views go away.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that got a listener, so both can be released later.
   */
  protected static class InnerUnbinder<T extends PushAgentActivity> implements Unbinder {
    private T target;

    /**
     * One entry for each view that has a click listener; fields without a listener are only nulled
     * through the target.
     */
    View savAvatar1View;

    View savAvatar2View;

    View savAvatar3View;

    View savAvatar4View;

    View savAvatar5View;

    View jindan1View;

    View jindan2View;

    View jindan3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the work marks the bindings as released.
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, so no click reaches a target whose
      // fields are already cleared.
      savAvatar1View.setOnClickListener(null);
      target.savAvatar1 = null;
      savAvatar2View.setOnClickListener(null);
      target.savAvatar2 = null;
      savAvatar3View.setOnClickListener(null);
      target.savAvatar3 = null;
      savAvatar4View.setOnClickListener(null);
      target.savAvatar4 = null;
      savAvatar5View.setOnClickListener(null);
      target.savAvatar5 = null;
      target.mTxtAgentAlert = null;
      target.jingjiren = null;
      target.notification = null;
      target.unit = null;
      target.quan = null;
      jindan1View.setOnClickListener(null);
      target.jindan1 = null;
      jindan2View.setOnClickListener(null);
      target.jindan2 = null;
      jindan3View.setOnClickListener(null);
      target.jindan3 = null;
      target.game_rule = null;
      target.times = null;
      target.zajindan = null;
      target.chuizi1 = null;
      target.chuizi2 = null;
      target.chuizi3 = null;
      target.mBtnRePush = null;
      target.statusBar = null;
    }
  }
}
