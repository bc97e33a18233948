/*
 * Binds the pledge payment screen's banner image, two description texts and pay row to the
 * activity's fields, and routes a tap on the pay row to the activity's onClick. The returned
 * InnerUnbinder keeps the pay row so that unbind can remove its listener and clear every bound
 * field. bind must run after the layout is set, because each view is looked up by id in the
 * source.
 */
package com.taldetor.jzhf.ui.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class PayDidiCashPledgeActivity$$ViewBinder<T extends PayDidiCashPledgeActivity> implements ViewBinder<T> {
  /**
   * Each required view is found by id in source and cast to its field's type. A missing id or a
   * wrong widget type raises an exception that quotes the field description, so the layout ids and
   * the field types must stay in step.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mImgTakeBannerPayReward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_take_banner_pay_reward, "field 'mImgTakeBannerPayReward'"), R.id.img_take_banner_pay_reward, "field 'mImgTakeBannerPayReward'");
    target.mTvFreeCarDesc1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_free_car_desc1, "field 'mTvFreeCarDesc1'"), R.id.tv_free_car_desc1, "field 'mTvFreeCarDesc1'");
    target.mTvFreeCarDesc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_free_car_desc2, "field 'mTvFreeCarDesc2'"), R.id.tv_free_car_desc2, "field 'mTvFreeCarDesc2'");
    // The pay row is looked up once and reused for the field, the unbinder reference and the
    // listener, so all three hold the same view.
    view = (View) finder.findRequiredView(source, R.id.rela_go_pay, "field 'mRelaGoPay' and method 'onClick'");
    target.mRelaGoPay = (RelativeLayout) finder.castView(view, R.id.rela_go_pay, "field 'mRelaGoPay'");
    unbinder.relaGoPayView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can return an unbinder that does extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayDidiCashPledgeActivity> implements Unbinder {
    private T target;

    /**
     * Kept here because the row's listener must still be removed after the target's field is
     * cleared.
     */
    View relaGoPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling this a second time throws, because target is set to null after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImgTakeBannerPayReward = null;
      target.mTvFreeCarDesc1 = null;
      target.mTvFreeCarDesc2 = null;

      // Removing the listener drops the anonymous listener's reference to the target activity.
      relaGoPayView.setOnClickListener(null);
      target.mRelaGoPay = null;
    }
  }
}
