/*
 * Binds seven view fields of a CheckBoxAndEditDialog by id and returns an InnerUnbinder that sets
 * them back to null. Each view is looked up with findRequiredView, which fails with the
 * description string if the id is absent, and is then cast into the matching field. The edit_other
 * view also gets a TextWatcher whose afterTextChanged calls the target's onMessageChanged, which
 * keeps the length counter in step with typing. The watcher and the view are stored on the
 * unbinder so unbind can detach that same listener.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class CheckBoxAndEditDialog$$ViewBinder<T extends CheckBoxAndEditDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the edit view and its watcher can be recorded on it during binding.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'mBtnDetermine'");
    target.mBtnDetermine = finder.castView(view, R.id.btn_determine, "field 'mBtnDetermine'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.txt_length, "field 'mTxtLength'");
    target.mTxtLength = finder.castView(view, R.id.txt_length, "field 'mTxtLength'");
    view = finder.findRequiredView(source, R.id.edit_other, "field 'mEditMessageBoard' and method 'onMessageChanged'");
    target.mEditMessageBoard = finder.castView(view, R.id.edit_other, "field 'mEditMessageBoard'");
    // Saved before the tv_desc lookup reuses the local view, so unbind removes the watcher from
    // the edit field and not from tv_desc.
    unbinder.view = view;
    // The watcher is stored in a field before it is added, so removeTextChangedListener later gets
    // the exact same instance.
    unbinder.viewWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Runs once per edit, after the change has been applied to the text.
        target.onMessageChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.viewWatcher);
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    return unbinder;
  }

  /** Creates the unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CheckBoxAndEditDialog> implements Unbinder {
    private T target;

    View view;

    TextWatcher viewWatcher;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Stops a second unbind, because target is set to null after the first one succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mBtnDetermine = null;
      target.mBtnCancel = null;
      target.mTxtTitle = null;
      target.mGridView = null;
      target.mTxtLength = null;
      ((TextView) view).removeTextChangedListener(viewWatcher);
      // The watcher was removed on the line above, so later edits no longer call onMessageChanged,
      // which would otherwise dereference the now-null mTxtLength.
      target.mEditMessageBoard = null;
      target.mTvDesc = null;
    }
  }
}
