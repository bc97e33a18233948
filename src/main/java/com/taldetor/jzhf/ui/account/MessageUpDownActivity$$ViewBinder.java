/*
 * Binds the notification-settings screen's views into the activity's fields, hooks the close and
 * check rows to their methods, and returns an unbinder that reverses this. Only the two clickable
 * views are kept on the unbinder, so their listeners can be removed later; the two check icons and
 * the status bar view are just assigned. unbind works once and throws on a second call, because it
 * drops its target.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MessageUpDownActivity$$ViewBinder<T extends MessageUpDownActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.igv_close, "field 'mIgvClose' and method 'close'");
    target.mIgvClose = finder.castView(view, R.id.igv_close, "field 'mIgvClose'");
    unbinder.igvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mRlCheck' and method 'check'");
    target.mRlCheck = finder.castView(view, R.id.rl_check, "field 'mRlCheck'");
    unbinder.rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = finder.findRequiredView(source, R.id.igv_check_close, "field 'mIgvCheckClose'");
    target.mIgvCheckClose = finder.castView(view, R.id.igv_check_close, "field 'mIgvCheckClose'");
    view = finder.findRequiredView(source, R.id.igv_check_open, "field 'mIgvCheckOpen'");
    target.mIgvCheckOpen = finder.castView(view, R.id.igv_check_open, "field 'mIgvCheckOpen'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The status bar field is a plain View, so it is assigned without a cast.
    target.statusBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageUpDownActivity> implements Unbinder {
    private T target;

    View igvCloseView;

    View rlCheckView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared only after the subclass hook has run, so an exception inside
      // unbind(T) leaves the bindings counted as still live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      igvCloseView.setOnClickListener(null);
      target.mIgvClose = null;

      rlCheckView.setOnClickListener(null);
      target.mRlCheck = null;

      target.mIgvCheckClose = null;
      target.mIgvCheckOpen = null;
      target.statusBar = null;
    }
  }
}
