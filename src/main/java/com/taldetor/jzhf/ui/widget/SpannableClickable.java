/*
 * A ClickableSpan base that draws its text in a fixed colour with no underline, leaving onClick to
 * subclasses.
 */
package com.taldetor.jzhf.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的彩色文字，无下划线
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, so the colour and underline set after it
        // override it.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
