/*
 * Fills four bound text views with a remaining distance, a duration and an amount split into whole
 * and fractional parts. The distance and duration setters build a SpannableString and colour the
 * number inside it with R.color.map_tips, using the application context. setMoney writes the two
 * parts of the amount to two separate views.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class DrivingViewHolder {
    public TextView mTxtDrivingDist;
    public TextView mTxtDrivingDuration;
    public TextView mTxtMoneyInteger;
    public TextView mTxtMoneyFloat;

    public DrivingViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Distances of 1000 or more are shown in kilometres with one decimal place. Smaller values are
     * shown in whole metres.
     */
    public void setDrivingDist(int driving_dist) {
        SpannableString spannableString;
        String integer;
        if (driving_dist >= 1000) {
            // The "#.#" pattern drops a trailing zero, so 2000 gives "2" and 1500 gives "1.5" as
            // the kilometre text.
            DecimalFormat format = new DecimalFormat("#.#");
            String distStr = format.format((float) driving_dist / 1000);
            //设置部分文字颜色
            spannableString = new SpannableString(String.format(Locale.getDefault(),
                    "距终点%s公里", distStr));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication
                    .getContext(), R.color.map_tips)), "距终点".length(), "距终点".length() + distStr
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            integer = distStr;
        } else {
            // For example, 800 gives "距终点800m", and integer holds "800" for the span below.
            spannableString = new SpannableString(String.format(Locale.getDefault(),
                    "距终点%dm", driving_dist));
            integer = Integer.toString(driving_dist);
        }
        // Colours the number that follows the three-character prefix. For 1500 this is "1.5",
        // characters 3 to 6 of "距终点1.5公里".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication
                .getContext(), R.color.map_tips)), "距终点".length(), "距终点".length() + integer
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtDrivingDist.setText(spannableString);
    }

    public void setDrivingDuration(int driving_duration) {
        SpannableString spannableString;
        //设置部分文字颜色
        spannableString = new SpannableString(MyApplication.getContext().getString(R.string
                .txt_driving_duration, driving_duration));
        // Assumes the formatted number starts at index 4 of the txt_driving_duration text. The
        // span covers as many characters as the number has decimal digits, so 25 gives characters
        // 4 to 6.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication
                .getContext(), R.color.map_tips)), 4, 4 + Integer
                .toString(driving_duration).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtDrivingDuration.setText(spannableString);
    }

    public void setMoney(double money) {
        // The cast truncates toward zero, so 12.5 becomes 12 and -2.7 becomes -2.
        int money_integer = (int) money;
        mTxtMoneyInteger.setText(String.format(Locale.getDefault(), "%d", money_integer));
        String s = Double.toString(money);
        // Takes everything from the first dot of Double.toString. 12.5 gives ".5", and a whole
        // value such as 3.0 gives ".0".
        mTxtMoneyFloat.setText(s.substring(s.indexOf(".")));
    }
}
