/*
 * Binds the login screen's views from the inflated layout into the activity's fields, wires click
 * handlers, and returns an unbinder that later undoes both. bind looks up each id as a required
 * view and casts it to the field's type. For the three buttons it also keeps the view on the
 * unbinder and attaches a debounced listener. The two buttons routed to login pass the clicked
 * view, so the activity can tell them apart by id. The unbinder works once: unbind clears
 * listeners and fields, then drops its target so a second call throws.
 */
package com.taldetor.jzhf.ui.account;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class LoginActivityForWeChat$$ViewBinder<T extends LoginActivityForWeChat> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound; the
    // pager, container and dot get no listener and are not stored.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_ali_login, "field 'mBtnAliLogin' and method 'onViewClicked'");
    target.mBtnAliLogin = finder.castView(view, R.id.btn_ali_login, "field 'mBtnAliLogin'");
    unbinder.btnAliLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This button and the mobile button both call login with the clicked view, and login
        // switches on the view's id to pick the route.
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mobile_login, "field 'btnMobileLogin' and method 'login'");
    target.btnMobileLogin = finder.castView(view, R.id.btn_mobile_login, "field 'btnMobileLogin'");
    unbinder.btnMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.linear_container, "field 'mLinearContainer'");
    target.mLinearContainer = finder.castView(view, R.id.linear_container, "field 'mLinearContainer'");
    view = finder.findRequiredView(source, R.id.image_choose_point, "field 'mImageChoosePoint'");
    target.mImageChoosePoint = finder.castView(view, R.id.image_choose_point, "field 'mImageChoosePoint'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subtype that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivityForWeChat> implements Unbinder {
    private T target;

    View btnAliLoginView;

    View btnLoginView;

    View btnMobileLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the fields, since the fields are
     * nulled alongside.
     */
    protected void unbind(T target) {
      btnAliLoginView.setOnClickListener(null);
      target.mBtnAliLogin = null;

      btnLoginView.setOnClickListener(null);
      target.mBtnLogin = null;

      btnMobileLoginView.setOnClickListener(null);
      target.btnMobileLogin = null;

      target.mViewPager = null;
      target.mLinearContainer = null;
      target.mImageChoosePoint = null;
    }
  }
}
