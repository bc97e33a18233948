/*
 * Ties each facility to a display label and two drawable resource ids, one per state, plus a
 * mutable have flag that callers set to pick between them.
 */
package com.taldetor.jzhf.model;

import com.taldetor.jzhf.R;

/**
 * 房屋配套设施；名称与房源详情里配套的名称一致
 */
public enum ApartmentMatingEnum {
    BED("床", R.drawable.icon_mating_bed_checked, R.drawable.icon_mating_bed_unchecked),
    WARDROBE("衣柜", R.drawable.icon_mating_wardrobe_checked, R.drawable.icon_mating_wardrobe_unchecked),
    SOFA("沙发", R.drawable.icon_mating_sofa_checked, R.drawable.icon_mating_sofa_unchecked),
    TV("电视", R.drawable.icon_mating_tv_checked, R.drawable.icon_mating_tv_unchecked),
    FRIDGE("冰箱", R.drawable.icon_mating_fridge_checked, R.drawable.icon_mating_fridge_unchecked),
    WASHER("洗衣机", R.drawable.icon_mating_washer_checked, R.drawable.icon_mating_washer_unchecked),
    AIR_CONDITIONER("空调", R.drawable.icon_mating_air_conditioner_checked, R.drawable.icon_mating_air_conditioner_unchecked),
    WATER_HEATER("热水器", R.drawable.icon_mating_water_heater_checked, R.drawable.icon_mating_water_heater_unchecked),
    BROADBAND("宽带", R.drawable.icon_mating_broadband_checked, R.drawable.icon_mating_broadband_unchecked),
    HEATING("暖气", R.drawable.icon_mating_heating_checked, R.drawable.icon_mating_heating_unchecked);

    private final String name;
    private final int drawableIdChecked;
    private final int drawableIdUnChecked;
    /**
     * Mutable and shared: each constant is a single instance, so setHave from one screen is seen
     * everywhere that constant is read. It starts false, and Java serialization writes enums by
     * name only, so this flag is not carried.
     */
    private boolean have;

    ApartmentMatingEnum(String name, int drawableIdChecked, int drawableIdUnChecked) {
        this.name = name;
        this.drawableIdChecked = drawableIdChecked;
        this.drawableIdUnChecked = drawableIdUnChecked;
    }

    /**
     * Returns the label given to the constructor, not the constant identifier that Enum.name()
     * returns.
     */
    public String getName() {
        return name;
    }

    public int getDrawableIdChecked() {
        return drawableIdChecked;
    }

    public int getDrawableIdUnChecked() {
        return drawableIdUnChecked;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}
