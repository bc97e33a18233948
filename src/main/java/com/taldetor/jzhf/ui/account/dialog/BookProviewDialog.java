/*
 * Dialog that collects a name, a phone number and a verification code and hands them to listeners
 * set by the caller. Once onCreate binds the views, the code button passes the typed phone to
 * AuthCodeOnClickListener, or reports that it is empty. The commit button passes all three fields,
 * unchecked, to CommitOnClickListener. startCountDown locks the code button behind an Rx
 * subscription stored in subscribe, which cancleCountDown and onStop tear down to restore the
 * button.
 */
package com.taldetor.jzhf.ui.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BookProviewDialog extends Dialog {
	EditText mTvName;
	EditText mTvMobilePhone;
	EditText mTvAuthCode;
	TextView mTvPullAuth;
	TextView mBtnCommit;
	ImageView mImgClose;
	TextView mTvTitle;

	private AuthCodeOnClickListener mAuthCodeOnClickListener;
	private CommitOnClickListener mCommitOnClickListener;

	private Subscription subscribe;

	public BookProviewDialog(Context context) {
		this(context, R.style.DefaultDialog);
	}


	/**
	 * Centres the window at full width with 33 (converted by ScreenHelper.dip2px) of horizontal
	 * padding on each side of the decor view, and lets the height follow the content.
	 */
	public BookProviewDialog(Context context, int theme) {
		super(context, theme);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(ScreenHelper.dip2px(getContext(), 33), 0, ScreenHelper.dip2px(getContext(), 33), 0);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_book_proview);
		// Binding must come after setContentView so the ids resolve; the listeners below use the
		// bound fields.
		ButterKnife.bind(this);

		mImgClose.setOnClickListener(v -> dismiss());

		// Does nothing until a listener is set; the phone field is only checked for emptiness, not
		// for length or format.
		mTvPullAuth.setOnClickListener(v -> {
			if (mAuthCodeOnClickListener == null){
				return;
			}

			if (!TextUtils.isEmpty(mTvMobilePhone.getText().toString())){
				mAuthCodeOnClickListener.onclick(mTvMobilePhone.getText().toString());
			}else {
				mAuthCodeOnClickListener.onclickPhoneNumIsEmpty();
			}


		});

		mBtnCommit.setOnClickListener(v -> {
			if (mCommitOnClickListener == null){
				return;
			}

			mCommitOnClickListener.commit(mTvName.getText().toString(),
					mTvMobilePhone.getText().toString(),
					mTvAuthCode.getText().toString());
		});
	}

	/**
	 * Writes into mTvTitle, which is only bound in onCreate, so this must be called after the
	 * dialog has been created.
	 */
	public void setTitleText(String title){
		mTvTitle.setText(String.format(Locale.getDefault(), "您正在预约%s楼盘，请填写联系信息", title));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Resets the button only when a countdown subscription exists, and drops the reference so
		// a later startCountDown starts clean.
		if (subscribe != null){
			subscribe.unsubscribe();
			subscribe = null;
			mTvPullAuth.setText("获取验证码");
			mTvPullAuth.setEnabled(true);
		}
	}

	public void startCountDown(){
		if (subscribe != null){
			subscribe.unsubscribe();
		}
		mTvPullAuth.setEnabled(false);
		// interval emits 0, 1, 2, … once per second; take(61) stops after 61 items and map turns n
		// into 60 - n. The label therefore reads 60 秒 at 1 s and 1 秒 at 60 s, and the final 0 at
		// 61 s re-enables the button.
		subscribe = Observable.interval(1, TimeUnit.SECONDS).take(61).map(aLong -> 60 - aLong).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
			if (aLong == 0){
				mTvPullAuth.setText("获取验证码");
				mTvPullAuth.setEnabled(true);
			}else {
				mTvPullAuth.setText(String.format("%d 秒", aLong));
			}
		});
	}

	public void cancleCountDown(){
		if (subscribe != null){
			subscribe.unsubscribe();
			mTvPullAuth.setText("获取验证码");
			mTvPullAuth.setEnabled(true);
		}
	}

	public void setmAuthCodeOnClickListener(AuthCodeOnClickListener onClickListener){
		mAuthCodeOnClickListener = onClickListener;
	}

	public void setmCommitOnClickListener(CommitOnClickListener onClickListener){
		mCommitOnClickListener = onClickListener;
	}

	public interface AuthCodeOnClickListener {
		void onclick(String text);
		void onclickPhoneNumIsEmpty();
    }

    public interface CommitOnClickListener {
        void commit(String text, String phone, String authCode);
    }
}
