/*
 * Shows a welcome dialog about a consultant: the user's nickname, a company line, the consultant's
 * name and portrait, and an amount paid. The name and amount are highlighted in orange. Views are
 * bound only in onCreate, which the platform runs on the first show(). The setters write to those
 * views, so they must be called after show() unless they return early on their guard.
 */
package com.taldetor.jzhf.ui.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.text.DecimalFormat;

public class ConsultantDialog extends Dialog{
    TextView mTxtWelcomeWithCompany;
    TextView mTxtWelcomeWithUserName;
    ImageView mImgConsultantHeader;
    TextView mTxtWelcomeConsultantName;
    TextView mTxtPayMoney;

    public ConsultantDialog(Context context) {
        this(context,R.style.DefaultDialog);
    }

    /**
     * Centres the window, insets it with 62 px of padding on each side, and sizes it to full width
     * and content height.
     */
    public ConsultantDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View view = dialogWindow.getDecorView();
        view.setPadding(62, 0, 62, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consultant);
        ButterKnife.bind(this);
        // The username line is filled at creation from the nickname held by PersonalRepository, so
        // it reflects the user info present when the dialog is first shown.
        mTxtWelcomeWithUserName.setText(getContext().getString(R.string.txt_welcome_user, PersonalRepository.getInstance().getUserInfos().getNickName()));
    }

    void onClose(){
        dismiss();
    }

    /**
     * An empty or null name returns before any view is touched, and the previous text stays.
     */
    public void setConsultantName(String consultantName){
       if (TextUtils.isEmpty(consultantName))
           return;
       SpannableString spannableString = new SpannableString(getContext().getString(R.string.txt_consultant_name,consultantName));
        // The orange span covers indices 4 to 4 + name length. It therefore assumes the formatted
        // txt_consultant_name puts the name at offset 4. Example: name "Li" (length 2) colours
        // characters 4 and 5, end exclusive at 6.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.orange)),4,consultantName.length()+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtWelcomeConsultantName.setText(spannableString);
    }

    public void setConsultantCompany(String consultantCompany){
        mTxtWelcomeWithCompany.setText(getContext().getString(R.string.txt_welcome_to_company,consultantCompany));
    }

    /**
     * Negative amounts return without changing the text. Zero and positive amounts are formatted
     * and shown.
     */
    public void setPayMoney(double payMoney){
        if (payMoney < 0)
            return;
        // The pattern keeps at most two decimals and appends a literal suffix. Example: 12.5 gives
        // "12.5" plus the suffix, and 3.456 is rounded to "3.46" plus the suffix.
        String money = new DecimalFormat("##.##元").format(payMoney);
        String text = getContext().getString(R.string.txt_uu_pay_money,money);
        // The span runs from the first occurrence of the formatted amount to the end of the text.
        // The amount and everything after it turn orange, so the resource's placeholder must
        // produce that same substring.
        int startIndex = text.indexOf(money);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.orange)),startIndex,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPayMoney.setText(spannableString);
    }

    /**
     * Glide loads the portrait asynchronously through CustomImageSizeModelFutureStudio.
     * default_consultant_portrait is shown while loading and also if the load fails.
     */
    public void setConsultantHeader(String headerUrl){
        Glide.with(getContext())
                .load(new CustomImageSizeModelFutureStudio(headerUrl))
                .placeholder(R.drawable.default_consultant_portrait)
                .error(R.drawable.default_consultant_portrait)
                .into(mImgConsultantHeader);
    }
}
