/*
 * Calls each InputFilter in InputFilters directly on a whole input and checks the Android
 * contract: a null return keeps the text as typed, and any other return replaces it. Here ""
 * rejects the whole entry, and the space filter returns the input without its spaces.
 */
package com.taldetor.jzhf.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 输入过滤：表情、中文、特殊符号整段拒绝，空格去掉，其余原样接受
 */
public class InputFiltersTest {

    private static CharSequence filter(android.text.InputFilter filter, String input) {
        // With a null dest and dstart and dend at 0, each filter sees the input as if it were
        // typed into an empty field.
        return filter.filter(input, 0, input.length(), null, 0, 0);
    }

    @Test
    public void filtersRejectOrAcceptInput() {
        assertEquals("", filter(InputFilters.EMOJI_FILTER, "好\uD83D\uDE00"));
        assertNull(filter(InputFilters.EMOJI_FILTER, "张三abc"));

        assertEquals("", filter(InputFilters.CHINESE_FILTER, "pass密码"));
        assertNull(filter(InputFilters.CHINESE_FILTER, "pass123"));

        assertEquals("", filter(InputFilters.SYMBOL_FILTER, "万科#"));
        assertNull(filter(InputFilters.SYMBOL_FILTER, "万科城"));

        assertEquals("ab", filter(InputFilters.SPACE_FILTER, "a b"));
        assertNull(filter(InputFilters.SPACE_FILTER, "ab"));
    }

    @Test
    public void checkStringContainChinese() {
        assertTrue(InputFilters.checkStringContainChinese("abc中"));
        assertFalse(InputFilters.checkStringContainChinese("abc123"));
        // A null input gives false instead of throwing.
        assertFalse(InputFilters.checkStringContainChinese(null));
    }
}
