/*
 * Wires the bounty dialog's views and click handling. bind finds each required view in the source
 * by id, casts it into the dialog's field and gives both buttons a debouncing click listener that
 * forwards to onViewClicked. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can later detach their listeners and null every field. bind must run after the layout is
 * set, because each lookup fails when its id is absent.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ChooseHouseBountyDialog$$ViewBinder<T extends ChooseHouseBountyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    View view;
    // The ImageButton field and its listener come from the view with id btn_cancel. onViewClicked
    // branches on that same id, so clicks on this view only dismiss.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnDetermine' and method 'onViewClicked'");
    target.mBtnDetermine = (ImageButton) finder.castView(view, R.id.btn_cancel, "field 'mBtnDetermine'");
    // Held apart from the target's field so unbind can still reach the view to remove its
    // listener.
    unbinder.mBtnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.btn_determine, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = (Button) finder.castView(view, R.id.btn_determine, "field 'mBtnCancel'");
    unbinder.mBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'"), R.id.linearLayout, "field 'mLinearLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the dialog until unbind runs. A null target marks bindings that were already cleared.
   */
  protected static class InnerUnbinder<T extends ChooseHouseBountyDialog> implements Unbinder {
    private T target;

    View mBtnDetermineView;

    View mBtnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes both click listeners so the views stop calling onViewClicked, then nulls every bound
     * field.
     */
    protected void unbind(final T target) {
      target.mTvTitle = null;
      mBtnDetermineView.setOnClickListener(null);
      target.mBtnDetermine = null;
      target.mRadioGroup = null;
      mBtnCancelView.setOnClickListener(null);
      target.mBtnCancel = null;
      target.mLinearLayout = null;
    }
  }
}
