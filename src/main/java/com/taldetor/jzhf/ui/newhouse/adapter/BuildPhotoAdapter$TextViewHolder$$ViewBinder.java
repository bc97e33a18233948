/*
 * Binds the name text view of a section header holder from its row view through ButterKnife, and
 * returns an unbinder that clears it again. R.id.txt_name must exist in the row layout, because
 * the lookup is required. The unbinder clears the field once, and any later call throws.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class BuildPhotoAdapter$TextViewHolder$$ViewBinder<T extends BuildPhotoAdapter.TextViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The string is used only to name the field if the required view is absent.
    target.txtName = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildPhotoAdapter.TextViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so repeated calls fail fast instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtName = null;
    }
  }
}
