/*
 * Connects a MortgageActivity to its inflated layout with Butterknife. bind looks up each required
 * view by resource id, casts it into the activity's field, and attaches click listeners to the
 * apply, share and back views. Those three views are also kept on the returned InnerUnbinder, so a
 * later unbind can detach their listeners and null every field that bind set. Call bind once the
 * layout exists, and call unbind at most once after it.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class MortgageActivity$$ViewBinder<T extends MortgageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout missing any of these ids stops binding instead of leaving a null field.
    target.mortgagePrice = finder.castView(finder.findRequiredView(source, R.id.txt_mortgage_price, "field 'mortgagePrice'"), R.id.txt_mortgage_price, "field 'mortgagePrice'");
    target.txtBuildInfo = finder.castView(finder.findRequiredView(source, R.id.txt_build_info, "field 'txtBuildInfo'"), R.id.txt_build_info, "field 'txtBuildInfo'");
    target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.editPhone = finder.castView(finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"), R.id.edit_phone, "field 'editPhone'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = finder.castView(view, R.id.btn_apply, "field 'mBtnApply'");
    unbinder.applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The apply button goes to the no-argument overload, which validates and submits the form.
        // Share and back use the View overload, which switches on the view id.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtFeature1 = finder.castView(finder.findRequiredView(source, R.id.txt_mortgage_feature1, "field 'mTxtFeature1'"), R.id.txt_mortgage_feature1, "field 'mTxtFeature1'");
    target.mTxtFeature2 = finder.castView(finder.findRequiredView(source, R.id.txt_mortgage_feature2, "field 'mTxtFeature2'"), R.id.txt_mortgage_feature2, "field 'mTxtFeature2'");
    target.mTxtFeature3 = finder.castView(finder.findRequiredView(source, R.id.txt_mortgage_feature3, "field 'mTxtFeature3'"), R.id.txt_mortgage_feature3, "field 'mTxtFeature3'");
    target.mTxtSubTitle = finder.castView(finder.findRequiredView(source, R.id.txt_subtitle, "field 'mTxtSubTitle'"), R.id.txt_subtitle, "field 'mTxtSubTitle'");
    target.mTxtHouseType = finder.castView(finder.findRequiredView(source, R.id.txt_house_type, "field 'mTxtHouseType'"), R.id.txt_house_type, "field 'mTxtHouseType'");
    // The back view has no field on the target. It is kept only on the unbinder so its listener
    // can be cleared.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MortgageActivity> implements Unbinder {
    private T target;

    View applyView;

    View shareView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding happens only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: fields are nulled and the listeners on the three stored views are removed. A
     * subclass supplied through createUnbinder can extend this.
     */
    protected void unbind(T target) {
      target.mortgagePrice = null;
      target.txtBuildInfo = null;
      target.editName = null;
      target.editPhone = null;
      target.mTvTitle = null;
      applyView.setOnClickListener(null);
      target.mBtnApply = null;
      shareView.setOnClickListener(null);
      target.mTvShare = null;
      target.mTxtFeature1 = null;
      target.mTxtFeature2 = null;
      target.mTxtFeature3 = null;
      target.mTxtSubTitle = null;
      target.mTxtHouseType = null;
      backView.setOnClickListener(null);
    }
  }
}
