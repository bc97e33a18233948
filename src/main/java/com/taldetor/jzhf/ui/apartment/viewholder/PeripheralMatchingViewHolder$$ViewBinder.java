/*
 * Connects the image view and the description text of a layout to a PeripheralMatchingViewHolder;
 * both ids are required, so a missing one makes bind fail. The unbinder nulls both fields on its
 * first unbind and throws if unbind is called again.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PeripheralMatchingViewHolder$$ViewBinder<T extends PeripheralMatchingViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imag_peripheral, "field 'imagPeripheral'");
    target.imagPeripheral = finder.castView(view, R.id.imag_peripheral, "field 'imagPeripheral'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PeripheralMatchingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.imagPeripheral = null;
      target.textDesc = null;
    }
  }
}
