/*
 * Runs a price filter popup for house lists. When averagePriceRange is non-null, a left list picks
 * the price type and a right list shows the ranges for that type; otherwise only the total-price
 * ranges are shown. Tapping a range reports (totalOrAverage, index) through OnChoosePriceRange and
 * dismisses. The confirm button instead passes the typed min and max strings to InputPrice and
 * leaves the popup open. totalOrAverage is the state shared by the constructor, the two list
 * listeners and onClick. Sizing happens in stages: the constructor sets the height to the screen
 * height minus mTopHeight, then updateLayout caps the list area at six rows and keeps it within
 * the visible window frame on every layout pass.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListQueryCondition;
import com.taldetor.jzhf.ui.widget.adapter.PriceRangeQueryAdapter;
import com.taldetor.jzhf.ui.widget.adapter.PriceTypeQueryAdapter;
import com.taldetor.jzhf.util.CustomerTextWatcher;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

public class HouseSelectPricePopupWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout mLinData;
    private ListView mListViewLeft;
    private ListView mListViewRight;
    private RelativeLayout mRelaCustomPrice;
    private TextView mCustomPriceUnit;
    private EditText mEdtMinPrice;
    private EditText mEdtMaxPrice;
    private TextView mBtnConfirm;
    private OnChoosePriceRange onChoosePriceRange;
    /**
     * chooseValue gets the current type flag and the index of the tapped row in the range list
     * that is showing.
     */
    public interface OnChoosePriceRange{
        void chooseValue(int totalOrAverage,int priceId);
    }
    /**
     * A value of 1 means the total-price list; any other value means the average list. It starts
     * at 0 in two-column mode and is forced to 1 when only total ranges exist.
     */
    private int totalOrAverage = 0;
    private Activity mActivity;
    private String[] priceType;
    private InputPrice inputPrice;
    private String priceUnit = "万元";
    private PriceTypeQueryAdapter priceTypeAdapter;
    private PriceRangeQueryAdapter priceRangeAdapter;
    private List<HouseListQueryCondition.PriceQueryCondition> totalPriceRange, averagePriceRange;

    private int mTopHeight;

    /**
     * mTopHeight is a pixel height that the size calculations subtract as the space above the
     * popup. A null averagePriceRange selects single-column mode.
     */
    public HouseSelectPricePopupWindow(Activity mActivity,
                                       List<HouseListQueryCondition.PriceQueryCondition> totalPriceRange,
                                       List<HouseListQueryCondition.PriceQueryCondition> averagePriceRange, final CheckBox checkBtn,
                                       OnChoosePriceRange onChoosePriceRange,int mTopHeight) {
        this.totalPriceRange = totalPriceRange;
        this.onChoosePriceRange = onChoosePriceRange;
        this.averagePriceRange = averagePriceRange;
        this.mActivity = mActivity;
        this.mTopHeight = mTopHeight;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_choose_price_newhouse, null);

        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT is only temporary; the constructor replaces it with a computed height
        // before returning.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(0x70000000));

        // 设置是否可以点击外部区域
        setOutsideTouchable(false);
        // 设置可以处理点击事件
        setFocusable(true);

        PopupWindowUtil.setPopupWindowTouchModal(this, false);
        view.setFocusableInTouchMode(true);

        mLinData = (LinearLayout) view.findViewById(R.id.lin_data);
        mListViewLeft = (ListView) view.findViewById(R.id.listview_left);
        mListViewRight = (ListView) view.findViewById(R.id.listview_right);
        mRelaCustomPrice = (RelativeLayout) view.findViewById(R.id.rela_custom_price);
        mCustomPriceUnit = (TextView) view.findViewById(R.id.custom_price_unit);
        mEdtMinPrice = (EditText) view.findViewById(R.id.edt_min_price);
        mEdtMaxPrice = (EditText) view.findViewById(R.id.edt_max_price);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        // The popup itself handles clicks, but only the confirm button is registered, so onClick
        // always means confirm.
        mBtnConfirm.setOnClickListener(this);

        mEdtMinPrice.addTextChangedListener(new CustomerTextWatcher(mEdtMinPrice, mActivity.getString(R.string.customer_price)));
        mEdtMaxPrice.addTextChangedListener(new CustomerTextWatcher(mEdtMaxPrice, mActivity.getString(R.string.customer_price)));

        // Taps on the blank area below the lists close the popup.
        view.findViewById(R.id.linear_blank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);

            }
        });
        // In two-column mode, the left list gets its type labels from a string array, and the
        // right list starts with the average ranges to match totalOrAverage = 0.
        if (averagePriceRange != null) {
            mListViewLeft.setVisibility(View.VISIBLE);
            mEdtMinPrice.setHint("最小均价");
            mEdtMaxPrice.setHint("最大均价");
            priceType = mActivity.getResources().getStringArray(R.array.newhouse_price_type);
            priceTypeAdapter = new PriceTypeQueryAdapter(mActivity, priceType);
            mListViewLeft.setAdapter(priceTypeAdapter);
            priceRangeAdapter = new PriceRangeQueryAdapter(mActivity, averagePriceRange);
            mListViewRight.setAdapter(priceRangeAdapter);

        } else {
            // In single-column mode, totalOrAverage is fixed at 1, so every report says total
            // price, and priceTypeAdapter stays null.
            totalOrAverage = 1;
            priceRangeAdapter = new PriceRangeQueryAdapter(mActivity, totalPriceRange);
            mListViewRight.setAdapter(priceRangeAdapter);
        }
        mListViewLeft.setOnItemClickListener(priceTypeItemClickListener);
        mListViewRight.setOnItemClickListener(priceRangeItemClickListener);

        // For example, a 2000 px screen with mTopHeight of 300 gives a height of 1700.
        // updateLayout then sizes the lists inside that height.
        setHeight(ScreenHelper.getScreenHeight(MyApplication.getContext()) - mTopHeight);
        updateLayout();
    }

    /**
     * Below API 24 this is a normal drop-down. From API 24 on, the height is set to the space
     * below the anchor's visible rectangle, and the popup is placed at x 0 and y equal to the
     * anchor's screen top plus its height; an anchor at y 250 that is 100 px tall puts it at 350.
     * Any exception is only printed, so a failed show does not crash.
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                super.showAsDropDown(anchor);
            } else {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(anchor.getContext() instanceof Activity && ScreenHelper.hasNotchScreen((Activity) anchor.getContext()) ? h + ScreenHelper.getStatusBarHeight(anchor.getContext()) : h);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                showAtLocation(anchor, 0, 0, location[1] + anchor.getHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching type: position 1 loads the total ranges with the 万元 unit, and any other position
     * loads the average ranges with the 元 unit. Both inputs are cleared, and the highlight moves
     * back to the first range.
     */
    AdapterView.OnItemClickListener priceTypeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            totalOrAverage = position;
            priceTypeAdapter.setSelectedPosition(position);
            priceRangeAdapter.setDatas(position == 1 ? totalPriceRange : averagePriceRange);
            mCustomPriceUnit.setText(position == 1 ? "万元" : "元");
            mEdtMinPrice.setHint(position == 1 ? "最小总价" : "最小均价");
            mEdtMaxPrice.setHint(position == 1 ? "最大总价" : "最大均价");
            mEdtMinPrice.setText(null);
            mEdtMaxPrice.setText(null);
            priceRangeAdapter.setSelectedPosition(0);
        }
    };

    /**
     * The callback runs before the selection and inputs change, then dismiss triggers onDismiss,
     * which unchecks the trigger CheckBox.
     */
    AdapterView.OnItemClickListener priceRangeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onChoosePriceRange != null) {
                onChoosePriceRange.chooseValue(totalOrAverage,position);
            }
            priceRangeAdapter.setSelectedPosition(position);
            mEdtMinPrice.setText("");
            mEdtMaxPrice.setText("");
            dismiss();
        }
    };

    public void setInputPriceListener(InputPrice inputPrice) {
        this.inputPrice = inputPrice;
    }

    /**
     * The raw input strings are passed as typed, and empty fields give empty strings; nothing is
     * parsed or checked here, and the popup stays open.
     */
    @Override
    public void onClick(View v) {
        if (inputPrice != null) {
            inputPrice.inputPrice(totalOrAverage, mEdtMinPrice.getText().toString(), mEdtMaxPrice.getText().toString());
        }
    }

    public interface InputPrice {
        void inputPrice(int totalOrAverage, String MinPrice, String MaxPrice);
    }

    /**
     * In two-column mode the argument is ignored and the unit is forced to 元. A later type switch
     * sets the unit text again anyway.
     */
    public void setPriceUnit(String priceUnit) {
        if (averagePriceRange != null) {
            mCustomPriceUnit.setText("元");
        } else {
            mCustomPriceUnit.setText(priceUnit);
        }
    }

    /**
     * Resets the highlights to the first rows and clears the inputs. It does not change
     * totalOrAverage or which range list the right adapter holds.
     */
    public void setDefaultValue() {
        setPosition(0);
        mEdtMinPrice.setText("");
        mEdtMaxPrice.setText("");
    }

    /**
     * The same index goes to both lists. The type adapter is skipped when it is null, which
     * happens in single-column mode.
     */
    public void setPosition(int position) {
        if (priceTypeAdapter != null) {
            priceTypeAdapter.setSelectedPosition(position);
        }
        priceRangeAdapter.setSelectedPosition(position);
    }

    /**
     * Returns early if the right list has no adapter. Otherwise it works out a row height of 40.5
     * dp and caps the count at six rows: if dip2px gives 121 px, nine ranges give 6 × 121 = 726
     * px.
     */
    private void updateLayout() {

        if (null == mListViewRight || null == mListViewRight.getAdapter()) {
            return;
        }
        ListAdapter listAdapter = mListViewRight.getAdapter();

        // Show at most 6 rows
        int rightSize = listAdapter.getCount() >= 6 ? 6 : listAdapter.getCount();
        final int rightTotalHeight = ScreenHelper.dip2px(MyApplication.getContext(), 40.5f) * rightSize;
        // With no type column, the right list takes the full screen width at the capped row
        // height.
        if (priceTypeAdapter == null || priceTypeAdapter.getCount() <= 0) {
            LinearLayout.LayoutParams pararm = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()), rightTotalHeight);
            mListViewRight.setLayoutParams(pararm);

        }
        mLinData.setLayoutParams(new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()), rightTotalHeight));
        // This logs the height before the new layout params have been through a layout pass, so it
        // shows the earlier value.
        Log.i("mLinData", "" + mLinData.getHeight());

        final View decorView = mActivity.getWindow().getDecorView();
        // The listener is registered on the activity's decor view, so it runs on every layout pass
        // of that window, such as when the soft keyboard shrinks the visible frame.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                 Rect r = new Rect();
                 decorView.getWindowVisibleDisplayFrame(r);
                // h is the visible frame height minus mTopHeight and the custom price bar. For
                // example, with a frame of 60 to 1900, mTopHeight 300 and the bar at 150, h is
                // 1390; the list height is then the smaller of h and rightTotalHeight.
                int h = r.bottom - r.top- mTopHeight - mRelaCustomPrice.getHeight();

                LinearLayout.LayoutParams pararm;
                // In two-column mode, one LayoutParams object at half the screen width is shared
                // by both lists, so each takes half the row.
                if (priceTypeAdapter != null && priceTypeAdapter.getCount()>0){
                    pararm = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext())/2, h < rightTotalHeight ? h : rightTotalHeight);

                    mListViewLeft.setLayoutParams(pararm);
                }else {
                    pararm = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()), h < rightTotalHeight ? h : rightTotalHeight);
                }
                mListViewRight.setLayoutParams(pararm);

                mLinData.setLayoutParams(new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()), h < rightTotalHeight ? h : rightTotalHeight));
                Log.i("mLinData", "" + mLinData.getHeight());

            }
        });
    }
}
