/*
 * Wires an AppealEditDialog to its layout views by id and returns an Unbinder that later clears
 * those references. bind looks up five required views from the source and casts each into the
 * matching target field. On the edit_other view it also attaches a TextWatcher that calls the
 * target's onMessageChanged after every edit. The watcher and the view it is attached to are kept
 * on the InnerUnbinder, so unbind detaches exactly that listener; only the unbinder returned by
 * the same bind call can do this.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AppealEditDialog$$ViewBinder<T extends AppealEditDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the edit view and its watcher can be stored on
    // it while binding proceeds.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'mBtnDetermine'");
    target.mBtnDetermine = finder.castView(view, R.id.btn_determine, "field 'mBtnDetermine'");
    // The description names both the field and the callback, because a missing edit_other view
    // breaks both bindings.
    view = finder.findRequiredView(source, R.id.edit_other, "field 'mEditOther' and method 'onMessageChanged'");
    target.mEditOther = finder.castView(view, R.id.edit_other, "field 'mEditOther'");
    // The local view is reused for every lookup, so the edit view is saved here before the next
    // findRequiredView overwrites it.
    unbinder.view = view;
    ((TextView) view).addTextChangedListener(unbinder.viewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards; by then the Editable holds the final text, so the
        // counter reads the updated length.
        target.onMessageChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'");
    target.mTxtLength = finder.castView(view, R.id.txt_length, "field 'mTxtLength'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppealEditDialog> implements Unbinder {
    private T target;

    View view;

    TextWatcher viewTextWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same instance fails here, because target is set to null after the
      // first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mBtnDetermine = null;
      ((TextView) view).removeTextChangedListener(viewTextWatcher);
      // The listener has already been detached on the line above, so dropping these references
      // leaves no watcher calling into the cleared target.
      viewTextWatcher = null;
      view = null;
      target.mEditOther = null;
      target.mTxtLength = null;
      target.mBtnSubmit = null;
    }
  }
}
