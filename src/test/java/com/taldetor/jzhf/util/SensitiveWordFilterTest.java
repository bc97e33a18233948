/*
 * Checks that the SensitiveWordFilter singleton takes its word list from the value stored through
 * PrefUtils. The list can be a JSON array or a comma-separated string. A changed value is used on
 * the next call. When the stored value is null, no word is found.
 */
package com.taldetor.jzhf.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 敏感词：词库来自服务器下发并存入偏好设置的字符串
 */
@RunWith(RobolectricTestRunner.class)
public class SensitiveWordFilterTest {

    @Test
    public void findsWordsFromStoredLexicon() {
        Context context = RuntimeEnvironment.getApplication();
        PrefUtils.setSensitiveWord(context, "[\"中介\",\"中介费\",\"微信\"]");

        String text = "免中介费，加微信联系，中介勿扰";
        // 最小匹配："中介费" 先匹配到 "中介"
        assertEquals(Arrays.asList("中介", "微信"), SensitiveWordFilter.getInstance().getSensitiveWord(text, SensitiveWordFilter.MIN_MATCH_TYPE));
        // 最大匹配：取最长的 "中介费"
        assertEquals(Arrays.asList("中介费", "微信", "中介"), SensitiveWordFilter.getInstance().getSensitiveWord(text, SensitiveWordFilter.MAX_MATCH_TYPE));

        // 词库更新为逗号分隔的字符串后按新词库匹配
        PrefUtils.setSensitiveWord(context, "联系,勿扰");
        // The same singleton now matches only the new list, so a changed preference takes effect
        // without a new instance.
        assertEquals(Arrays.asList("联系", "勿扰"), SensitiveWordFilter.getInstance().getSensitiveWord(text, SensitiveWordFilter.MIN_MATCH_TYPE));

        PrefUtils.setSensitiveWord(context, null);
        // A null list yields an empty result, not null or an exception.
        assertTrue(SensitiveWordFilter.getInstance().getSensitiveWord(text, SensitiveWordFilter.MIN_MATCH_TYPE).isEmpty());
    }
}
