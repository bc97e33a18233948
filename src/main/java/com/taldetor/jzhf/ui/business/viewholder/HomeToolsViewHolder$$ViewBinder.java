/*
 * Connects a HomeToolsViewHolder to its view. It finds the grid by R.id.gridview_tools, casts it
 * into mGridViewTools, and sends every item click to navigateToActivity with the clicked position.
 * The returned InnerUnbinder keeps the grid so a later unbind can remove the listener and clear
 * the field.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.view.View;

import butterknife.internal.Finder;

import com.taldetor.jzhf.R;

/**
 * Binding throws if R.id.gridview_tools is absent from the view, because the view is required.
 */
public class HomeToolsViewHolder$$ViewBinder<T extends com.taldetor.jzhf.ui.business.viewholder.HomeToolsViewHolder> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder receives
    // the same target the views are bound into.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gridview_tools, "field 'mGridViewTools' and method 'navigateToActivity'");
    target.mGridViewTools = finder.castView(view, R.id.gridview_tools, "field 'mGridViewTools'");
    // Kept so unbind can reach the grid even after target.mGridViewTools has been nulled.
    unbinder.gridviewToolsView = view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(android.widget.AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and row id are dropped, so
        // navigateToActivity resolves the item through its adapter.
        target.navigateToActivity(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.business.viewholder.HomeToolsViewHolder> implements butterknife.Unbinder {
    private T target;

    View gridviewToolsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already released, so a second unbind fails instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the field is cleared, because the anonymous listener holds
     * the target and would otherwise keep it reachable from the grid.
     */
    protected void unbind(T target) {
      ((android.widget.AdapterView<?>) gridviewToolsView).setOnItemClickListener(null);

      target.mGridViewTools = null;
    }
  }
}
