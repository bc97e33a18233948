/*
 * Connects AllHouseTypeViewActivity to its layout for ButterKnife. bind looks up each view by id
 * in the source, casts it and stores it in the activity's matching field. For the share,
 * collection, calculator and home views it also sets debounced click listeners that call the
 * activity's onClick or back. bind returns an InnerUnbinder that keeps those four clickable views
 * so unbind can later clear their listeners and null the activity's fields.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class AllHouseTypeViewActivity$$ViewBinder<T extends com.taldetor.jzhf.ui.newhouse.AllHouseTypeViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Goes through the protected createUnbinder hook so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field in the failure message that findRequiredView
    // raises when the id is not in the source.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_index_photo, "field 'tvIndexPhoto'");
    target.tvIndexPhoto = finder.castView(view, R.id.tv_index_photo, "field 'tvIndexPhoto'");
    view = finder.findRequiredView(source, R.id.tv_photo_count, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tv_photo_count, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // The view is also kept on the unbinder because unbind nulls target.imgShare and still has to
    // clear this listener.
    unbinder.imgShareView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_desc, "field 'tvHouseDesc'");
    target.tvHouseDesc = finder.castView(view, R.id.tv_house_desc, "field 'tvHouseDesc'");
    view = finder.findRequiredView(source, R.id.ckb_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = finder.castView(view, R.id.ckb_collection, "field 'tvCollection'");
    unbinder.tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_calculator, "field 'tvCalculator' and method 'onClick'");
    target.tvCalculator = finder.castView(view, R.id.tv_calculator, "field 'tvCalculator'");
    unbinder.tvCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_top_layout, "field 'relaTopLayout'");
    target.relaTopLayout = finder.castView(view, R.id.rela_top_layout, "field 'relaTopLayout'");
    view = finder.findRequiredView(source, R.id.rela_bottom_layout, "field 'relaBottomLayout'");
    target.relaBottomLayout = finder.castView(view, R.id.rela_bottom_layout, "field 'relaBottomLayout'");
    // home is bound only to a method and has no field on the activity, so the unbinder's homeView
    // is its only reference.
    view = finder.findRequiredView(source, R.id.home, "method 'back'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  /** Creates a unbinder for the specified target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that got a listener, so unbinding can undo exactly what bind
   * set up.
   */
  protected static class InnerUnbinder<T extends com.taldetor.jzhf.ui.newhouse.AllHouseTypeViewActivity>
      implements Unbinder {
    private T target;

    View imgShareView;

    View tvCollectionView;

    View tvCalculatorView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call throws instead of touching a
      // detached activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has run, because the protected overload needs the
      // target.
      this.target = null;
    }

    /**
     * Protected so a subclass can release more bindings. It nulls fields and detaches listeners in
     * the same order bind set them.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.tvIndexPhoto = null;
      target.tvPhotoCount = null;
      imgShareView.setOnClickListener(null);
      target.imgShare = null;
      target.tvHouseDesc = null;
      tvCollectionView.setOnClickListener(null);
      target.tvCollection = null;
      tvCalculatorView.setOnClickListener(null);
      target.tvCalculator = null;
      target.relaTopLayout = null;
      target.relaBottomLayout = null;
      homeView.setOnClickListener(null);
    }
  }
}
