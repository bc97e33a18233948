/*
 * Connects the activity's layout views to its fields and handlers, and later undoes that. bind
 * looks up each required view in source through the Finder, casts it to the type of the matching
 * activity field, and attaches a DebouncingOnClickListener or a focus listener that calls back
 * into the activity. Views that get a listener are also kept in an InnerUnbinder, which bind
 * returns. Calling unbind on it removes those listeners and nulls the activity's fields; a second
 * call throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

/**
 * Every field and method reached through target is in the same package, so none of them can be
 * private in the activity.
 */
public class ModifyPersonalnfoActivity$$ViewBinder<T extends ModifyPersonalnfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is found; subclasses can override createUnbinder to supply their own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method so the error points at this binding.
    view = finder.findRequiredView(source, R.id.rela_changeUserHeadImg, "field 'relaChangeUserHeadImg' and method 'setRela_changeUserHeadImg'");
    target.relaChangeUserHeadImg = finder.castView(view, R.id.rela_changeUserHeadImg, "field 'relaChangeUserHeadImg'");
    unbinder.relaChangeUserHeadImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a rapid double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRela_changeUserHeadImg();
      }
    });
    view = finder.findRequiredView(source, R.id.rela_changeUserSex, "field 'relaChangeUserSex' and method 'setRela_changeUserSex'");
    target.relaChangeUserSex = finder.castView(view, R.id.rela_changeUserSex, "field 'relaChangeUserSex'");
    unbinder.relaChangeUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRela_changeUserSex();
      }
    });
    // Fields with no handler are looked up, cast and assigned in one step and are not kept on the
    // unbinder, since there is no listener to remove later.
    target.imgUserHeader = finder.castView(finder.findRequiredView(source, R.id.personal_info_user_img, "field 'imgUserHeader'"), R.id.personal_info_user_img, "field 'imgUserHeader'");
    target.tvUserSex = finder.castView(finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'"), R.id.tv_user_sex, "field 'tvUserSex'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.edt_changeUserName, "field 'userNameText' and method 'focusUserName'");
    target.userNameText = finder.castView(view1, R.id.edt_changeUserName, "field 'userNameText'");
    unbinder.edtChangeUserNameView = view1;
    // Focus changes are not debounced, and the boolean argument is ignored, so focusUserName runs
    // both when the field gains focus and when it loses it.
    view1.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p1, boolean p2) {
        target.focusUserName();
      }
    });
    target.userMobile = finder.castView(finder.findRequiredView(source, R.id.edt_changeUserPhoneNum, "field 'userMobile'"), R.id.edt_changeUserPhoneNum, "field 'userMobile'");
    View view2;
    view2 = finder.findRequiredView(source, R.id.edt_changeUserAge, "field 'userAgeText' and method 'setBirthday'");
    target.userAgeText = finder.castView(view2, R.id.edt_changeUserAge, "field 'userAgeText'");
    unbinder.edtChangeUserAgeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthday();
      }
    });
    View view3;
    view3 = finder.findRequiredView(source, R.id.action_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view3, R.id.action_save, "field 'tvSave'");
    unbinder.actionSaveView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // statusBar is declared as a plain View, so it needs no cast.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mPhoneLabel = finder.castView(finder.findRequiredView(source, R.id.phone_label, "field 'mPhoneLabel'"), R.id.phone_label, "field 'mPhoneLabel'");
    View view4;
    // Rows bound only for a click have no activity field; the view is stored on the unbinder alone
    // so unbind can still clear its listener.
    view4 = finder.findRequiredView(source, R.id.rela_changeUserPhoneNum, "method 'setRela_changeUserPhoneNum'");
    unbinder.relaChangeUserPhoneNumView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRela_changeUserPhoneNum();
      }
    });
    View view5;
    view5 = finder.findRequiredView(source, R.id.rela_system_change_pwd, "method 'changePwd'");
    unbinder.relaSystemChangePwdView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    View view6;
    view6 = finder.findRequiredView(source, R.id.rela_cancellation_service, "method 'cancellationService'");
    unbinder.relaCancellationServiceView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellationService();
      }
    });
    View view7;
    view7 = finder.findRequiredView(source, R.id.rela_system_login_out, "method 'loginOut'");
    unbinder.relaSystemLoginOutView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // The returned Unbinder is the caller's only handle for clearing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nine views that received a listener; bind sets each of these view
   * fields once.
   */
  protected static class InnerUnbinder<T extends ModifyPersonalnfoActivity> implements Unbinder {
    private T target;

    View relaChangeUserHeadImgView;

    View relaChangeUserSexView;

    View edtChangeUserNameView;

    View edtChangeUserAgeView;

    View actionSaveView;

    View relaChangeUserPhoneNumView;

    View relaSystemChangePwdView;

    View relaCancellationServiceView;

    View relaSystemLoginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the hook has run, so the hook still receives the activity.
      target = null;
    }

    /**
     * Listeners are removed from the stored views, and the activity's bound fields are nulled. The
     * phone, password, cancellation and logout rows have only their listeners cleared, because
     * they have no activity field.
     */
    protected void unbind(T target) {
      relaChangeUserHeadImgView.setOnClickListener(null);
      target.relaChangeUserHeadImg = null;
      relaChangeUserSexView.setOnClickListener(null);
      target.relaChangeUserSex = null;
      target.imgUserHeader = null;
      target.tvUserSex = null;
      edtChangeUserNameView.setOnFocusChangeListener(null);
      target.userNameText = null;
      target.userMobile = null;
      edtChangeUserAgeView.setOnClickListener(null);
      target.userAgeText = null;
      actionSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.statusBar = null;
      target.mPhoneLabel = null;
      relaChangeUserPhoneNumView.setOnClickListener(null);
      relaSystemChangePwdView.setOnClickListener(null);
      relaCancellationServiceView.setOnClickListener(null);
      relaSystemLoginOutView.setOnClickListener(null);
    }
  }
}
