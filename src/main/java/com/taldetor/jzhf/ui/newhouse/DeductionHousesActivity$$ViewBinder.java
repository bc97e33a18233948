/*
 * Binds the view fields of DeductionHousesActivity from the inflated layout and wires two click
 * listeners. It returns an unbinder that later clears them. bind looks up each required view by id
 * and casts it into the target field. For the two clickable views it also keeps the raw View in
 * the unbinder, so that unbind can detach the listener. The unbinder holds the target until its
 * first unbind call, and any later call throws.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class DeductionHousesActivity$$ViewBinder<T extends DeductionHousesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same View is cast into ivBanner and also stored in the unbinder, because unbind needs
    // the View itself to remove the listener after the field is nulled.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    unbinder.ivBannerView = view;
    // Both clickable views forward to the same target.onClick, which tells the banner and the
    // rebate button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.toolbarActionbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    // The rebate button follows the same pattern as the banner: cast, remember the View, attach a
    // debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_rebate_type, "field 'btnRebateType' and method 'onClick'");
    target.btnRebateType = finder.castView(view, R.id.btn_rebate_type, "field 'btnRebateType'");
    unbinder.btnRebateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.load_dataView, "field 'refreshLayout'"), R.id.load_dataView, "field 'refreshLayout'");
    return unbinder;
  }

  /** Creates the unbinder to be used for each instance of the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeductionHousesActivity> implements Unbinder {
    private T target;

    View ivBannerView;

    View btnRebateTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target after its first run, so this check makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivBannerView.setOnClickListener(null);
      target.ivBanner = null;
      target.listView = null;
      target.toolbarActionbar = null;
      btnRebateTypeView.setOnClickListener(null);
      target.btnRebateType = null;
      target.scrollView = null;
      target.refreshLayout = null;
    }
  }
}
