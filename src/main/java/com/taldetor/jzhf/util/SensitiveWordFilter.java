/*
 * Finds sensitive words in text using a character trie built from a word list stored in
 * preferences. getSensitiveWord reloads that list on every call, and loadWords rebuilds the trie
 * only when the stored string has changed, parsing it as a JSON array or splitting it on commas.
 * checkSensitiveWord then walks the trie from each text position, and the scan jumps past each
 * hit, so matches never overlap.
 */
package com.taldetor.jzhf.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.jzhf.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 敏感词过滤（DFA）。敏感词来自服务器下发的词库（{@link PrefUtils#getSensitiveWord}），
 * 为JSON数组或逗号分隔的字符串；词库变化时重建.
 */
public class SensitiveWordFilter {

    /**
     * 最小匹配：匹配到最短的敏感词即停止
     */
    public static final int MIN_MATCH_TYPE = 1;
    /**
     * 最大匹配：尽量匹配最长的敏感词
     */
    public static final int MAX_MATCH_TYPE = 2;

    /**
     * Node marker key: "1" where a word ends and "0" otherwise. It is a String while letters are
     * Character keys, so it never collides with a letter.
     */
    private static final String END_FLAG = "isEnd";

    private static SensitiveWordFilter instance;

    /**
     * Root of the trie: each node maps a Character to its child node, and END_FLAG to the end
     * marker.
     */
    private Map<Object, Object> sensitiveWordMap = new HashMap<>();
    private String wordSource;

    private SensitiveWordFilter() {
    }

    public static SensitiveWordFilter getInstance() {
        if (instance == null) {
            instance = new SensitiveWordFilter();
        }
        return instance;
    }

    /**
     * 找出文本中含有的敏感词（不重复，按出现顺序）
     *
     * @param txt       文本
     * @param matchType {@link #MIN_MATCH_TYPE} 或 {@link #MAX_MATCH_TYPE}
     */
    public ArrayList<String> getSensitiveWord(String txt, int matchType) {
        loadWords(PrefUtils.getSensitiveWord(MyApplication.getContext()));
        ArrayList<String> words = new ArrayList<>();
        if (txt == null) {
            return words;
        }
        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(txt, i, matchType);
            if (length > 0) {
                String word = txt.substring(i, i + length);
                if (!words.contains(word)) {
                    words.add(word);
                }
                // Jumps past the match, and the loop's i++ lands on the first character after it:
                // a 2-character hit at i = 3 sets i to 4, and the scan resumes at 5.
                i = i + length - 1;
            }
        }
        return words;
    }

    /**
     * 词库字符串变化时重建DFA
     */
    void loadWords(String source) {
        // When the source string is unchanged, including null against null, the current trie is
        // kept without parsing.
        if (TextUtils.equals(source, wordSource)) {
            return;
        }
        wordSource = source;
        List<String> words = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            String trimmed = source.trim();
            if (trimmed.startsWith("[")) {
                List<String> list = new Gson().fromJson(trimmed, new TypeToken<List<String>>() {
                }.getType());
                if (list != null) {
                    words.addAll(list);
                }
            } else {
                // Splits on both ASCII and full-width commas; blank entries and surrounding spaces
                // are dropped later in buildWordMap.
                words.addAll(Arrays.asList(trimmed.split("[,，]")));
            }
        }
        buildWordMap(words);
    }

    @SuppressWarnings("unchecked")
    private void buildWordMap(List<String> words) {
        Map<Object, Object> map = new HashMap<>();
        for (String word : words) {
            if (word == null || word.trim().isEmpty()) {
                continue;
            }
            word = word.trim();
            Map<Object, Object> nowMap = map;
            for (int i = 0; i < word.length(); i++) {
                Character key = word.charAt(i);
                Object next = nowMap.get(key);
                if (next == null) {
                    Map<Object, Object> newMap = new HashMap<>();
                    // New nodes start as non-ends. A longer word passing through an existing end
                    // node keeps that node's "1", because only the last character of each word
                    // writes the flag.
                    newMap.put(END_FLAG, "0");
                    nowMap.put(key, newMap);
                    nowMap = newMap;
                } else {
                    nowMap = (Map<Object, Object>) next;
                }
                if (i == word.length() - 1) {
                    nowMap.put(END_FLAG, "1");
                }
            }
        }
        // The old trie is replaced whole rather than edited in place.
        sensitiveWordMap = map;
    }

    /**
     * 从 beginIndex 开始检查敏感词
     *
     * @return 匹配到的敏感词长度，没有时为0
     */
    @SuppressWarnings("unchecked")
    private int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        int matchLength = 0;
        int wordLength = 0;
        Map<Object, Object> nowMap = sensitiveWordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            // Each character leads to a child node; a character with no child ends the walk and
            // keeps the longest end seen so far.
            nowMap = (Map<Object, Object>) nowMap.get(txt.charAt(i));
            if (nowMap == null) {
                break;
            }
            matchLength++;
            if ("1".equals(nowMap.get(END_FLAG))) {
                wordLength = matchLength;
                // With the words "ab" and "abc" and the text "abcd", minimum matching stops at
                // length 2, while maximum matching goes on and returns 3.
                if (matchType == MIN_MATCH_TYPE) {
                    break;
                }
            }
        }
        return wordLength;
    }
}
