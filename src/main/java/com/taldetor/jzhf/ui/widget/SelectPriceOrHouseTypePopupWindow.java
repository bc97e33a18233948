/*
 * Shows a full-width popup under a filter toggle. It holds a list of price or house-type options
 * and a custom min/max price row. Tapping an option reports its position through
 * OnChoosePriceOrHouseType, marks it in CategoryAdapter1, clears both price fields and closes the
 * popup. The confirm button instead reports the raw min and max text through InputPrice. Every
 * dismissal unchecks the CheckBox passed in, so the toggle follows the popup's visibility.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.adapter.CategoryAdapter1;
import com.taldetor.jzhf.util.CustomerTextWatcher;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

public class SelectPriceOrHouseTypePopupWindow extends PopupWindow implements View.OnClickListener {
    private String[] Strings;
    private OnChoosePriceOrHouseType onChoosePriceOrHouseType;
    private ListView lvCategory;
    private CategoryAdapter1 categoryAdapter;
    private InputPrice inputPrice;
    private EditText minPrice;
    private EditText maxPrice;
    private Button btn_confirm;
    private RelativeLayout rale_custom_price;
    private final TextView customer_price_unit;

    @Override
    public void showAsDropDown(View anchor) {
        // on API 24+ the height is set to the space below the anchor
        if (Build.VERSION.SDK_INT >= 24) {
            // For example, heightPixels 1920 and an anchor bottom of 400 give 1520. On a notch
            // screen, a 72px status bar raises that to 1592. The height must be set before
            // super.showAsDropDown. Below API 24, the MATCH_PARENT height from the constructor
            // stays.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if(anchor.getContext() instanceof Activity) {
                boolean statusBar = ScreenHelper.hasNotchScreen((Activity) anchor.getContext());
                if(statusBar){
                    h+=ScreenHelper.getStatusBarHeight(anchor.getContext());
                }
            }
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }



    public SelectPriceOrHouseTypePopupWindow(final CheckBox checkBtn,
                                             String[] ss, Activity context,
                                             OnChoosePriceOrHouseType onChoosePriceOrHouseType) {
        this.Strings = ss;
        this.onChoosePriceOrHouseType = onChoosePriceOrHouseType;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View mainView = mLayoutInflater.inflate(R.layout.layout_choose_price_or_housetype_view,
                null);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = context.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);

        setContentView(mainView);
        setWidth(dm.widthPixels);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        // The popup is focusable so the price fields can take keyboard input. With outside touch
        // off, the linear_blank area is the tap-to-close region.
        setFocusable(true);
        PopupWindowUtil.setPopupWindowTouchModal(this,false);
        mainView.setFocusableInTouchMode(true);
        rale_custom_price = (RelativeLayout) mainView.findViewById(R.id.rela_custom_price);
        customer_price_unit = (TextView) mainView.findViewById(R.id.custom_price_unit);
        lvCategory = (ListView) mainView.findViewById(R.id.lv_category);

        LinearLayout category = (LinearLayout) mainView.findViewById(R.id.linear_blank);
        category.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        minPrice = (EditText) mainView.findViewById(R.id.edt_min_price);
        maxPrice = (EditText) mainView.findViewById(R.id.edt_max_price);
        minPrice.addTextChangedListener(new CustomerTextWatcher(minPrice,context.getString(R.string.customer_price)));
        maxPrice.addTextChangedListener(new CustomerTextWatcher(maxPrice,context.getString(R.string.customer_price)));
        btn_confirm = (Button) mainView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        categoryAdapter = new CategoryAdapter1(context, ss);

        lvCategory.setAdapter(categoryAdapter);

        // onItemClickListener is a field initializer, which Java runs before this constructor
        // body. It is therefore already set here, even though it is declared further down.
        lvCategory.setOnItemClickListener(onItemClickListener);

        // Row height is measured from the row at position 1 with unspecified measure specs (0,0),
        // plus the divider. For example, a 120px row and a 2px divider give 122. Five or more
        // options then fix the list at 610px and it scrolls, while fewer options let it wrap.
        View tr1 = categoryAdapter.getView(1, null, lvCategory);
        tr1.measure(0, 0);
        int height1 = tr1.getMeasuredHeight() + lvCategory.getDividerHeight();
        if (ss.length >= 5) {
            lvCategory.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height1 * 5));
        } else {
            lvCategory.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Unchecks the anchor toggle on every dismissal, whether it comes from the blank area, an
        // item tap or elsewhere.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);
            }
        });
    }


    /**
     * Makes the custom price row visible and puts customerPrice in its unit label.
     */
    public void showCustomPrice(String customerPrice){

        rale_custom_price.setVisibility(View.VISIBLE);
        customer_price_unit.setText(customerPrice);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onChoosePriceOrHouseType != null) {
                onChoosePriceOrHouseType.chooseValue(position);
            }
            categoryAdapter.setSelectedPosition(position);
            // Clearing both fields means a preset choice replaces any custom range that was typed.
            maxPrice.setText("");
            minPrice.setText("");
            dismiss();
        }
    };


    public void setInputPriceListener(InputPrice inputPrice) {
        this.inputPrice = inputPrice;
    }

    /**
     * Only the confirm button uses this listener. Values go out as typed and may be empty. The
     * popup stays open, so dismissal is left to the caller.
     */
    @Override
    public void onClick(View view) {
        if (inputPrice != null) {
            inputPrice.inputPrice(minPrice.getText().toString(), maxPrice.getText().toString());
        }
    }

    /**
     * Resets to the first option and empties both price fields without notifying either callback.
     */
    public void setDefaultValue() {
        setPosition(0);
        minPrice.setText("");
        maxPrice.setText("");
    }

    public void setPosition(int index) {
        categoryAdapter.setSelectedPosition(index);
    }

    /**
     * chooseValue receives the tapped list position, not the option text.
     */
    public interface OnChoosePriceOrHouseType {
        void chooseValue(int i);
    }

    public interface InputPrice {
        void inputPrice(String min, String max);
    }

}
