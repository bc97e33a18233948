/*
 * Small null-tolerant helpers for collections: emptiness checks, splitting text into non-empty
 * pieces, joining with a separator, and mapping a list through a Converter into a new list.
 */
package com.taldetor.jzhf.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class Lists {

    public interface Converter<F, T> {
        T convert(F from);
    }

    private Lists() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Splits text on the separator, leaving out empty pieces; null or empty text gives an empty list.
     */
    public static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        // The separator is quoted so that "." or "|" split literally. Empty pieces are dropped, so
        // "a,,b," split on "," gives [a, b].
        for (String item : text.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public static String join(Collection<?> collection, String separator) {
        // Null or empty collections give "", not a joined string of nothing.
        if (isEmpty(collection)) {
            return "";
        }
        return TextUtils.join(separator, collection);
    }

    public static <F, T> List<T> convert(List<F> list, Converter<F, T> converter) {
        List<T> result = new ArrayList<>();
        // A null list gives an empty list. Each element, including null ones, is passed to the
        // converter in order.
        if (list != null) {
            for (F item : list) {
                result.add(converter.convert(item));
            }
        }
        return result;
    }
}
