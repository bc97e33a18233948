/*
 * A centered, full-width dialog with an optional title, message, two buttons and a progress bar.
 * The constructor sets the window gravity, width and transparent background, and allows cancelling
 * by touching outside. onCreate inflates the layout and looks up the views. Every setter writes to
 * those views, so setters work only after onCreate has run, for example after show().
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldetor.jzhf.R;

public class ShowProgressDialog extends Dialog {

	private View view_w;
	private View view_h;
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvCancel;
	private TextView tvOk;
	private ProgressBar progressDownload;
	private Context mContext;

	public ShowProgressDialog(Context context) {
		super(context, R.style.DefaultDialog);
		this.mContext = context;
		Window win = getWindow();
		win.setGravity(Gravity.CENTER);
		View view = win.getDecorView();
		// Clearing the decor padding, together with the MATCH_PARENT width, lets the layout span
		// the window edge to edge.
		view.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailog_progress_show);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvOk = (TextView) findViewById(R.id.tv_ok);
		view_w = findViewById(R.id.view_w);
		view_h = findViewById(R.id.view_h);
		progressDownload = (ProgressBar) findViewById(R.id.progress_download);
	}

	public ShowProgressDialog setTitle(String title) {
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
		return this;
	}

	/**
	 * Centering can only be switched on; passing false leaves the gravity the text view already
	 * has.
	 */
	public ShowProgressDialog setMessage(String text, boolean isCenter) {
		tvContent.setVisibility(View.VISIBLE);
		tvContent.setText(text);
		if (isCenter)
			tvContent.setGravity(Gravity.CENTER);
		return this;
	}

	/**
	 * Showing the positive button also shows view_w, but shows view_h only if the cancel button is
	 * already visible. Order therefore matters: making cancel visible later does not reveal
	 * view_h.
	 */
	public ShowProgressDialog setPositiveButton(String text, View.OnClickListener listener) {
		tvOk.setText(text);
		tvOk.setOnClickListener(listener);
		tvOk.setVisibility(View.VISIBLE);
		view_w.setVisibility(View.VISIBLE);
		if (tvCancel.getVisibility() == View.VISIBLE) view_h.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * Changes only the text; the cancel button's visibility comes from the layout.
	 */
	public void setNegativeButtonText(String text) {
		tvCancel.setText(text);
	}

	public ShowProgressDialog setNegativeButtonOnClickListener(View.OnClickListener listener) {
		tvCancel.setOnClickListener(listener);
		return this;
	}

	/**
	 * The value is read against the bar's maximum as set in the layout.
	 */
	public void setProgress(int progress) {
		progressDownload.setProgress(progress);
	}

	public ProgressBar getProgressBar() {
		return progressDownload;
	}

	public TextView getContent() {
		return tvContent;
	}

}
