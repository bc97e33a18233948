/*
 * Binds the register-house page's banner image, banner container, list and details text to the
 * activity's fields, and routes taps on the details text to findOutTheDetails. The InnerUnbinder
 * keeps the details view so that unbind can remove its listener and clear all four fields.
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
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;

public class RegisterHouseActivity$$ViewBinder<T extends RegisterHouseActivity> implements ViewBinder<T> {
  /**
   * Each field's view is looked up by id and cast; a missing view or a wrong type throws with the
   * quoted field description.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mImgBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_banner, "field 'mImgBanner'"), R.id.img_banner, "field 'mImgBanner'");
    target.mRelaBanner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_banner, "field 'mRelaBanner'"), R.id.rela_banner, "field 'mRelaBanner'");
    target.mListView = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
    // The details view is looked up once and used for the field, the unbinder reference and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_find_out_the_details, "field 'mTvFindOutTheDetails' and method 'findOutTheDetails'");
    target.mTvFindOutTheDetails = (TextView) finder.castView(view, R.id.tv_find_out_the_details, "field 'mTvFindOutTheDetails'");
    unbinder.findOutTheDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findOutTheDetails();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterHouseActivity> implements Unbinder {
    private T target;

    View findOutTheDetailsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImgBanner = null;
      target.mRelaBanner = null;
      target.mListView = null;

      // The listener is removed first, so the details view no longer holds the activity once the
      // fields are cleared.
      findOutTheDetailsView.setOnClickListener(null);
      target.mTvFindOutTheDetails = null;
    }
  }
}
