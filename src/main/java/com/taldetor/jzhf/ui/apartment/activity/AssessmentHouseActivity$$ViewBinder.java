/*
 * Looks up each required view of the activity by resource id, casts it where the field has a
 * specific widget type, and stores it on the target. The three clickable views send their clicks
 * through debounced listeners to the activity's single onClick method. bind returns an
 * InnerUnbinder that keeps those clickable views, so unbind can later detach their listeners and
 * null every field that bind set. Unbinding works once; a second call throws.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AssessmentHouseActivity$$ViewBinder<T extends AssessmentHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.include_register, "field 'includeRegister'");
    target.includeRegister = finder.castView(view, R.id.include_register, "field 'includeRegister'");
    view = finder.findRequiredView(source, R.id.text_get_more, "field 'textGetMore' and method 'onClick'");
    target.textGetMore = finder.castView(view, R.id.text_get_more, "field 'textGetMore'");
    // Kept on the unbinder so unbind can still reach this view to clear its listener.
    unbinder.textGetMoreView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_assess, "field 'btnAssess' and method 'onClick'");
    target.btnAssess = finder.castView(view, R.id.btn_assess, "field 'btnAssess'");
    unbinder.btnAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.linear_head_info, "field 'headInfo'");
    target.headInfo = view;
    view = finder.findRequiredView(source, R.id.layout_more_info, "field 'mMoreInfo'");
    target.mMoreInfo = view;
    view = finder.findRequiredView(source, R.id.nest_scroll_info_all, "field 'mMoreInfoTotal'");
    target.mMoreInfoTotal = view;
    view = finder.findRequiredView(source, R.id.linear_info_head, "field 'mInfoHead'");
    target.mInfoHead = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // btn_back has no field on the target, only a click handler, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AssessmentHouseActivity> implements Unbinder {
    private T target;

    View textGetMoreView;

    View btnAssessView;

    View btnBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeat call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind: clears the listeners on the three stored views and nulls each field bind
     * assigned.
     */
    protected void unbind(T target) {
      target.includeRegister = null;
      textGetMoreView.setOnClickListener(null);
      target.textGetMore = null;
      btnAssessView.setOnClickListener(null);
      target.btnAssess = null;
      target.headInfo = null;
      target.mMoreInfo = null;
      target.mMoreInfoTotal = null;
      target.mInfoHead = null;
      target.mTvTitle = null;
      btnBackView.setOnClickListener(null);
    }
  }
}
