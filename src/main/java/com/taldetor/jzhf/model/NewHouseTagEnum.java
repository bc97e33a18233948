package com.taldetor.jzhf.model;

import com.taldetor.jzhf.R;

/**
 * 房源标签的四组配色，按标签序号轮流使用
 */
public enum NewHouseTagEnum {
    TAG0(R.color.house_tag0_bg, R.color.house_tag0),
    TAG1(R.color.house_tag1_bg, R.color.house_tag1),
    TAG2(R.color.house_tag2_bg, R.color.house_tag2),
    TAG3(R.color.house_tag3_bg, R.color.house_tag3);

    private final int background;
    private final int textColor;

    NewHouseTagEnum(int background, int textColor) {
        this.background = background;
        this.textColor = textColor;
    }

    /**
     * Background colour resource of the given tag index (0 to 3).
     */
    public static int getBackground(int index) {
        return values()[index].background;
    }

    /**
     * Text colour resource of the given tag index (0 to 3).
     */
    public static int getTextColor(int index) {
        return values()[index].textColor;
    }
}
