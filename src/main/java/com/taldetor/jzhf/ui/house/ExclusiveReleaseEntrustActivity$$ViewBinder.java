/*
 * Binds the activity's views and click handlers once its layout is set. bind looks up each
 * required view in the source by id, casts it into the matching field on the target, and gives the
 * clickable rows and buttons debouncing listeners. Those listeners call the target's
 * onClickedModify or onViewClicked. Each clickable view is also kept in an InnerUnbinder, so
 * unbind can later detach the listeners and null the target's fields. The returned Unbinder is
 * single-use: a second unbind call throws.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ExclusiveReleaseEntrustActivity$$ViewBinder<T extends ExclusiveReleaseEntrustActivity>
        implements ViewBinder<T> {
  /**
   * Runs in a fixed order of lookups, each through findRequiredView, which fails for a missing id.
   * The quoted text names the field and method being bound, so that failure says which binding
   * broke.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.linear_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.txt_expected_area, "field 'mExpectedAreaTxt'");
    target.mExpectedAreaTxt = finder.castView(view, R.id.txt_expected_area, "field 'mExpectedAreaTxt'");
    view = finder.findRequiredView(source, R.id.linear_expected_area, "field 'mExpectedAreaView' and method 'onClickedModify'");
    target.mExpectedAreaView = finder.castView(view, R.id.linear_expected_area, "field 'mExpectedAreaView'");
    // The row is kept on the unbinder because the target field is nulled on unbind, yet the
    // listener still has to be removed from this same view.
    unbinder.linearExpectedAreaView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap
    // cannot open a modify screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedModify(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_house_type, "field 'mHouseTypeTxt'");
    target.mHouseTypeTxt = finder.castView(view, R.id.txt_house_type, "field 'mHouseTypeTxt'");
    view = finder.findRequiredView(source, R.id.linear_house_type, "field 'mHouseTypeView' and method 'onClickedModify'");
    target.mHouseTypeView = finder.castView(view, R.id.linear_house_type, "field 'mHouseTypeView'");
    unbinder.linearHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedModify(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_built_area, "field 'mBuiltAreaTxt'");
    target.mBuiltAreaTxt = finder.castView(view, R.id.txt_built_area, "field 'mBuiltAreaTxt'");
    view = finder.findRequiredView(source, R.id.linear_built_area, "field 'mBuiltAreaView' and method 'onClickedModify'");
    target.mBuiltAreaView = finder.castView(view, R.id.linear_built_area, "field 'mBuiltAreaView'");
    unbinder.linearBuiltAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedModify(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_purchase_budget, "field 'mPurchaseBudgetTxt'");
    target.mPurchaseBudgetTxt = finder.castView(view, R.id.txt_purchase_budget, "field 'mPurchaseBudgetTxt'");
    view = finder.findRequiredView(source, R.id.linear_purchase_budget, "field 'mPurchaseBudgetView' and method 'onClickedModify'");
    target.mPurchaseBudgetView = finder.castView(view, R.id.linear_purchase_budget, "field 'mPurchaseBudgetView'");
    unbinder.linearPurchaseBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedModify(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agency_fee, "field 'mAgencyFeeTxt'");
    target.mAgencyFeeTxt = finder.castView(view, R.id.txt_agency_fee, "field 'mAgencyFeeTxt'");
    view = finder.findRequiredView(source, R.id.linear_agency_fee, "field 'mAgencyFeeView' and method 'onClickedModify'");
    target.mAgencyFeeView = finder.castView(view, R.id.linear_agency_fee, "field 'mAgencyFeeView'");
    unbinder.linearAgencyFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickedModify(p0);
      }
    });
    // The next-step button and the back image share onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound only for its click, so no target field is set and only the unbinder
    // keeps the view.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass while bind
   * stays the same.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that got a click listener. The target is set to null after
   * the first unbind, and that null marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ExclusiveReleaseEntrustActivity> implements Unbinder {
    private T target;

    View linearExpectedAreaView;

    View linearHouseTypeView;

    View linearBuiltAreaView;

    View linearPurchaseBudgetView;

    View linearAgencyFeeView;

    View btnNextStepView;

    View imgBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The guard makes a second call throw instead of touching views that were already released.
     * Nulling the target afterwards is what arms that guard.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each listener is detached and each bound field nulled. The back image has no
     * field, so only its listener is cleared.
     */
    protected void unbind(T target) {
      target.mTitleText = null;
      target.mExpectedAreaTxt = null;
      linearExpectedAreaView.setOnClickListener(null);
      target.mExpectedAreaView = null;
      target.mHouseTypeTxt = null;
      linearHouseTypeView.setOnClickListener(null);
      target.mHouseTypeView = null;
      target.mBuiltAreaTxt = null;
      linearBuiltAreaView.setOnClickListener(null);
      target.mBuiltAreaView = null;
      target.mPurchaseBudgetTxt = null;
      linearPurchaseBudgetView.setOnClickListener(null);
      target.mPurchaseBudgetView = null;
      target.mAgencyFeeTxt = null;
      linearAgencyFeeView.setOnClickListener(null);
      target.mAgencyFeeView = null;
      btnNextStepView.setOnClickListener(null);
      target.btnNextStep = null;
      imgBackView.setOnClickListener(null);
    }
  }
}
