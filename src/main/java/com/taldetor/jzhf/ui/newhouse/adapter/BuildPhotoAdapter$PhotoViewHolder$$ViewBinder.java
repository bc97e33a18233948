/*
 * Binds the grid view of a photo row holder from its row view through ButterKnife's Finder, and
 * returns an unbinder that clears that field again. The lookup is required, so the row layout must
 * contain R.id.grid_view. Unbinding is one-shot: the unbinder drops its target after the first
 * call.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildPhotoAdapter$PhotoViewHolder$$ViewBinder<T extends BuildPhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string only names the field in the error raised when a required view is
    // missing.
    target.gridViewForScrollView = finder.castView(finder.findRequiredView(source, R.id.grid_view, "field 'gridViewForScrollView'"), R.id.grid_view, "field 'gridViewForScrollView'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildPhotoAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gridViewForScrollView = null;
    }
  }
}
