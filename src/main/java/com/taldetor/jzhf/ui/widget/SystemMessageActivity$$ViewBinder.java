/*
 * Binds the five view fields of a SystemMessageActivity to views looked up by resource id, and
 * returns an object that clears them again. bind asks the Finder for each required view, casts it
 * to the field's type and stores it on the target. createUnbinder is the hook that supplies the
 * InnerUnbinder, which holds the target until unbind is called once.
 */
package com.taldetor.jzhf.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;

/**
 * 系统消息功能
 */

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string names the field, so the Finder can report which binding failed when
    // the id is not found in source.
    view = (View) finder.findRequiredView(source, R.id.system_message_layout, "field 'systemMessageLayout'");
    target.systemMessageLayout = (FrameLayout) finder.castView(view, R.id.system_message_layout, "field 'systemMessageLayout'");
    view = (View) finder.findRequiredView(source, R.id.im_system_message_lv, "field 'listSystemMessage'");
    target.listSystemMessage = (ListView) finder.castView(view, R.id.im_system_message_lv, "field 'listSystemMessage'");
    view = (View) finder.findRequiredView(source, R.id.im_system_message_nocontent, "field 'noContent'");
    target.noContent = (TextView) finder.castView(view, R.id.im_system_message_nocontent, "field 'noContent'");
    view = (View) finder.findRequiredView(source, R.id.rotate_header_grid_view_frame, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.rotate_header_grid_view_frame, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // No cast step is needed here because statusBar is declared as a plain View.
    target.statusBar = view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, leaving the activity with no references to
     * the bound views.
     */
    protected void unbind(T target) {
      target.systemMessageLayout = null;
      target.listSystemMessage = null;
      target.noContent = null;
      target.refreshLayout = null;
      target.statusBar = null;
    }
  }
}
