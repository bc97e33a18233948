/*
 * Connects IMFragment's fields and click handlers to the views under a root view, and later
 * disconnects them. bind() looks up each required id under `source`, casts it to the field's type
 * and assigns it to the fragment. For the five clickable views it attaches a listener that calls a
 * fragment method, and records those views in an InnerUnbinder. unbind() must run exactly once
 * after bind(); it nulls the fields and detaches those listeners.
 */
package com.taldetor.jzhf.yunxin.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * ViewBinder implementation for IMFragment; the type bound lets bind() write straight into the
 * fragment's package-private fields and call its package-private click methods.
 */
public class IMFragment$$ViewBinder<T extends com.taldetor.jzhf.yunxin.ui.fragment.IMFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required-lookup variant, so every id below must exist in the
    // inflated layout; the quoted text only names the member in the failure message.
    view = finder.findRequiredView(source, R.id.im_chat_layout, "field 'chatLayout'");
    target.chatLayout = finder.<LinearLayout>castView(view, R.id.im_chat_layout, "field 'chatLayout'");
    view = finder.findRequiredView(source, R.id.im_chat_message_btn, "field 'chatbtn' and method 'chat'");
    target.chatbtn = finder.<TextView>castView(view, R.id.im_chat_message_btn, "field 'chatbtn'");
    // The view is kept separately from target.chatbtn because unbind() needs it to remove the
    // listener after clearing the field.
    unbinder.chatMessageBtnView = view;
    // ButterKnife's DebouncingOnClickListener passes only the first of rapid repeated clicks on to
    // doClick, so chat() is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chat();
      }
    });
    view = finder.findRequiredView(source, R.id.im_depute, "field 'depute' and method 'getsysmessage'");
    target.depute = finder.<TextView>castView(view, R.id.im_depute, "field 'depute'");
    unbinder.deputeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getsysmessage();
      }
    });
    // viewStatus is typed as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.im_status_bar, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.thread_preview, "field 'threadPreview'");
    target.threadPreview = finder.<TextView>castView(view, R.id.thread_preview, "field 'threadPreview'");
    view = finder.findRequiredView(source, R.id.depute_fragment, "field 'deputeFragment'");
    target.deputeFragment = finder.<FrameLayout>castView(view, R.id.depute_fragment, "field 'deputeFragment'");
    view = finder.findRequiredView(source, R.id.status_desc_label, "field 'statusDescLabel' and method 'reConnect'");
    target.statusDescLabel = finder.<TextView>castView(view, R.id.status_desc_label, "field 'statusDescLabel'");
    unbinder.statusDescLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.reConnect();
      }
    });
    view = finder.findRequiredView(source, R.id.status_notify_bar, "field 'statusNotifyBar'");
    target.statusNotifyBar = finder.<LinearLayout>castView(view, R.id.status_notify_bar, "field 'statusNotifyBar'");
    view = finder.findRequiredView(source, R.id.txt_entrust_message_tips, "field 'txtEntrustMessageTips'");
    target.txtEntrustMessageTips = finder.<TextView>castView(view, R.id.txt_entrust_message_tips, "field 'txtEntrustMessageTips'");
    view = finder.findRequiredView(source, R.id.stub_notification_tip, "field 'mStubNotificationTip'");
    target.mStubNotificationTip = finder.<ViewStub>castView(view, R.id.stub_notification_tip, "field 'mStubNotificationTip'");
    view = finder.findRequiredView(source, R.id.tv_entrust, "field 'mTvEntrust' and method 'jumpToEntrust'");
    target.mTvEntrust = finder.<TextView>castView(view, R.id.tv_entrust, "field 'mTvEntrust'");
    unbinder.entrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.jumpToEntrust();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'mIbtnBack'");
    target.mIbtnBack = finder.<ImageButton>castView(view, R.id.ibtn_back, "field 'mIbtnBack'");
    view = finder.findRequiredView(source, R.id.rc_unread_message_icon, "field 'mImgUnreadMessage'");
    target.mImgUnreadMessage = finder.<ImageView>castView(view, R.id.rc_unread_message_icon, "field 'mImgUnreadMessage'");
    // This view backs a click method only and has no field, so the unbinder's reference is the
    // only handle kept to it.
    view = finder.findRequiredView(source, R.id.relyt_system_message, "method 'onClick'");
    unbinder.systemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The caller keeps this Unbinder and must call unbind() when the view hierarchy goes away.
    return unbinder;
  }

  /**
   * Overridable factory so that a subclass can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the five views with listeners; the target reference doubles as the
   * "still bound" flag.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.yunxin.ui.fragment.IMFragment> implements Unbinder {
    private T target;

    View chatMessageBtnView;

    View deputeView;

    View statusDescLabelView;

    View entrustView;

    View systemMessageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target here makes any later unbind() call fail instead of clearing an already
      // cleared fragment again.
      target = null;
    }

    /**
     * For each clickable view the listener is detached through the saved view, because the field
     * it was also stored in is nulled in the same pass.
     */
    protected void unbind(T target) {
      target.chatLayout = null;
      chatMessageBtnView.setOnClickListener(null);
      target.chatbtn = null;
      deputeView.setOnClickListener(null);
      target.depute = null;
      target.viewStatus = null;
      target.date = null;
      target.threadPreview = null;
      target.deputeFragment = null;
      statusDescLabelView.setOnClickListener(null);
      target.statusDescLabel = null;
      target.statusNotifyBar = null;
      target.txtEntrustMessageTips = null;
      target.mStubNotificationTip = null;
      entrustView.setOnClickListener(null);
      target.mTvEntrust = null;
      target.mIbtnBack = null;
      target.mImgUnreadMessage = null;
      // systemMessageView has no matching field, so removing its listener is the only cleanup
      // needed for it.
      systemMessageView.setOnClickListener(null);
    }
  }
}
