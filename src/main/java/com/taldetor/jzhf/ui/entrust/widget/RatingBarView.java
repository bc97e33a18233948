/*
 * A row of five star images. Tapping the nth star lights stars 1 to n and reports n to an
 * OnRatingListener together with the view's tag, so one listener can tell which bound item was
 * rated. The score can also be set from an int or from a server string; either way it is clamped
 * to 0..5 and kept in starCount. Turning clickable off makes taps do nothing, while setStar still
 * works.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Description：五星评分条，点击第n颗星即评n星
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_NUM = 5;
    private int starCount;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(Object bindObject, int ratingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // clickable until a caller turns it off; the stars then only show the score
        setClickable(true);
        for (int i = 0; i < STAR_NUM; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            // Copied into a final local so that each click listener keeps its own star's score, 1
            // for the first child up to 5 for the last.
            final int score = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent's clickable flag is read at tap time, so a later
                    // setClickable(false) disables every star without removing its listener.
                    if (!isClickable()) {
                        return;
                    }
                    setStar(score, false);
                    if (onRatingListener != null) {
                        // Reports the clamped starCount rather than the raw score, and passes
                        // getTag(), which is null unless the caller set a tag.
                        onRatingListener.onRating(getTag(), starCount);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * Shows starCount stars lit (0 to 5; values outside are clamped).
     */
    public void setStar(int starCount, boolean animation) {
        // Clamped first, so the loop below compares each child index with a value in 0..5: 3
        // lights children 0 to 2, -2 lights none, and 9 lights all five.
        this.starCount = Math.max(0, Math.min(STAR_NUM, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.starCount
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * The score as the server sends it ("4"); an empty or unreadable score shows no star.
     */
    public void setStar(String starCount, boolean animation) {
        int count = 0;
        try {
            // Parsed as a float and cast, which truncates: "4.5" shows 4 stars and "0.9" shows
            // none. A negative or too-large value is then clamped by the int overload.
            count = (int) Float.parseFloat(starCount);
        } catch (NumberFormatException | NullPointerException e) {
            count = 0;
        }
        setStar(count, animation);
    }

    public int getStarCount() {
        return starCount;
    }
}
