/*
 * Keeps one placeholder character at the end of the text and draws it as a unit label. The
 * constructor reads the unit text and a length limit from attributes. A text watcher then rewrites
 * each change: it moves the placeholder to the end, drops it when it would stand alone, trims past
 * the limit and sets the text again with a UnitSpan over the last character. UnitSpan gives that
 * character the width of the unit text and draws the unit text in its place. getTextExcludeUnit
 * returns the content without the trailing placeholder.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import com.taldetor.jzhf.R;

/**
 * 带元等单位的EditText
 * 在EditText中尾部添加一个特殊的标志符（Unicode：270C）
 * 然后将这个标志符转化为单位文字显示
 * 配合使用setSpan设置到这个标志符位置
 */
public class UnitEditText extends AppCompatEditText {

    private String unitText;

    //特殊标志
    public static final String unitPlaceholder = "✌";
    /**
     * The limit counts the whole content including the placeholder; it defaults to
     * Integer.MAX_VALUE when the attribute is absent.
     */
    private int maxLength = 0;

    public UnitEditText(Context context) {
        this(context, null);
    }

    public UnitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setFocusableInTouchMode(true);
        this.setCursorVisible(true);
        this.setFocusable(true);

        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.UnitEditText);
        //索引1为单位文字，索引0为长度上限
        unitText = array.getString(R.styleable.UnitEditText_unitText);
        //长度上限包含末尾的标志符
        maxLength = array.getInteger(R.styleable.UnitEditText_unitMaxLength, Integer.MAX_VALUE);
        array.recycle();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(unitPlaceholder)) {
                    if (!TextUtils.isEmpty(s)) {
                        String next = s.toString();
                        // Text made of only the placeholder becomes empty, so deleting the last
                        // digit also removes the unit.
                        if (s.toString().equals(unitPlaceholder)) {
                            next = "";
                        } else if (!s.toString().endsWith(unitPlaceholder)) {
                            // Placeholders elsewhere are removed and one is appended; typing "5"
                            // into an empty field gives "5" followed by the placeholder.
                            next = s.toString().replace(unitPlaceholder, "") + unitPlaceholder;
                        }
                        // When the text already ends with the placeholder, next equals s and
                        // nothing is set. This is what stops the setText calls below from starting
                        // another rewrite each time the watcher runs again.
                        if (!s.toString().equals(next.toString())) {
                            if (!TextUtils.isEmpty(next)) {
                                if (maxLength == next.length()) {
                                    getEditableText().setFilters(new InputFilter.LengthFilter[maxLength + 1]);
                                } else if (maxLength < next.length()) {
                                    // Reached only when the text was rewritten; it cuts the last
                                    // character of the raw text s, not of next.
                                    next = s.toString().substring(0, s.length() - 1);
                                }
                                SpannableString append = new SpannableString(next.toString());
                                // The span covers exactly one character, the trailing placeholder.
                                append.setSpan(new UnitSpan(unitText), next.length() - 1, next.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                setText(append);
                                //设置光标
                                if (!TextUtils.isEmpty(next)) {
                                    // The cursor goes just before the placeholder, so further
                                    // typing lands ahead of the unit.
                                    if (getText().length() >= next.length() - 1) {
                                        setSelection(next.length() - 1);
                                    }
                                }
                            } else {
                                setText(next);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getUnitText() {
        return unitText;
    }

    /**
     * 获取剔除单位标志符之后的文本
     */
    public Editable getTextExcludeUnit(){
        Editable editable = super.getText();
        if (TextUtils.isEmpty(editable))
            return editable;

        if (TextUtils.isEmpty(unitPlaceholder))
            return editable;

        // Only a placeholder at the very end is cut, and only one character is removed.
        if (editable.toString().endsWith(unitPlaceholder)) {
            return (Editable) editable.subSequence(0, editable.length() - 1);
        }
        return editable;
    }

    public static class UnitSpan extends ReplacementSpan {

        private String mText;

        public UnitSpan(String text) {
            // Null or empty unit text becomes "", so measuring still works and the span has zero
            // width.
            if (TextUtils.isEmpty(text)) {
                this.mText = "";
                return;
            }
            this.mText = text;
        }

        /**
         * 定义span长度，即空出来的一个透明位置
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width reported is that of the unit text in the current paint, so the
            // placeholder's own glyph width plays no part.
            int length = (int) paint.measureText(mText, 0, mText.length());
            return length;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            //画上去
            float length = paint.measureText(mText, 0, mText.length());
            //此处画笔的颜色绘制出的文字颜色就是我们想要的textcolor时的颜色
            //此处画笔的字体大小是默认值，就绘制成了默认的大小
            paint.setAntiAlias(true);
            // With centre alignment, drawing at x plus half the width centres the unit text in the
            // space from getSize, on baseline y.
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mText, x + length / 2, y, paint);
        }
    }
}
