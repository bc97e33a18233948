/*
 * A reusable confirm dialog built from one inflated layout whose title, message, text input and
 * buttons are made visible by the setters. Most setters return the dialog so calls can be chained
 * before show(). showDialog is the one-shot path: it fills only the non-empty parts and then shows
 * the dialog. The two button setters read each other's visibility to decide whether the divider
 * between the buttons appears. The OKALone flag picks the OK button's background: one shaped for a
 * lone bottom button, or one for the bottom-right corner beside cancel.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.StringUtil;

public class ShowDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * Public so callers can read or style the input directly; it is only shown after setEdite.
     */
    public EditText edite_text;
    public ImageButton ibtnCancel;
    private View view_w;
    private View view_h;
    private LinearLayout line_1;
    private Context mContext;

    private LayoutInflater inflater;
    private WindowManager.LayoutParams lp;
    /**
     * True when no cancel button is shown, so the OK button occupies the bottom row by itself.
     */
    private boolean OKALone;


    /**
     * init runs here so every view reference exists before any setter can be called.
     */
    public ShowDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
        init();
    }

    /**
     * A part is added only when its text is non-empty, and a button also needs a listener. The
     * cancel check runs first because it decides OKALone, which the OK button's background depends
     * on. For example, an empty cancel label gives OKALone true, so OK gets the full-width bottom
     * background. If neither button qualifies, the dialog still shows and can be closed with back
     * or an outside tap.
     */
    public void showDialog(String title, String content, boolean CENTER, String ok, View.OnClickListener okBtnListner, String cancel, View.OnClickListener cancelBtnListner) {
        if (!StringUtil.isNullOrEmpty(title)) {
            this.setTitle(title);
        }
        if (!StringUtil.isNullOrEmpty(content)) {
            this.setMessage(content, CENTER);
        }
        if (!StringUtil.isNullOrEmpty(cancel) && cancelBtnListner != null) {
            this.setNegativeButton(cancel, cancelBtnListner);
            OKALone = false;
        } else {
            OKALone = true;
        }
        if (!StringUtil.isNullOrEmpty(ok) && okBtnListner != null) {
            this.setPositiveButton(ok, okBtnListner, OKALone);
        }
        this.show();
    }

    private void init() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes the dialog's whole content through
        // setContentView.
        View layout = inflater.inflate(R.layout.dailog_show, null);
        tv_title = layout.findViewById(R.id.tv_title);
        tv_content = layout.findViewById(R.id.tv_content);

        tv_cancel = layout.findViewById(R.id.tv_cancel);
        tv_ok = layout.findViewById(R.id.tv_ok);
        view_w = layout.findViewById(R.id.view_w);
        view_h = layout.findViewById(R.id.view_h);
        line_1 = layout.findViewById(R.id.line_1);

        edite_text = layout.findViewById(R.id.edite_text);

        this.ibtnCancel = layout.findViewById(R.id.ibtn_cancel);

        // A transparent window background leaves only the layout's own drawn background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(layout);
        // By default, back presses and taps outside the dialog dismiss it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

    }


    public ShowDialog setTitle(String title) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        return this;
    }


    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public ShowDialog setTitle(String title, int sp) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        tv_title.setTextSize(sp);
        return this;
    }

    /**
     * A single-line input keeps Enter from adding line breaks.
     */
    public ShowDialog banEnter() {
        edite_text.setSingleLine();
        return this;
    }

    /**
     * Shows the input and recolours the OK label on every edit. Each edit replaces the OK text
     * with a fixed two-character label, which overrides any text set by setPositiveButton. The
     * click listener stays active whatever the colour.
     */
    public ShowDialog setEdite() {
        edite_text.setVisibility(View.VISIBLE);
        edite_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SpannableString buy = new SpannableString("确定");
                // The text is trimmed first, so input of only spaces, such as "   ", still counts
                // as empty and greys the label.
                if(TextUtils.isEmpty(s.toString().trim())){
                    // The span from 0 to 2 covers both characters of the fixed label.
                    buy.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_bbbbbb)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    buy.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.house_choose)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_ok.setText(buy);
            }
        });
        return this;
    }


    /**
     * A false CENTER leaves the gravity unchanged, so it does not undo centring applied by an
     * earlier call.
     */
    public ShowDialog setMessage(String content, boolean CENTER) {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        if (CENTER) {
            tv_content.setGravity(Gravity.CENTER);
        }
        return this;

    }

    /**
     * color is a resolved colour value, not a resource id, because setTextColor(int) takes the
     * colour itself.
     */
    public ShowDialog setMessageAndColor(String content, boolean CENTER,int color) {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        if (CENTER) {
            tv_content.setGravity(Gravity.CENTER);
        }
        tv_content.setTextColor(color);
        return this;

    }

    public ShowDialog setMessage(String content, boolean CENTE, int sp) {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        tv_content.setTextSize(sp);
        if (CENTE) {
            tv_content.setGravity(Gravity.CENTER);
        }
        return this;
    }


    /**
     * view_w appears with any button, and view_h appears only once both buttons are visible. The
     * OKALone parameter shadows the field, and the field is not updated here. When OKALone is
     * true, the row's weight sum is set to 1.
     */
    public ShowDialog setPositiveButton(String text, View.OnClickListener onClickListener, boolean OKALone) {

        tv_ok.setText(text);
        tv_ok.setOnClickListener(onClickListener);
        tv_ok.setVisibility(View.VISIBLE);
        view_w.setVisibility(View.VISIBLE);

        if (tv_cancel.getVisibility() == View.VISIBLE) {
            view_h.setVisibility(View.VISIBLE);
        }

        if (OKALone) {
            line_1.setWeightSum(1.0f);
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottom);
        } else {
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottomright);
        }
        return this;
    }

    /**
     * Same as setPositiveButton but takes a CharSequence, so styled text keeps its spans.
     */
    public ShowDialog setPositiveButton2(CharSequence text, View.OnClickListener onClickListener, boolean OKALone) {

        tv_ok.setText(text);
        tv_ok.setOnClickListener(onClickListener);
        tv_ok.setVisibility(View.VISIBLE);
        view_w.setVisibility(View.VISIBLE);

        if (tv_cancel.getVisibility() == View.VISIBLE) {
            view_h.setVisibility(View.VISIBLE);
        }

        if (OKALone) {
            line_1.setWeightSum(1.0f);
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottom);
        } else {
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottomright);
        }
        return this;

    }

    /**
     * Replaces the OK button's layout params, for example to change its width or weight within the
     * row.
     */
    public ShowDialog setPositiveButtonParams(LinearLayout.LayoutParams layoutParams) {
        tv_ok.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Always gives cancel the bottom-left background, which assumes OK sits to its right.
     */
    public ShowDialog setNegativeButton(String text, View.OnClickListener onClickListener) {
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(onClickListener);
        tv_cancel.setVisibility(View.VISIBLE);
        view_w.setVisibility(View.VISIBLE);

        if (tv_ok.getVisibility() == View.VISIBLE) {
            view_h.setVisibility(View.VISIBLE);
        }
        tv_cancel.setBackgroundResource(R.drawable.bg_white_selector_bottomleft);
        return this;
    }

    /**
     * CharSequence overload, which keeps spans in styled labels.
     */
    public ShowDialog setNegativeButton(CharSequence text, View.OnClickListener onClickListener) {
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(onClickListener);
        tv_cancel.setVisibility(View.VISIBLE);
        view_w.setVisibility(View.VISIBLE);

        if (tv_ok.getVisibility() == View.VISIBLE) {
            view_h.setVisibility(View.VISIBLE);
        }
        tv_cancel.setBackgroundResource(R.drawable.bg_white_selector_bottomleft);
        return this;
    }

    /**
     * The argument says whether a cancel button is present, and it is stored inverted. For
     * example, true makes OKALone false and gives OK the bottom-right background. This only
     * restyles OK; it neither shows nor hides the cancel button.
     */
    public ShowDialog setNegativeButton(boolean OKALone) {
        this.OKALone = !OKALone;
        if (this.OKALone) {
            line_1.setWeightSum(1.0f);
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottom);
        } else {
            tv_ok.setBackgroundResource(R.drawable.bg_white_selector_bottomright);
        }
        return this;
    }

    /**
     * Returns trimmed input, for example "  abc " gives "abc".
     */
    public String getContent() {
        return edite_text.getText().toString().trim();
    }

    /**
     * content must be non-null because its length places the cursor at the end of the text.
     */
    public void setContent(String content) {
        edite_text.setText(content);
        edite_text.setSelection(content.length());

    }

    /**
     * The listener is attached even when bShow is false and the button is gone.
     */
    public void showCancel(boolean bShow, View.OnClickListener onClickListener) {
        ibtnCancel.setVisibility(bShow ? View.VISIBLE : View.GONE);
        ibtnCancel.setOnClickListener(onClickListener);
    }

    /**
     * Any exception from Dialog.show, such as when the host window is no longer valid, is printed
     * instead of being thrown to the caller.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
