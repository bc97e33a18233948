/*
 * Connects a ChoiceMessageTypeDialog to its inflated layout, and later disconnects it. bind looks
 * up the three buttons, the description text view and the close image in the source. It stores the
 * buttons and the text view in the dialog's fields, and sends clicks on the buttons and the close
 * image to im, hideCall, call and closeWindow. The clickable views are also kept in an
 * InnerUnbinder, whose unbind clears their listeners and nulls the dialog's fields, and which
 * works only once per bind.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChoiceMessageTypeDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, so every id here must exist
    // there; the quoted text is used only in that error message.
    view = finder.findRequiredView(source, R.id.btn_im, "field 'mBtnIM' and method 'im'");
    target.mBtnIM = finder.castView(view, R.id.btn_im, "field 'mBtnIM'");
    unbinder.btnImView = view;
    // The debouncing listener drops further clicks until the main thread has handled this one, so
    // a quick double tap does not call im twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.im();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hide_call, "field 'mBtnHideCall' and method 'hideCall'");
    target.mBtnHideCall = finder.castView(view, R.id.btn_hide_call, "field 'mBtnHideCall'");
    unbinder.btnHideCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideCall();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'call'");
    target.mBtnCall = finder.castView(view, R.id.btn_call, "field 'mBtnCall'");
    unbinder.btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    // The description view gets a field but no click handler, so the unbinder does not store it.
    target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    // The close image has a click handler but no field in the dialog, so the stored view is the
    // only handle for clearing its listener later.
    view = finder.findRequiredView(source, R.id.img_close, "method 'closeWindow'");
    unbinder.imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWindow();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog> implements Unbinder {
    private T target;

    View btnImView;

    View btnHideCallView;

    View btnCallView;

    View imgCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared on the stored views and not through the dialog's fields, which is why
     * the close image can be cleared too.
     */
    protected void unbind(T target) {
      btnImView.setOnClickListener(null);
      target.mBtnIM = null;
      btnHideCallView.setOnClickListener(null);
      target.mBtnHideCall = null;
      btnCallView.setOnClickListener(null);
      target.mBtnCall = null;
      target.mTvDesc = null;
      imgCloseView.setOnClickListener(null);
    }
  }
}
