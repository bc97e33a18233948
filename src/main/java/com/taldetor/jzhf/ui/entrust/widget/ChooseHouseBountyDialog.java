/*
 * Shows a bottom-anchored, full-width dialog where the user picks a reward amount from radio
 * buttons. onCreate sets the layout, binds views and calls initData. initData registers the check
 * listener and builds one button per PriceModel, taken from the current location's list or, when
 * that list is null or empty, from three fallback amounts. Each check change stores the checked
 * button's PriceModel in priceModel. The confirm click dismisses and hands that model to the
 * registered OnCheckValueListener, while the other click only dismisses.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择悬赏金额弹窗
 */

public class ChooseHouseBountyDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    TextView mTvTitle;
    ImageButton mBtnDetermine;
    RadioGroup mRadioGroup;
    Button mBtnCancel;
    LinearLayout mLinearLayout;
    private Context mContext;

    /**
     * Only this constructor stores mContext, which initBtn uses to inflate the buttons.
     */
    public ChooseHouseBountyDialog(Context context) {
        this(context, R.style.DefaultDialog);
        mContext = context;
    }

    /**
     * Window setup runs here, before onCreate: the dialog sits at the bottom with zero decor
     * padding, spans the full width, wraps its content height and uses the dialog_bottom_style
     * animations.
     */
    public ChooseHouseBountyDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialog_bottom_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_house_bounty);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Registered before the buttons are added, so checking a default button inside initBtn
        // already fills priceModel.
        mRadioGroup.setOnCheckedChangeListener(this);
        List<PriceModel> priceModel = CommonRepository.getInstance().getCurrentLocate().getRewardMoneyList();
        // Fall back to default amounts when the city provides none
        if (priceModel == null || priceModel.size() == 0) {
            priceModel = new ArrayList<>();
            PriceModel model1 = new PriceModel("50", "50元", 0);
            PriceModel model2 = new PriceModel("100", "100元", 1);
            PriceModel model3 = new PriceModel("150", "150元", 0);
            priceModel.add(model1);
            priceModel.add(model2);
            priceModel.add(model3);
        }
        initBtn(priceModel);
    }

    private void initBtn(List<PriceModel> priceModel) {
        for (int i = 0; i < priceModel.size(); i++) {
            // The content view is passed only to resolve layout params. attachToRoot is false so
            // the button can be added to the radio group instead.
            RadioButton bt = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radio_btn_house_boundy, (ViewGroup) findViewById(android.R.id.content), false);
            // Each button is 80dp by 37dp converted to pixels. The 26 side margins are raw pixels
            // and are not converted.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ScreenHelper.dip2px(getContext(), 80), ScreenHelper.dip2px(getContext(), 37));
            layoutParams.setMargins(26, 0, 26, 0);
            bt.setLayoutParams(layoutParams);
            bt.setText(priceModel.get(i).getCn());
            // The tag carries the model back to onCheckedChanged.
            bt.setTag(priceModel.get(i));
            mRadioGroup.addView(bt);
            // Checking fires onCheckedChanged right away. If several models are default, the radio
            // group keeps only the last one added checked and stored.
            if (priceModel.get(i).isDef()) {
                bt.setChecked(true);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Dismisses before notifying. priceModel stays null if no button was ever checked,
                // so the listener then receives null.
                dismiss();
                if (onCheckValueListener != null) {
                    onCheckValueListener.onCheckValue(priceModel);
                }
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private PriceModel priceModel;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton bt = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        priceModel = (PriceModel) bt.getTag();
    }

    public void setOnCheckValueListener(OnCheckValueListener onCheckValueListener) {
        this.onCheckValueListener = onCheckValueListener;
    }

    private OnCheckValueListener onCheckValueListener;

    public interface OnCheckValueListener {
        void onCheckValue(PriceModel value);
    }
}
