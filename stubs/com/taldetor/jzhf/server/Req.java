// Stands in for the app's server: one HTTP request as the stand-in server reads it.
package com.taldetor.jzhf.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.taldetor.jzhf.util.Reqsecurer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parameters of one request, from its query, its form or multipart body and a JSON body, merged
 * in that order (the first value of a name wins). Uploaded files are kept apart in {@link #files}.
 */
final class Req {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final String path;
    final String token;
    final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files: part name and file name, then the bytes. */
    final List<Object[]> files = new ArrayList<>();
    final Store store;

    Req(HttpExchange ex, String path, Store store) throws IOException {
        this.path = path;
        this.store = store;
        this.token = ex.getRequestHeaders().getFirst("U-AT");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The first value sent under name, or null. */
    String p(String name) {
        return params.get(name);
    }

    /** The value sent under name, or def when it is missing or empty. */
    String p(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A value the request must carry; its absence is a bad request. */
    String need(String name) {
        String v = p(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            throw new Fail(0, "缺少参数" + name);
        }
        return v;
    }

    /** A value the app sends through Reqsecurer.encrypt (mobiles, passwords), read back in clear. */
    String dec(String name) {
        String v = need(name);
        try {
            String clear = Reqsecurer.decrypt(v);
            return clear == null || clear.isEmpty() ? v : clear;
        } catch (RuntimeException e) {
            return v;
        }
    }

    /** The logged-in user this request's token names; a missing or stale token is the token error. */
    Map<String, Object> me() {
        return store.userOf(token);
    }

    /** The logged-in user for calls that anyone may make: null without a valid token. */
    Map<String, Object> meOrNull() {
        try {
            return token == null || token.isEmpty() ? null : store.userOf(token);
        } catch (Fail f) {
            return null;
        }
    }

    private void put(String name, String value) {
        if (name != null && !params.containsKey(name)) {
            params.put(name, value);
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = FILE_NAME.matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.add(new Object[]{name.group(1), file.group(1), bytes});
            } else {
                put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
