/*
 * Connects an EntrustDialog to its layout. bind finds each required view by id, casts it and
 * stores it in the dialog's package-visible fields, then routes both button clicks to the dialog's
 * onClick. It returns an InnerUnbinder that keeps the two button views, so unbind can later null
 * the dialog's fields and remove the click listeners. If a view is missing from the source,
 * findRequiredView throws, naming the field or method in its message.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class EntrustDialog$$ViewBinder<T extends com.taldetor.jzhf.ui.entrust.widget.EntrustDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    EntrustDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.cbOne = finder.castView(finder.findRequiredView(source, R.id.cb_one, "field 'cbOne'"), R.id.cb_one, "field 'cbOne'");
    target.cbTwo = finder.castView(finder.findRequiredView(source, R.id.cb_two, "field 'cbTwo'"), R.id.cb_two, "field 'cbTwo'");
    target.cbThree = finder.castView(finder.findRequiredView(source, R.id.cb_three, "field 'cbThree'"), R.id.cb_three, "field 'cbThree'");
    target.cbFour = finder.castView(finder.findRequiredView(source, R.id.cb_four, "field 'cbFour'"), R.id.cb_four, "field 'cbFour'");
    target.editOther = finder.castView(finder.findRequiredView(source, R.id.edit_other, "field 'editOther'"), R.id.edit_other, "field 'editOther'");
    target.text_count = finder.castView(finder.findRequiredView(source, R.id.text_count, "field 'text_count'"), R.id.text_count, "field 'text_count'");
    unbinder.btnCancel = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view, and
    // the same handler serves both buttons, so onClick tells them apart by id.
    unbinder.btnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.btnDetermine = finder.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    unbinder.btnDetermine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass may return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.entrust.widget.EntrustDialog> implements Unbinder {
    private T target;

    View btnCancel;

    View btnDetermine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cbOne = null;
      target.cbTwo = null;
      target.cbThree = null;
      target.cbFour = null;
      target.editOther = null;
      target.text_count = null;

      // Clearing the listeners drops the anonymous click handlers that hold the target.
      btnCancel.setOnClickListener(null);
      btnDetermine.setOnClickListener(null);
    }
  }
}
