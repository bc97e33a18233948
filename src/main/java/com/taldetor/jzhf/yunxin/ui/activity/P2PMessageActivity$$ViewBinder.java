/*
 * Binds P2PMessageActivity's views and click handlers. bind() finds each required view in the
 * source, casts it into the target's field and gives three of them debounced click listeners that
 * call the activity's handlers. The returned InnerUnbinder keeps those three views so that
 * unbind() can detach their listeners and clear the target's fields. unbind() may run only once
 * per bind.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class P2PMessageActivity$$ViewBinder<T extends com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mStubRecHouse = (ViewStub) finder.castView(finder.findRequiredView(source, R.id.stub_rec_house, "field 'mStubRecHouse'"), R.id.stub_rec_house, "field 'mStubRecHouse'");
    target.titleName = (TextView) finder.castView(finder.findRequiredView(source, R.id.chat_title, "field 'titleName'"), R.id.chat_title, "field 'titleName'");
    target.mTvPropertyName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_property_name, "field 'mTvPropertyName'"), R.id.tv_property_name, "field 'mTvPropertyName'");
    // One lookup serves both the field and the click method, so the description names both in any
    // missing-view error.
    view = finder.findRequiredView(source, R.id.img_im_title_call, "field 'imgBtnCall' and method 'showAgentMessageTypeChoiceDialog'");
    target.imgBtnCall = (ImageButton) finder.castView(view, R.id.img_im_title_call, "field 'imgBtnCall'");
    unbinder.imgImTitleCallView = view;
    // DebouncingOnClickListener runs doClick only for the first of several rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgentMessageTypeChoiceDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.img_entrust, "field 'mImgEntrust' and method 'jumpToEntrust'");
    target.mImgEntrust = (ImageView) finder.castView(view, R.id.img_entrust, "field 'mImgEntrust'");
    unbinder.imgEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToEntrust();
      }
    });
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.back, "method 'finishThisWindow'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisWindow();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views only between bind() and unbind().
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.yunxin.ui.activity.P2PMessageActivity> implements Unbinder {
    private T target;

    View imgImTitleCallView;

    View imgEntrustView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here rather than touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are set to null so the views no longer call back into the activity.
     */
    protected void unbind(T target) {
      target.mStubRecHouse = null;
      target.titleName = null;
      target.mTvPropertyName = null;
      imgImTitleCallView.setOnClickListener(null);
      target.imgBtnCall = null;
      imgEntrustView.setOnClickListener(null);
      target.mImgEntrust = null;
      target.statusBar = null;
      backView.setOnClickListener(null);
    }
  }
}
