// Stands in for the app's server: its in-memory data, seeded from data.json beside this file.
package com.taldetor.jzhf.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.NimCloud;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables of records (JSON objects keyed as the app's models read them), the login sessions, the SMS
 * codes sent and the uploaded files. Every top-level array of the data file is a table; every other
 * top-level value is a setting read with {@link #conf}.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Object> data;
    /** token -> user id, and user id -> the token of the user's latest login. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> latest = new LinkedHashMap<>();
    /** mobile -> the last SMS code sent to it. */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Random random = new Random();
    private long seq = 1000;

    Store(Reader json) {
        data = GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> rows(String table) {
        Object rows = data.get(table);
        if (!(rows instanceof List)) {
            rows = new ArrayList<Map<String, Object>>();
            data.put(table, rows);
        }
        return (List<Map<String, Object>>) rows;
    }

    Object conf(String name) {
        return data.get(name);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** The first record whose key holds value, or null. */
    Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : rows(table)) {
            if (value != null && value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** The record whose key holds value; an unknown id fails with "what 不存在". */
    Map<String, Object> get(String table, String key, String value, String what) {
        Map<String, Object> row = find(table, key, value);
        if (row == null) {
            throw new Fail(0, what + "不存在");
        }
        return row;
    }

    /** Every record of the table whose key holds value. */
    List<Map<String, Object>> all(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (value != null && value.equals(str(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    Map<String, Object> add(String table, Map<String, Object> row) {
        rows(table).add(row);
        return row;
    }

    // ---- login sessions and SMS codes ----

    /** Issues a new token for the user; tokens of the user's earlier logins become "logged in elsewhere". */
    String login(Map<String, Object> user) {
        String userId = str(user.get("userId"));
        String token = "t" + nextId() + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        latest.put(userId, token);
        user.put("accessToken", token);
        if (user.get("imToken") == null) {
            imToken(user);
        }
        return token;
    }

    /** A new IM token for the user's IM account, given to the IM server; the earlier one stops working. */
    String imToken(Map<String, Object> user) {
        String token = "ne" + nextId() + Long.toHexString(random.nextLong());
        user.put("imToken", token);
        NimCloud.setToken(imAccount(user), token);
        return token;
    }

    /** The user's IM account: "uu_" and the user id (agents' accounts are their archive ids, consultants' "ld_" ones). */
    static String imAccount(Map<String, Object> user) {
        return "uu_" + str(user.get("userId"));
    }

    void logout(String token) {
        String userId = tokens.remove(token);
        if (userId != null && token.equals(latest.get(userId))) {
            latest.remove(userId);
        }
    }

    Map<String, Object> userOf(String token) {
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) {
            throw new Fail(2, "登录已失效，请重新登录");
        }
        if (!token.equals(latest.get(userId))) {
            throw new Fail(3, "账户异地登录");
        }
        return get("users", "userId", userId, "用户");
    }

    /** Sends (records) a new 4-digit code to the mobile. */
    String sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(0, "手机号码格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[stand-in server] SMS to " + mobile + ": " + code);
        return code;
    }

    /** Checks the code against the last one sent to the mobile; a used code can't be used again. */
    void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail(0, "验证码错误");
        }
        codes.remove(mobile);
    }

    // ---- lists: filter, sort, page ----

    /**
     * Keeps the rows that match every filter the request sets. A filter is "param=field" (one of
     * the comma-separated values sent is one of the field's comma-separated values; a value
     * "min:max" is a range; with a trailing "*" the value "0" means any), "param~field" (a range
     * "min:max" or "min-max", either end open) or "param%field|field" (the text is contained in one
     * of the fields). A filter the request leaves empty keeps every row.
     */
    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Req r, String... filters) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        for (String f : filters) {
            int at = indexOfAny(f, "=~%");
            String value = r.p(f.substring(0, at));
            if (value == null || value.isEmpty() || "0".equals(value) && f.charAt(at) == '=' && f.endsWith("*")) {
                continue;
            }
            String field = f.substring(at + 1).replace("*", "");
            out.removeIf(row -> !matches(row, f.charAt(at), field, value));
        }
        return out;
    }

    private static boolean matches(Map<String, Object> row, char op, String field, String value) {
        if (op == '=' && value.contains(":")) {
            op = '~';
        }
        if (op == '=') {
            for (String v : value.split(",")) {
                for (String have : str(row.get(field)).split(",")) {
                    if (v.trim().equals(have.trim())) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (op == '%') {
            for (String name : field.split("\\|")) {
                if (str(row.get(name)).contains(value.trim())) {
                    return true;
                }
            }
            return false;
        }
        String[] ends = value.split("[:\\-]", -1);
        double v = num(row.get(field));
        double min = ends[0].isEmpty() ? Double.NEGATIVE_INFINITY : num(ends[0]);
        double max = ends.length < 2 || ends[1].isEmpty() ? Double.POSITIVE_INFINITY : num(ends[1]);
        return v >= min && v <= max;
    }

    /**
     * Sorts by the request's sort value: a code the setting "sorts" names ("1" -> "field asc"), or
     * "field asc" / "field desc" itself. An empty or unknown sort keeps the data file's order.
     */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> sort(List<Map<String, Object>> rows, String sort) {
        if (sort == null || sort.isEmpty()) {
            return rows;
        }
        Object named = ((Map<String, Object>) conf("sorts")).get(sort);
        String[] spec = (named != null ? str(named) : sort).split("[ :]");
        if (spec.length < 2) {
            return rows;
        }
        // numbers compare as numbers, anything else (dates) as text
        Comparator<Map<String, Object>> c = (x, y) -> {
            String a = str(x.get(spec[0]));
            String b = str(y.get(spec[0]));
            return a.matches("-?[\\d.]+") && b.matches("-?[\\d.]+") ? Double.compare(num(a), num(b)) : a.compareTo(b);
        };
        rows.sort("desc".equals(spec[1]) ? c.reversed() : c);
        return rows;
    }

    /** One page of the rows: pageNum (or pageIndex, currentPage) counts from 1, pageSize defaults to def. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req r, int def) {
        int size = Math.max(1, r.i("pageSize", def));
        int from = (Math.max(1, r.i("pageNum", r.i("pageIndex", r.i("currentPage", 1)))) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        throw new IllegalArgumentException(s);
    }
}
