/*
 * Wires the views of the personal-info form into the activity's fields and routes their events to
 * its methods, returning an unbinder that undoes both. bind looks up each required view by id,
 * casts it and stores it on the target, then attaches a text watcher or a debounced click listener
 * that forwards to the target. The views and watchers that get listeners are also kept on the
 * InnerUnbinder, so unbind can detach exactly those objects. unbind works only once after bind; a
 * second call throws IllegalStateException.
 */
package com.taldetor.jzhf.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
 * The bound type is the activity or any subclass of it, because the fields and handlers are
 * reached through T.
 */
public class CompletePersonalInfoActivity$$ViewBinder<T extends CompletePersonalInfoActivity> implements ViewBinder<T> {


    /**
     * Each description string passed to a lookup names the field and method being bound, for use
     * in the library's message when a view is absent.
     */
    @Override
    //将view 绑定到Activity中暴露的成员变量中去
    public Unbinder bind(final  Finder finder,final  T target, Object source) {

        // Created before any lookup, so each view can be recorded on it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        //可省去转换类型的过程 会自动判断 省去代码冗余
        View view;
        view=finder.findRequiredView(source, R.id.edit_name,"field 'mEditName' and method 'nameEditWatcher'");
        target.mEditName= finder.castView(view, R.id.edit_name, "field 'mEditName'");
        // The view and the exact watcher instance are both saved, because
        // removeTextChangedListener in unbind needs that same instance.
        unbinder.nameEditView=view;
        ((TextView)view).addTextChangedListener(unbinder.nameTextWatcher=
                new TextWatcher()
                {

                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    // Only onTextChanged forwards, passing the whole current text s to the
                    // activity; the before and after callbacks do nothing.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((CompletePersonalInfoActivity) target).nameEditWatcher(s, start, before,count);
                    }

                    @Override public void afterTextChanged(Editable editable)
    {
                    }
                });

        // Same pattern as the name field: save the view and watcher, forward each text change to
        // phoneEditWatcher.
        view=finder.findRequiredView(source, R.id.edit_phone,"field 'mEditPhone' and method 'phoneEditWatcher'");
        target.mEditPhone= finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
        unbinder.phoneEditView=view;
        ((TextView)view).addTextChangedListener(unbinder.phoneTextWatcher=
                new TextWatcher()
                {

                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((CompletePersonalInfoActivity) target).phoneEditWatcher(s, start, before,count);
                    }

                    @Override public void afterTextChanged(Editable editable)
                    {
                    }
                });

        // Same pattern again for the verification code, forwarded to authCodeEditWatcher.
        view=finder.findRequiredView(source, R.id.editAuthCodeReg,"field 'mEditAuthCodeReg' and method 'authCodeEditWatcher'");
        target.mEditAuthCodeReg= finder.castView(view, R.id.editAuthCodeReg, "field 'mEditAuthCodeReg'");
        unbinder.authCodeEditView=view;
        ((TextView)view).addTextChangedListener(unbinder.authCodeTextWatcher=
                new TextWatcher()
                {

                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((CompletePersonalInfoActivity) target).authCodeEditWatcher(s, start, before,count);
                    }

                    @Override public void afterTextChanged(Editable editable)
                    {
                    }
                });

        view=finder.findRequiredView(source, R.id.btn_getAuthCode,"field 'mBtnGetAuthCode' and method 'getAuthCode'");
        target.mBtnGetAuthCode= finder.castView(view, R.id.btn_getAuthCode, "field 'mBtnGetAuthCode'");
        unbinder.getAuthCodeView=view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap starts a
        // single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getAuthCode();
            }
        });

        // Login, head area and back button all forward to the one onClick(View), which chooses an
        // action by the view id.
        view=finder.findRequiredView(source, R.id.button_login,"field 'mButtonLogin' and method 'onClick'");
        target.mButtonLogin= finder.castView(view, R.id.button_login, "field 'mButtonLogin'");
        unbinder.loginView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The two head images get fields only, with no listener, so the unbinder keeps no
        // reference to them.
        view=finder.findRequiredView(source, R.id.img_head_bg,"field 'mImgHeadBg'");
        target.mImgHeadBg= finder.castView(view, R.id.img_head_bg, "field 'mImgHeadBg'");
        view=finder.findRequiredView(source, R.id.img_head,"field 'mImgHead'");
        target.mImgHead= finder.castView(view, R.id.img_head, "field 'mImgHead'");
        view=finder.findRequiredView(source, R.id.rela_head,"field 'mRelaHead' and method 'onClick'");
        target.mRelaHead= finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
        unbinder.relaHeadView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The back button has no field on the target; only its listener is bound, so only backView
        // is kept.
        view=finder.findRequiredView(source, R.id.img_back,"method 'onClick'");
        unbinder.backView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        return unbinder;
    }

    //创建一个具体的Unbinder 实现类
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Being protected, this can be overridden in a subclass binder to return an InnerUnbinder
        // subclass that clears more bindings.
        return new InnerUnbinder<>(target);
    }



    /**
     * Holds the target until unbind, plus every view and watcher that bind attached listeners to.
     */
    protected static class InnerUnbinder<T extends CompletePersonalInfoActivity> implements Unbinder {
        private T target;
        View nameEditView;
        View phoneEditView;
        View authCodeEditView;
        TextWatcher nameTextWatcher;
        TextWatcher phoneTextWatcher;
        TextWatcher authCodeTextWatcher;
        View getAuthCodeView;
        View loginView;
        View backView;
        View relaHeadView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings as already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the work so the guard above trips on any later call.
            target = null;
        }

        //解除Target 中的界面绑定
        protected void unbind(final  T target) {
            //界面解绑监听
            ((TextView) nameEditView).removeTextChangedListener(nameTextWatcher);
            // Each watcher is removed from the view it was added to, then the matching field on
            // the target is nulled.
            target. mEditName= null;

            ((TextView) phoneEditView).removeTextChangedListener(phoneTextWatcher);
            target. mEditPhone= null;

            ((TextView) authCodeEditView).removeTextChangedListener(authCodeTextWatcher);
            target. mEditAuthCodeReg= null;

            // Click listeners are detached by setting null, which drops the anonymous listeners
            // that hold the target.
            getAuthCodeView.setOnClickListener(null);
            target. mBtnGetAuthCode= null;

            loginView.setOnClickListener(null);
            target. mButtonLogin= null;

            // The image fields are only nulled, as bind put no listener on them.
            target. mImgHeadBg= null;

            target. mImgHead= null;

            relaHeadView.setOnClickListener(null);
            target. mRelaHead= null;

            // backView has no target field, so only its listener is cleared.
            backView.setOnClickListener(null);
        }
    }
}
