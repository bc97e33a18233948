/*
 * Base dialog for the wheel pickers. The constructor builds, in code, a white vertical panel with
 * a grey top bar holding cancel, title and confirm, and an empty horizontal row below it for
 * wheels. Subclasses call addWheel to put NumberPickers in that row and setWheelItems to fill
 * them. Cancel only dismisses, while confirm calls the subclass's onSubmit and then dismisses
 * unless setCommitDismiss(false) was called.
 */
package com.taldetor.jzhf.ui.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.DialogCompat;
import com.taldetor.jzhf.util.ScreenHelper;

/**
 * 底部滚轮选择框：顶部为 取消 / 标题 / 确定，下方为一到多个滚轮
 */
abstract class BasePickerView extends Dialog {

    /**
     * Row of wheels; each wheel added by addWheel gets an equal share of its width.
     */
    protected final LinearLayout wheelsLayout;
    private final TextView tvTitle;
    /**
     * Read on every confirm click, so it can be changed while the dialog is showing.
     */
    private boolean commitDismiss = true;

    BasePickerView(Context context) {
        super(context, R.style.DefaultDialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int barHeight = ScreenHelper.dip2px(context, 44);
        int padding = ScreenHelper.dip2px(context, 16);
        TextView btnCancel = createButton(context, "取消", padding);
        // All three parts of the bar share the 44 dp bar height, and the title is centred in the
        // whole bar rather than between the buttons.
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(btnCancel, cancelParams);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(tvTitle, titleParams);
        TextView btnSubmit = createButton(context, "确定", padding);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(btnSubmit, submitParams);
        content.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        content.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        // Called after setContentView, so the helper works on a dialog that already has its
        // content.
        DialogCompat.makeDialogWindowBottom(this);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs before dismiss, so a subclass reads the wheel values while the
                // dialog is still open.
                onSubmit();
                if (commitDismiss) {
                    dismiss();
                }
            }
        });
    }

    private TextView createButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#FF6600"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendant focus keeps the NumberPicker's inner text field from taking focus,
        // so wheels are scrolled, not typed into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row evenly among visible wheels, and GONE wheels take
        // no space.
        wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 设置滚轮的选项，选中项超出范围时取最后一项
     */
    protected static void setWheelItems(NumberPicker picker, String[] items) {
        // Displayed values are cleared before the range changes so the old array never has to fit
        // the new range. An empty array still shows one blank entry, because the range 0..0 needs
        // one value. A wheel at value 5 switched to three items gets max 2 and selects 2.
        int value = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        picker.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        picker.setValue(Math.min(value, picker.getMaxValue()));
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * 点击确定后是否关闭，默认关闭
     */
    public void setCommitDismiss(boolean commitDismiss) {
        this.commitDismiss = commitDismiss;
    }

    /**
     * 点击确定
     */
    protected abstract void onSubmit();
}
