/*
 * Popup for picking a second-hand house price filter. It has a right-hand list of price ranges, an
 * optional left-hand list that switches between total and average price, and two text fields with
 * a confirm button for a custom range. The constructor inflates and wires the views, and chooses
 * the starting mode from whether an average range list was passed; totalOrAverage then carries the
 * current mode into both callbacks. Tapping a range reports the mode and row through
 * OnChoosePriceRange and dismisses, while confirm hands the typed strings to InputPrice and leaves
 * the popup open. Every dismissal unchecks the checkbox passed in, and updateLayout keeps the
 * lists no taller than six rows or the visible space.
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

//二手房价格范围区间，包括输入框
public class HouseSelectPricePopupWindowForErShou extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private ListView mListViewLeft;
    private ListView mListViewRight;
    private LinearLayout mLinData;
    /**
     * Range data for the total and average modes; a null averagePriceRange is what turns off the
     * two-list layout.
     */
    private List<HouseListQueryCondition.PriceQueryCondition> totalPriceRange, averagePriceRange;
    private PriceRangeQueryAdapter priceRangeAdapter;
    private OnChoosePriceRange onChoosePriceRange;
    private String[] priceType;
    private TextView mCustomPriceUnit;
    private RelativeLayout mRelaCustomPrice;
    /**
     * Height above the popup, subtracted both from the popup height and from the visible space the
     * lists may fill.
     */
    private int mTopHeight;
    private EditText mEdtMinPrice, mEdtMaxPrice;
    private TextView mBtnConfirm;
    private InputPrice inputPrice;
    /**
     * Adapter for the left type list; it stays null when no average list was given, so each use
     * checks it.
     */
    private PriceTypeQueryAdapter priceTypeAdapter;

    public HouseSelectPricePopupWindowForErShou(Activity mActivity, List<HouseListQueryCondition.PriceQueryCondition>
            totalPriceRange, List<HouseListQueryCondition.PriceQueryCondition> averagePriceRange, CheckBox checkBtn,
                                         OnChoosePriceRange onChoosePriceRange, int topHeight) {
        this.totalPriceRange = totalPriceRange;
        this.onChoosePriceRange = onChoosePriceRange;
        this.averagePriceRange = averagePriceRange;
        this.mActivity = mActivity;
        this.mTopHeight = topHeight;
        LayoutInflater factory = LayoutInflater.from(mActivity);
        final View view = factory.inflate(R.layout.layout_choose_price_newhouse, null);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(view);
        // Width and height set here are provisional; the height is replaced near the end of the
        // constructor.
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x70000000));
        setOutsideTouchable(false);
        // Focusable so the min and max fields can take keyboard input.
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
        mBtnConfirm.setOnClickListener(this);
        mEdtMinPrice.addTextChangedListener(new CustomerTextWatcher(mEdtMinPrice, mActivity.getString(R.string.customer_price)));
        mEdtMaxPrice.addTextChangedListener(new CustomerTextWatcher(mEdtMaxPrice, mActivity.getString(R.string.customer_price)));
        // Taps on the linear_blank view close the popup.
        view.findViewById(R.id.linear_blank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // Runs on every dismissal, whether from a range pick, the blank view or the platform, so
        // the toggle that opened the popup is always reset.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);
            }
        });
        // With an average list the popup starts in average mode: totalOrAverage keeps its initial
        // 0, the left list shows the newhouse_price_type labels and the right list shows average
        // ranges.
        if (averagePriceRange != null) {
            mListViewLeft.setVisibility(View.VISIBLE);
            mEdtMinPrice.setHint("最小均价");
            mEdtMaxPrice.setHint("最大均价");
            priceType = mActivity.getResources().getStringArray(R.array.newhouse_price_type);
            priceTypeAdapter = new PriceTypeQueryAdapter<String>(mActivity, priceType);
            mListViewLeft.setAdapter(priceTypeAdapter);
            priceRangeAdapter = new PriceRangeQueryAdapter<HouseListQueryCondition.PriceQueryCondition>(
                    mActivity, averagePriceRange);
            mListViewRight.setAdapter(priceRangeAdapter);
        } else {
            // Total-only mode uses 1, the same index the type list uses for total price, so
            // callbacks report one value for total either way. Field initializers run before this
            // body, so this assignment is not overwritten by the later declaration.
            totalOrAverage = 1;
            priceRangeAdapter = new PriceRangeQueryAdapter<HouseListQueryCondition.PriceQueryCondition>(
                    mActivity, totalPriceRange);
            mListViewRight.setAdapter(priceRangeAdapter);
        }
        // The listener fields are initialized before the constructor body runs, so they are
        // non-null here although they are declared further down.
        mListViewLeft.setOnItemClickListener(priceTypeItemClickListener);
        mListViewRight.setOnItemClickListener(priceRangeItemClickListener);
        int screenHeight = ScreenHelper.getScreenHeight(MyApplication.getContext());
        int statusBarHeight = ScreenHelper.getStatusBarHeight(MyApplication.getContext());
        // Fills the screen below the top area; for example a 2340 px screen, a 300 px top and an
        // 80 px status bar give 1960 px.
        setHeight(screenHeight - topHeight - statusBarHeight);
        updateLayout();
    }

    /**
     * Mode passed to both callbacks: 1 for total price, any other type row for average price.
     */
    private int totalOrAverage = 0;
    private String priceUnit = "万元";
    AdapterView.OnItemClickListener priceTypeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row 1 is total price and every other row is average. Switching swaps the range data,
            // unit and hints, clears both inputs and highlights the first range row.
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
    AdapterView.OnItemClickListener priceRangeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The current mode and the tapped row go out first; then the highlight moves, the
            // inputs clear and the popup closes.
            if (onChoosePriceRange != null) {
                onChoosePriceRange.chooseValue(totalOrAverage, position);
            }
            priceRangeAdapter.setSelectedPosition(position);
            mEdtMinPrice.setText("");
            mEdtMaxPrice.setText("");
            dismiss();
        }
    };

    /**
     * 在 API 24 及以上直接显示在锚点控件的正下方
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            // Below API 24 the platform drop-down placement is used unchanged.
            if (Build.VERSION.SDK_INT < 24) {
                super.showAsDropDown(anchor);
            } else {
                // From API 24 the popup is placed by screen coordinates at x 0, just under the
                // anchor; an anchor at y 200 with height 96 puts the popup top at 296.
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                this.showAtLocation(anchor, 0, 0, y + anchor.getHeight());
                this.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInputPriceListener(InputPrice inputPrice) {
        this.inputPrice = inputPrice;
    }

    /**
     * Confirm button handler: passes the raw text of both fields, possibly empty, with the current
     * mode; parsing and closing the popup are left to the listener.
     */
    @Override
    public void onClick(View v) {
        if (inputPrice != null) {
            inputPrice.inputPrice(totalOrAverage, mEdtMinPrice.getText().toString(),
                    mEdtMaxPrice.getText().toString());
        }
    }

    /**
     * When an average list exists the label is set to 元 and unit is ignored; only total-only
     * popups use the argument.
     */
    public void setPriceUnit(String unit) {
        if (averagePriceRange != null) {
            mCustomPriceUnit.setText("元");
        } else {
            mCustomPriceUnit.setText(unit);
        }
    }

    /**
     * Receives the mode and both field strings unparsed.
     */
    public interface InputPrice {
        void inputPrice(int totalOrAverage, String minPrice, String maxPrice);
    }

    // 恢复默认值
    public void setDefaultValue() {
        setPosition(0);
        mEdtMinPrice.setText("");
        mEdtMaxPrice.setText("");
    }

    /**
     * Applies one index to both lists; the type adapter is skipped when absent, while the range
     * adapter exists after every construction.
     */
    public void setPosition(int index) {
        if (priceTypeAdapter != null) {
            priceTypeAdapter.setSelectedPosition(index);
        }
        priceRangeAdapter.setSelectedPosition(index);
    }

    /**
     * item is the totalOrAverage mode and index is the tapped range row.
     */
    public interface OnChoosePriceRange {
        void chooseValue(int item, int index);
    }

    /**
     * 设置控件显示大小
     */
    private void updateLayout() {
        int finalTotalHeight = 0;
        if (mListViewRight != null && mListViewRight.getAdapter() != null) {
            int size = mListViewRight.getAdapter().getCount();
            // At most six rows are shown; longer lists scroll inside that height.
            if (size >= 6) {
                size = 6;
            }
            // Each row is taken as 40.5 dp, so with 10 ranges the height is six rows, 243 dp.
            finalTotalHeight = ScreenHelper.dip2px(MyApplication.getContext(), 40.5f) * size;
            LinearLayout.LayoutParams linearParams = null;
            // With a type list the two lists split the screen width in half; otherwise the range
            // list takes the full width.
            if (priceTypeAdapter != null && priceTypeAdapter.getCount() > 0) {
                linearParams = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()) / 2,
                        finalTotalHeight);
                mListViewLeft.setLayoutParams(linearParams);
            } else {
                linearParams = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()),
                        finalTotalHeight);
            }
            mListViewRight.setLayoutParams(linearParams);
            mLinData.setLayoutParams(new LinearLayout.LayoutParams(
                    ScreenHelper.getScreenWidth(MyApplication.getContext()),
                    finalTotalHeight));
            Log.i("mLinData", "" + mLinData.getHeight());
            final View decorView = mActivity.getWindow().getDecorView();
            final int finalTotalHeight1 = finalTotalHeight;
            // Attached to the activity's decor view, this runs on every layout pass of that
            // window, so the heights follow the soft keyboard showing and hiding.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    // Visible height of the window, which shrinks while the soft keyboard is up.
                    int screenHeight = r.bottom - r.top;
                    // 可见区域中去掉顶部和自定义价格栏后剩余的高度
                    int buttonHeight = screenHeight - mTopHeight - mRelaCustomPrice.getHeight();
                    LinearLayout.LayoutParams linearParams = null;
                    // The lists get the smaller of the leftover space and the row-based height.
                    // For example, 1800 visible, 300 top and 150 for the custom bar leave 1350, so
                    // a 726 px list keeps 726; with the keyboard up and 1000 visible, 550 is used.
                    if (priceTypeAdapter != null && priceTypeAdapter.getCount() > 0) {
                        linearParams = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()) / 2,
                                buttonHeight < finalTotalHeight1 ? buttonHeight : finalTotalHeight1);
                        mListViewLeft.setLayoutParams(linearParams);
                    } else {
                        linearParams = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(MyApplication.getContext()),
                                buttonHeight < finalTotalHeight1 ? buttonHeight : finalTotalHeight1);
                    }
                    mListViewRight.setLayoutParams(linearParams);
                    mLinData.setLayoutParams(new LinearLayout.LayoutParams(
                            ScreenHelper.getScreenWidth(MyApplication.getContext()),
                            buttonHeight < finalTotalHeight1 ? buttonHeight : finalTotalHeight1));
                    Log.i("mLinData", "" + mLinData.getHeight());
                }
            });
        }
    }
}
