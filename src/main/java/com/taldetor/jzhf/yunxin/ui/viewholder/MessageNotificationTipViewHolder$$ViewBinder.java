/*
 * Butter Knife binder for the notification-tip holder. bind looks up two required views by id on
 * the source and stores them in the target's public fields. The unbinder it returns clears those
 * fields again.
 */
package com.taldetor.jzhf.yunxin.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MessageNotificationTipViewHolder$$ViewBinder<T extends MessageNotificationTipViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.layout_notification_message_tip, "field 'mLayoutNotificationMessageTip'");
    target.mLayoutNotificationMessageTip = view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose'");
    target.mBtnClose = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageNotificationTipViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding works once: the target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLayoutNotificationMessageTip = null;
      target.mBtnClose = null;
    }
  }
}
