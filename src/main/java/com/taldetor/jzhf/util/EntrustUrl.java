/*
 * Pulls one captured piece out of a URL using two regex string resources filled in with a tag,
 * falling back to the second when the first yields nothing.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.text.TextUtils;

import com.taldetor.jzhf.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntrustUrl {
    // 先按第一个模板匹配，匹配不到再按第二个模板匹配
    public String encode(Context cxt, String regexTag, String url) {
        // regexTag is inserted into the pattern as it is, so any regex characters in it take
        // effect.
        String regex = cxt.getString(R.string.entrust_url_template1_one, regexTag);
        String encode = encodeOfTemplate(regex, url, 1);
        if (TextUtils.isEmpty(encode))
            encode = encodeOfTemplate(cxt.getString(R.string.entrust_url_template1_two, regexTag), url, 1);
        return encode;
    }

    private String encodeOfTemplate(String regex, String content, int num) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);

        // Succeeds only for a pattern with one to num capture groups, which with num 1 means
        // exactly one. The group from the first match is returned, or null when nothing matches.
        if (m.find() && m.groupCount() > 0 && m.groupCount() <= num)
            return m.group(num);
        else
            return null;
    }
}
