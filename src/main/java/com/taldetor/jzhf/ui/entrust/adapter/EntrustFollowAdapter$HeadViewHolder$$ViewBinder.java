/*
 * Binds the five views of the head row's holder by resource id and hands back an unbinder that
 * clears them again. Each required view is looked up in the source and, where the field is typed,
 * cast to that type before it is assigned. The unbinder keeps the holder until unbind nulls every
 * bound field and drops its own reference.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EntrustFollowAdapter$HeadViewHolder$$ViewBinder<T extends EntrustFollowAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the same holder that the lookups below fill in, so it can later null
    // exactly these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.txtDetail = finder.castView(finder.findRequiredView(source, R.id.txt_detail, "field 'txtDetail'"), R.id.txt_detail, "field 'txtDetail'");
    // The divider field is a plain View, so no cast step is needed here.
    target.divider = finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.txtPush = finder.castView(finder.findRequiredView(source, R.id.txt_push, "field 'txtPush'"), R.id.txt_push, "field 'txtPush'");
    target.txtLook = finder.castView(finder.findRequiredView(source, R.id.txt_take_look, "field 'txtLook'"), R.id.txt_take_look, "field 'txtLook'");
    target.infoView = finder.castView(finder.findRequiredView(source, R.id.linear_info, "field 'infoView'"), R.id.linear_info, "field 'infoView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EntrustFollowAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is nulled after the first unbind, so a second call ends here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtDetail = null;
      target.divider = null;
      target.txtPush = null;
      target.txtLook = null;
      target.infoView = null;
    }
  }
}
