/*
 * Hands out the shared space-stripping filter from InputFilters, so every caller gets the same
 * instance.
 */
package com.taldetor.jzhf.util;

import android.text.InputFilter;

/**
 * 输入过滤器工厂
 */
public class InputFilterFactory {

    /**
     * 不允许输入空格
     */
    public static InputFilter nonSpaceFilter() {
        return InputFilters.SPACE_FILTER;
    }
}
