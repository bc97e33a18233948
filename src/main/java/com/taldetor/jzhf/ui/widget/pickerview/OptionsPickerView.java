/*
 * Lets the user pick up to three related options, each level on its own wheel and labelled with
 * String.valueOf of its items. setPicker stores the lists, shows only the wheels that have data
 * and fills them. With linkage on, turning wheel 1 reloads wheels 2 and 3, and turning wheel 2
 * reloads wheel 3, from the groups at the current indices. onSubmit reports the three indices to
 * the listener.
 */
package com.taldetor.jzhf.ui.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 选项选择器，一到三级；联动时第二、三级的选项随上一级变化
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    /**
     * options2Items holds one group per first-level index and options3Items one group per first-
     * and second-level pair; a null level hides its wheel.
     */
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    /**
     * Read by the wheel listeners when they fire, so it follows whatever the last setPicker call
     * set.
     */
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    updateWheel2();
                    updateWheel3();
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    updateWheel3();
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        setWheelItems(wheel1, toStrings(options1Items));
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // Wheel 2 is filled before wheel 3 because updateWheel3 reads wheel 2's value.
        updateWheel2();
        updateWheel3();
    }

    /**
     * 不联动时第二级都取第一组，第三级都取第一组的第一组
     */
    private void updateWheel2() {
        if (options2Items == null || options2Items.isEmpty()) {
            return;
        }
        // The index is clamped to the last group, so with 5 first-level items but only 3 groups,
        // positions 3 and 4 both show group 2.
        int index = linkage ? Math.min(wheel1.getValue(), options2Items.size() - 1) : 0;
        setWheelItems(wheel2, toStrings(options2Items.get(index)));
    }

    private void updateWheel3() {
        if (options3Items == null || options3Items.isEmpty()) {
            return;
        }
        int index1 = linkage ? Math.min(wheel1.getValue(), options3Items.size() - 1) : 0;
        ArrayList<ArrayList<T>> list = options3Items.get(index1);
        // An empty second-level group leaves wheel 3 showing its previous items.
        if (list.isEmpty()) {
            return;
        }
        int index2 = linkage ? Math.min(wheel2.getValue(), list.size() - 1) : 0;
        setWheelItems(wheel3, toStrings(list.get(index2)));
    }

    private String[] toStrings(ArrayList<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            strings[i] = String.valueOf(items.get(i));
        }
        return strings;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * NumberPicker.setValue does not fire the value-change listener, so each dependent wheel is
     * reloaded explicitly before its own value is clamped to the new range; option1 7 on a 5-item
     * wheel selects 4.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(Math.max(0, Math.min(option1, wheel1.getMaxValue())));
        updateWheel2();
        wheel2.setValue(Math.max(0, Math.min(option2, wheel2.getMaxValue())));
        updateWheel3();
        wheel3.setValue(Math.max(0, Math.min(option3, wheel3.getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
        wheel3.setWrapSelectorWheel(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            // Hidden levels report 0 instead of whatever their unused wheel holds.
            optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    options2Items == null ? 0 : wheel2.getValue(),
                    options3Items == null ? 0 : wheel3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
