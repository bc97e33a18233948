// Stands in for the app's server, which can't be had: a small HTTP server on the loopback address.
package com.taldetor.jzhf.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server.
 *
 * The app does its work through its own server (the Retrofit services in data/api and yunxin/data),
 * which can't be had. This server answers the paths those services declare, on the loopback address,
 * in the envelope the repositories read: {"status":1,"info":..,"data":..} for success, status 0 with
 * the reason in info for a failed request, 2 for a missing or expired token, 3 for a login replaced
 * by a newer one, 4 for an app version below the data file's minVersionCode; errCode 200/300 beside
 * it for the calls read through transformForData. Its data lives in memory, seeded from data.json
 * beside this file (cities with regions and sections, estates, second-hand houses, new-house
 * developments, apartments, agents, coupons, the home menu); every answer is computed from the
 * request and that data, and what the app stores (users, entrusts, collections, follows, ratings,
 * bookings, payments, uploads) is kept and read back until {@link #reset()} or the process ends.
 * SMS codes are "sent" by recording them: {@link #lastCode(String)} reads them, and the console shows
 * them.
 *
 * Start: {@code java ... com.taldetor.jzhf.server.StandInServer [port] [data.json]} prints its base
 * URL and serves until the process ends; tests call {@link #start()} (a free port; the running
 * server's URL when already started) and {@link #reset()} between tests, and point the app at the
 * URL through the host setting the app has: {@code CommonRepository.getInstance().setJavaURL(url)},
 * which RetrofitFactory hands to HostSelectionInterceptor. A request may carry any leading path
 * before a route's own path (the app's base URLs differ per service); the route is found by the
 * longest trailing match. Links in the data ({base}img/.., {base}h5/..) are served as placeholder
 * images and pages, uploads under {base}files/.. as they were sent. Pay orders stay unpaid until
 * {@link #markPaid(String)} (the pay provider's answer) is called; an agent's side (agentShowedHouse,
 * agentClosesDeal, agentComplains, agentConsults) moves a user's entrust along as the agent would.
 */
public final class StandInServer {
    private static final String DATA_FILE = "stubs/com/taldetor/jzhf/server/data.json";

    /** A 1x1 PNG: the images the data names ({base}img/...) are placeholders. */
    private static final byte[] PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private static HttpServer server;
    private static Store store;
    private static Map<String, Route> routes;

    interface Route {
        Object answer(Req r);
    }

    /** A payload with the envelope's info or url set by the route. */
    static final class Answer {
        final Object data;
        final String info;
        final String url;

        Answer(Object data, String info, String url) {
            this.data = data;
            this.info = info;
            this.url = url;
        }
    }

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("standin.data", args[1]);
        }
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening at " + url);
    }

    /** Starts the server on a free port, or returns the running one's base URL. */
    public static String start() throws IOException {
        return start(0);
    }

    /** Starts the server on the port (0 = a free one), or returns the running one's base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            routes = Routes.all();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            reset();
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Drops everything stored since the start and reloads the data file: the one the system property
     * standin.data names, else data.json on the class path, else {@link #DATA_FILE} from the
     * working directory (the project root, where the tests and the start command run); registers the
     * agents' IM profiles (name, photo) with the IM server.
     */
    public static synchronized void reset() throws IOException {
        String file = System.getProperty("standin.data");
        InputStream in = file == null ? StandInServer.class.getResourceAsStream("data.json") : null;
        if (in == null) {
            in = Files.newInputStream(Paths.get(file != null ? file : DATA_FILE));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            store = new Store(reader);
        }
        // the agents' IM accounts carry their names and photos, as the server registers them with the IM server
        for (Map<String, Object> a : store.rows("agents")) {
            Map<UserInfoFieldEnum, Object> profile = new EnumMap<>(UserInfoFieldEnum.class);
            profile.put(UserInfoFieldEnum.Name, a.get("userName"));
            profile.put(UserInfoFieldEnum.AVATAR, Store.str(a.get("userPhoto")).replace("{base}", baseUrl()));
            NimCloud.setUserInfo(Store.str(a.get("imId")), profile);
        }
    }

    /** The pay provider's answer that an order (outTradeNo of a pay order) is paid. */
    public static synchronized void markPaid(String orderNo) {
        EntrustRoutes.markPaid(store, orderNo);
    }

    /**
     * The agent's side, which the app does not have: the agent of the push complains about the
     * reward of a bounty entrust (rewardStatus 2), which the user may then appeal.
     */
    public static synchronized void agentComplains(String pushLogId) {
        EntrustRoutes.complain(store, pushLogId);
    }

    /** The agent's side: the agent took the user to view a recommended house the user agreed to see; now to be rated. */
    public static synchronized void agentShowedHouse(String recomInfoId) {
        EntrustRoutes.showed(store, recomInfoId);
    }

    /** The agent's side: a deal on a rated house, at the commission the agent sets; the user then pays it. */
    public static synchronized void agentClosesDeal(String recomInfoId, String brokerMoney) {
        EntrustRoutes.deal(store, recomInfoId, brokerMoney);
    }

    /** The agent's side: an agent asks the owner of an entrusted or self-published house (its caseId) about it. */
    public static synchronized void agentConsults(String caseId, String archiveId, String text) {
        EntrustRoutes.consult(store, caseId, archiveId, text);
    }

    /** The last SMS code sent to the mobile and not yet used, or null. */
    public static synchronized String lastCode(String mobile) {
        return store.codes.get(mobile);
    }

    /** The records of the table as the server holds them now (e.g. "locations", the uploaded device locations). */
    public static synchronized List<Map<String, Object>> stored(String table) {
        return new ArrayList<>(store.rows(table));
    }

    /**
     * The server's side of a release: the app version it offers (data file's androidVersion) becomes this one,
     * and the package is served at its downloadUrl.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void release(String versionCode, String versionName, String description, byte[] apk) {
        Map<String, Object> version = (Map<String, Object>) store.conf("androidVersion");
        version.put("versionCode", versionCode);
        version.put("versionName", versionName);
        version.put("description", description);
        String url = Store.str(version.get("downloadUrl"));
        store.files.put(url.substring(url.lastIndexOf('/') + 1), apk);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (StandInServer.class) {
                String path = ex.getRequestURI().getPath();
                if (path.contains("/files/")) {
                    out = store.files.get(path.substring(path.lastIndexOf('/') + 1));
                    if (out == null) {
                        ex.sendResponseHeaders(404, -1);
                        return;
                    }
                    type = "application/octet-stream";
                } else if (path.contains("/img/")) {
                    out = PIXEL;
                    type = "image/png";
                } else if (path.contains("/h5/")) {
                    out = ("<html><body>" + path.substring(path.lastIndexOf('/') + 1) + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    Route route = find(path);
                    if (route == null) {
                        ex.sendResponseHeaders(404, -1);
                        return;
                    }
                    Req r = new Req(ex, path, store);
                    Object minVersion = store.conf("minVersionCode");
                    if (r.p("versionCode") != null && Store.num(r.p("versionCode")) < Store.num(minVersion)) {
                        throw new Fail(4, "版本过低，请升级");
                    }
                    Object data = route.answer(r);
                    envelope.put("status", 1);
                    envelope.put("errCode", 200);
                    if (data instanceof Answer) {
                        envelope.put("info", ((Answer) data).info);
                        envelope.put("url", ((Answer) data).url);
                        data = ((Answer) data).data;
                    } else {
                        envelope.put("info", "成功");
                    }
                    envelope.put("data", data);
                    out = json(envelope);
                }
            }
        } catch (Fail f) {
            envelope.put("status", f.status);
            envelope.put("errCode", f.status == 0 ? 300 : f.status);
            envelope.put("info", f.getMessage());
            out = json(envelope);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("status", 0);
            envelope.put("errCode", 500);
            envelope.put("info", "服务器错误");
            out = json(envelope);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The envelope as JSON, with {base} in its texts (links to images, pages, uploads) made this server's URL. */
    private static byte[] json(Map<String, Object> envelope) {
        return Store.GSON.toJson(envelope).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    /** The route of the longest trailing part of the path. */
    private static Route find(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (true) {
            Route route = routes.get(p);
            if (route != null || p.indexOf('/') < 0) {
                return route;
            }
            p = p.substring(p.indexOf('/') + 1);
        }
    }

    static Store store() {
        return store;
    }
}
