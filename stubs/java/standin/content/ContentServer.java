/*
 * Serves a fixed, in-memory audio catalogue over a local HTTP server, filled once by seed() in the
 * constructor, and start() publishes its address in the content.url property and as running().
 * Each request is logged as "METHOD path", and a POST body's form fields are merged over the
 * query's. The pay and member paths answer with HTML pages at once. Every other path goes to
 * route() while the server object is locked, which shares the albums, subscriptions, history,
 * orders and switch maps with the public accessors. route() answers with a JSON object; an
 * IllegalArgumentException becomes a 400, any other RuntimeException a 500, and a null result a
 * 404.
 */
package standin.content;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the audio-content open API (albums, tracks, channels, floors, ranks, search,
 * subscriptions, play history, album pay, the member purchase page, the VIP tab's floors and lists, the
 * personal-recommendation switch). It runs on 127.0.0.1 and keeps its content and each user's subscriptions,
 * history, orders and switch in memory. The app reaches it through the system property
 * content.url (see XimalayaApiClient and DataFetcher). Orders stay unpaid: nothing here pays them;
 * only a test may mark one paid with markPaid.
 */
public final class ContentServer {
    private final HttpServer server;
    private final Map<Long, JsonObject> albums = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> tracks = new HashMap<>();
    private final Map<String, String> channels = new LinkedHashMap<>();
    private final Map<String, Set<Long>> subscriptions = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Boolean> recommendSwitch = new HashMap<>();
    private final Map<String, Set<Long>> recommended = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong orderIds = new AtomicLong(1000);

    private ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        seed();
    }

    /** Starts a server on a free port (0) or the given one and points content.url at it. */
    public static ContentServer start(int port) throws IOException {
        ContentServer s = new ContentServer(port);
        s.server.start();
        System.setProperty("content.url", s.url());
        running = s;
        return s;
    }

    private static volatile ContentServer running;

    /** The server started last (the one content.url points at), or null. */
    public static ContentServer running() {
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths asked so far, in order ("GET /app/channel/list"). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** For tests only: the payment service confirms this order. */
    public synchronized void markPaid(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o != null) {
            o.addProperty("paid", true);
        }
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("content stand-in on " + s.url());
    }

    private void seed() {
        channels.put("1", "推荐");
        channels.put("2", "儿童");
        channels.put("3", "相声");
        String[][] data = {
                {"101", "儿歌大全", "2", "false"}, {"102", "睡前故事", "2", "false"}, {"103", "经典相声集", "3", "false"},
                {"104", "相声名段精选", "3", "true"}, {"105", "国学启蒙", "1", "true"}, {"106", "英语磨耳朵", "1", "false"}};
        long trackId = 5000;
        for (int i = 0; i < data.length; i++) {
            addAlbum(data[i], 1000L * (data.length - i), i % 2 == 0 ? 2 : 1, trackId);
            trackId += 3;
        }
        seedLecture(trackId);
        seedChildren();
        seedAudiobooks(6000);
    }

    /** An album of the catalogue ({id, title, category, paid}) with three tracks from firstTrack on. */
    private void addAlbum(String[] row, long plays, int finished, long firstTrack) {
        long id = Long.parseLong(row[0]);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("albumTitle", row[1]);
        a.addProperty("albumIntro", row[1] + "简介");
        a.addProperty("coverUrlMiddle", "");
        a.addProperty("coverUrlLarge", "");
        a.addProperty("playCount", plays);
        a.addProperty("includeTrackCount", 3);
        a.addProperty("category", row[2]);
        a.addProperty("isPaid", Boolean.parseBoolean(row[3]));
        a.addProperty("isFinished", finished);
        albums.put(id, a);
        List<JsonObject> list = new ArrayList<>();
        for (int t = 1; t <= 3; t++) {
            JsonObject tr = new JsonObject();
            tr.addProperty("id", firstTrack + t - 1);
            tr.addProperty("track_title", row[1] + " 第" + t + "集");
            tr.addProperty("track_index", t);
            tr.addProperty("duration", 180 + t);
            tr.addProperty("play_count", 100L * t);
            // the first track of a paid album is a free sample
            boolean paid = Boolean.parseBoolean(row[3]) && t > 1;
            tr.addProperty("is_paid", paid);
            tr.addProperty("is_free", !paid);
            JsonObject album = new JsonObject();
            album.addProperty("album_id", id);
            album.addProperty("album_title", row[1]);
            tr.add("album", album);
            list.add(tr);
        }
        tracks.put(id, list);
    }

    /**
     * The children's channel's older albums (ids below the others', so not among the newest), less played than the
     * rest: they fill its sub-categories (SUB_CATEGORIES) and make the guess-you-like and customize floors' twelve.
     */
    private void seedChildren() {
        String[][] data = {
                {"81", "唐诗三百首", "2", "false"}, {"82", "三字经", "2", "false"}, {"83", "格林童话", "2", "false"},
                {"84", "安徒生童话", "2", "false"}, {"85", "十万个为什么", "2", "false"}, {"86", "宝宝英语儿歌", "2", "false"}};
        for (int i = 0; i < data.length; i++) {
            addAlbum(data[i], 100L * (9 - i), i % 2 == 0 ? 2 : 1, 7000 + 3 * i);
        }
    }

    /** The lecture album (每天听本书): each track is one book, of a lecture category (LECTURE_CATEGORIES). */
    private void seedLecture(long trackId) {
        JsonObject a = new JsonObject();
        a.addProperty("id", LECTURE_ALBUM);
        a.addProperty("albumTitle", "每天听本书");
        a.addProperty("albumIntro", "每天听本书简介");
        a.addProperty("coverUrlMiddle", "");
        a.addProperty("coverUrlLarge", "");
        a.addProperty("playCount", 500L);
        a.addProperty("includeTrackCount", LECTURE_BOOKS.length);
        a.addProperty("category", "1");
        a.addProperty("isPaid", true);
        a.addProperty("isFinished", 1);
        albums.put(LECTURE_ALBUM, a);
        List<JsonObject> list = new ArrayList<>();
        for (int t = 0; t < LECTURE_BOOKS.length; t++) {
            JsonObject tr = new JsonObject();
            tr.addProperty("id", trackId++);
            tr.addProperty("track_title", "《" + LECTURE_BOOKS[t][0] + "》");
            tr.addProperty("track_index", t + 1);
            tr.addProperty("duration", 600 + t);
            tr.addProperty("play_count", 50L * (LECTURE_BOOKS.length - t));
            tr.addProperty("is_paid", t > 0);
            tr.addProperty("is_free", t == 0);
            tr.addProperty("book_name", LECTURE_BOOKS[t][0]);
            tr.addProperty("book_category", LECTURE_BOOKS[t][1]);
            JsonObject album = new JsonObject();
            album.addProperty("album_id", LECTURE_ALBUM);
            album.addProperty("album_title", "每天听本书");
            tr.add("album", album);
            list.add(tr);
        }
        tracks.put(LECTURE_ALBUM, list);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(parse(readBody(ex.getRequestBody())));
        }
        requests.add(ex.getRequestMethod() + " " + path);
        if (path.endsWith("/pay/goto_buy_all_tracks_by_albumId") || path.endsWith("/pay/goto_prepare_order")) {
            sendPayPage(ex, q);
            return;
        }
        if (path.endsWith("/member/index.html")) {
            sendMemberPage(ex);
            return;
        }
        JsonElement body;
        int status = 200;
        try {
            synchronized (this) {
                body = route(path, q);
            }
        } catch (IllegalArgumentException e) {
            body = error(400, e.getMessage());
            status = 400;
        } catch (RuntimeException e) {
            body = error(500, String.valueOf(e));
            status = 500;
        }
        if (body == null) {
            body = error(404, "no such path: " + path);
            status = 404;
        }
        byte[] out = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The pay page the app opens in its web view: it records an unpaid order and offers only "cancel". */
    private void sendPayPage(HttpExchange ex, Map<String, String> q) throws IOException {
        String no = "O" + orderIds.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("order_no", no);
        o.addProperty("album_id", q.getOrDefault("album_Id", q.getOrDefault("pay_content", "")));
        o.addProperty("price", q.getOrDefault("price", ""));
        o.addProperty("paid", false);
        synchronized (this) {
            orders.put(no, o);
        }
        String back = q.getOrDefault("return_url", "");
        String html = "<html><head><meta charset=\"utf-8\"><title>pay</title></head><body>"
                + "<p id=\"order\">" + no + "</p><p id=\"state\">unpaid</p>"
                + "<a id=\"cancel\" href=\"" + back.replace("\"", "") + "\">cancel</a></body></html>";
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Orders taken so far (order_no, album_id, price, paid). */
    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    private JsonElement route(String path, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        String[] p = path.replaceAll("/+$", "").split("/");
        if (path.endsWith("/categories/list")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> c : channels.entrySet()) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", Long.parseLong(c.getKey()));
                cat.addProperty("category_name", c.getValue());
                list.add(cat);
            }
            JsonObject r = new JsonObject();
            r.add("categories", list);
            return r;
        }
        if (path.endsWith("/albums/list")) {
            String category = required(q, "category_id");
            JsonArray list = SUB_CATEGORIES.containsKey(category) ? toArray(albumList(category))
                    : albumsWhere(category.equals("1") ? null : category);
            JsonObject r = new JsonObject();
            r.addProperty("total_page", 1);
            r.addProperty("total_count", list.size());
            r.add("albums", list);
            return r;
        }
        if (path.endsWith("/tracks/get_batch")) {
            JsonArray list = new JsonArray();
            for (String id : required(q, "ids").split(",")) {
                for (List<JsonObject> albumTracks : tracks.values()) {
                    for (JsonObject t : albumTracks) {
                        if (t.get("id").getAsString().equals(id.trim())) {
                            list.add(t);
                        }
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("tracks", list);
            return r;
        }
        if (path.endsWith("/app/channel/list")) {
            JsonArray tabs = new JsonArray();
            for (Map.Entry<String, String> c : channels.entrySet()) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", c.getKey());
                tab.addProperty("name", c.getValue());
                tabs.add(tab);
            }
            return ok("data", tabs);
        }
        if (path.matches(".*/app/channel/[^/]+/floors")) {
            String channel = p[p.length - 2];
            if (!channels.containsKey(channel)) {
                throw new IllegalArgumentException("unknown channel " + channel);
            }
            // one rank floor (type 15), on 推荐 the user's history, the banners, the discount and the user's subscriptions,
            // and last the album floor (floor type 10, the recommend list), on 推荐 the home recommend floor instead: a
            // channel loads more only when its last floor is one of those lists
            JsonArray floors = new JsonArray();
            JsonObject floor = new JsonObject();
            floor.addProperty("id", 1);
            floor.addProperty("name", channels.get(channel));
            floor.addProperty("floor_type_id", 10);
            floor.addProperty("channel_id", Long.parseLong(channel));
            JsonObject style = new JsonObject();
            style.addProperty("id", 1);
            style.addProperty("channel_id", Long.parseLong(channel));
            style.addProperty("category_id", Integer.parseInt(channel));
            style.add("albums", albumsWhere(channel.equals("1") ? null : channel));
            floor.add("style", style);
            JsonObject rank = new JsonObject();
            rank.addProperty("id", 2);
            rank.addProperty("name", "排行榜");
            rank.addProperty("floor_type_id", 15);
            rank.addProperty("channel_id", Long.parseLong(channel));
            JsonArray ranks = new JsonArray();
            String[][] rankKeys = {{"hot", "热播榜"}, {"free", "免费榜"}, {"paid", "付费榜"}};
            for (int i = 0; i < rankKeys.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", i + 1);
                r.addProperty("name", rankKeys[i][1]);
                r.addProperty("position", i);
                r.addProperty("rank_key", rankKeys[i][0]);
                r.addProperty("channel_id", Long.parseLong(channel));
                ranks.add(r);
            }
            rank.add("style", ranks);
            floors.add(rank);
            floors.addAll(historyFloor(channel, uid));
            floors.addAll(listFloors(channel));
            floors.addAll(banners(channel));
            floors.addAll(discountAndSubscriptionFloors(channel, uid));
            floors.add(channel.equals("1") ? homeRecommend(uid) : floor);
            return ok("data", floors);
        }
        if (path.endsWith("/app/search/suggest")) {
            String word = q.getOrDefault("q", "");
            JsonObject r = new JsonObject();
            r.addProperty("q", word);
            JsonArray list = new JsonArray();
            JsonArray records = new JsonArray();
            for (JsonObject a : matching(word)) {
                JsonObject s = new JsonObject();
                s.addProperty("id", a.get("id").getAsLong());
                s.addProperty("keyword", a.get("albumTitle").getAsString());
                s.addProperty("img_path", "");
                s.addProperty("play", a.get("playCount").getAsLong());
                s.addProperty("tracks", a.get("includeTrackCount").getAsInt());
                list.add(s);
            }
            if (!word.isEmpty()) {
                JsonObject rec = new JsonObject();
                rec.addProperty("keyword", word);
                rec.addProperty("recall_count", list.size());
                records.add(rec);
            }
            r.addProperty("album_count", list.size());
            r.add("album_list", list);
            r.add("record_list", records);
            return r;
        }
        if (path.endsWith("/app/search/albums")) {
            String word = q.getOrDefault("q", "");
            int page = intOf(q, "page", 1);
            int limit = intOf(q, "limit", 20);
            List<JsonObject> all = matching(word);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                JsonObject a = all.get(i);
                JsonObject it = new JsonObject();
                it.addProperty("id", a.get("id").getAsLong());
                it.addProperty("albumTitle", a.get("albumTitle").getAsString());
                it.addProperty("album_short_intro", a.get("albumIntro").getAsString());
                it.addProperty("coverUrlMiddle", "");
                it.addProperty("includeTrackCount", a.get("includeTrackCount").getAsInt());
                it.addProperty("playCount", a.get("playCount").getAsLong());
                items.add(it);
            }
            JsonObject r = new JsonObject();
            r.addProperty("q", word);
            r.addProperty("page", page);
            r.addProperty("limit", limit);
            r.addProperty("total_count", all.size());
            r.addProperty("total_page", Math.max(1, (all.size() + limit - 1) / limit));
            r.add("items", items);
            return r;
        }
        if (path.matches(".*/app/search/album/\\d+/browse")) {
            long id = Long.parseLong(p[p.length - 2]);
            JsonObject a = album(id);
            List<JsonObject> list = new ArrayList<>(tracks.get(id));
            if ("desc".equals(q.get("sort"))) {
                Collections.reverse(list);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("album_title", a.get("albumTitle").getAsString());
            r.addProperty("album_intro", a.get("albumIntro").getAsString());
            r.addProperty("is_paid", a.get("isPaid").getAsBoolean());
            r.addProperty("is_subscribe", subs(uid).contains(id));
            r.addProperty("subscribe_count", subscriberCount(id));
            r.addProperty("play_count", a.get("playCount").getAsLong());
            r.addProperty("include_track_count", list.size());
            r.addProperty("total_count", list.size());
            r.addProperty("total_page", 1);
            r.addProperty("current_page", intOf(q, "page", 1));
            r.addProperty("sort", q.getOrDefault("sort", "asc"));
            JsonArray items = new JsonArray();
            list.forEach(items::add);
            r.add("items", items);
            return r;
        }
        if (path.matches(".*/app/search/album/\\d+/total-pay")) {
            long id = Long.parseLong(p[p.length - 2]);
            JsonObject a = album(id);
            int payCount = 0;
            StringBuilder ids = new StringBuilder();
            for (JsonObject t : tracks.get(id)) {
                if (t.get("is_paid").getAsBoolean()) {
                    payCount++;
                    ids.append(ids.length() > 0 ? "," : "").append(t.get("id").getAsLong());
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("single_price", a.get("isPaid").getAsBoolean() ? 1.0 : 0.0);
            r.addProperty("total_price", payCount * (a.get("isPaid").getAsBoolean() ? 1.0 : 0.0));
            r.addProperty("track_ids", ids.toString());
            r.addProperty("pay_count", payCount);
            return ok("data", r);
        }
        if (path.endsWith("/app/album/recommend")) {
            // the home recommend floor's next albums: those not yet recommended to the user, as a bare list
            return recommend(uid, intOf(q, "limit", 10));
        }
        if (path.endsWith("/app/album/guess-like") || path.endsWith("/app/child/ranks/albums")
                || path.endsWith("/app/rank/list") || path.endsWith("/app/child/open_pay/rank_albums")) {
            List<JsonObject> all = new ArrayList<>(albums.values());
            if (path.contains("rank")) {
                all.sort((x, y) -> Long.compare(y.get("playCount").getAsLong(), x.get("playCount").getAsLong()));
                String key = q.getOrDefault("rank_key", RANK_LISTS.getOrDefault(q.getOrDefault("ranking_list_id", ""), ""));
                if (key.contains("free")) {
                    all.removeIf(a -> a.get("isPaid").getAsBoolean());
                } else if (key.contains("paid")) {
                    all.removeIf(a -> !a.get("isPaid").getAsBoolean());
                }
            }
            int page = intOf(q, "page", 1);
            int limit = intOf(q, "limit", intOf(q, "size", 20));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                list.add(all.get(i));
            }
            JsonObject r = new JsonObject();
            r.addProperty("page", page);
            r.addProperty("limit", limit);
            r.addProperty("total_page", Math.max(1, (all.size() + limit - 1) / limit));
            r.addProperty("total_count", all.size());
            r.addProperty("totalPage", Math.max(1, (all.size() + limit - 1) / limit)); // the paid rank's model
            // a rank's page is read as the open SDK's rank album list ("list")
            r.add(path.endsWith("/app/child/ranks/albums") ? "list" : "albums", list);
            return r;
        }
        if (path.endsWith("/app/floor/album-list")) {
            // an album list's page (a sub-category, or the customize floor's list), as its floors and lists read it
            String id = required(q, "album_list_id");
            JsonObject d = albumPage(albumList(id), intOf(q, "page", 1), intOf(q, "limit", 10));
            d.addProperty("album_list_id", Long.parseLong(id));
            d.addProperty("page", intOf(q, "page", 1));
            d.addProperty("limit", intOf(q, "limit", 10));
            return ok("data", d);
        }
        if (path.endsWith("/app/child/subscribe/get_albums_by_uid")) {
            JsonArray list = new JsonArray();
            for (Long id : subs(uid)) {
                list.add(album(id));
            }
            JsonObject r = new JsonObject();
            r.addProperty("totalCount", list.size());
            r.add("albums", list);
            return r;
        }
        if (path.endsWith("/subscribe") || path.endsWith("/subscribe/add_or_delete")) {
            long id = Long.parseLong(required(q, "album_id"));
            album(id);
            if ("1".equals(q.get("operation_type"))) {
                subs(uid).add(id);
            } else {
                subs(uid).remove(id);
            }
            return ok("data", new JsonObject());
        }
        if (path.endsWith("/app/play-history/report")) {
            long albumId = Long.parseLong(required(q, "album_id"));
            JsonObject rec = new JsonObject();
            rec.addProperty("album_id", albumId);
            rec.addProperty("track_id", Long.parseLong(required(q, "track_id")));
            rec.addProperty("album_title", album(albumId).get("albumTitle").getAsString());
            rec.addProperty("played_at", System.currentTimeMillis());
            rec.addProperty("play_end_at", System.currentTimeMillis());
            rec.addProperty("content_type", 1); // an album's track (2 would be a radio)
            for (JsonObject t : tracks.get(albumId)) {
                if (t.get("id").getAsLong() == rec.get("track_id").getAsLong()) {
                    rec.addProperty("track_title", t.get("track_title").getAsString());
                }
            }
            List<JsonObject> h = hist(uid);
            h.removeIf(x -> x.get("album_id").getAsLong() == albumId);
            h.add(0, rec);
            return ok("data", new JsonObject());
        }
        if (path.endsWith("/app/child/play_history/get_by_uid")) {
            JsonArray list = new JsonArray();
            hist(uid).forEach(list::add);
            JsonObject r = new JsonObject();
            r.addProperty("totalCount", list.size());
            r.add("play_history", list);
            return r;
        }
        if (path.endsWith("/app/play-history/delete")) {
            JsonArray records = JsonParser.parseString(required(q, "play_records")).getAsJsonArray();
            int removed = 0;
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                long albumId = r.has("album_id") ? r.get("album_id").getAsLong() : -1;
                List<JsonObject> h = hist(uid);
                int before = h.size();
                h.removeIf(x -> x.get("album_id").getAsLong() == albumId);
                removed += before - h.size();
            }
            JsonObject d = new JsonObject();
            d.addProperty("removed", removed);
            return ok("data", d);
        }
        if (path.endsWith("/app/vip-page/module-list")) {
            // the VIP tab's floors: the member's information card (floor type 3) with its buy button
            JsonObject info = new JsonObject();
            info.addProperty("id", 1);
            info.addProperty("floor_type_id", 3);
            info.addProperty("module_name", "会员信息");
            JsonObject style = new JsonObject();
            style.addProperty("id", Long.parseLong(uid.isEmpty() ? "0" : uid));
            style.addProperty("nickname", "听友" + uid);
            style.addProperty("is_vip", false);
            info.add("style", style);
            info.add("css", new JsonObject());
            JsonArray floors = new JsonArray();
            floors.add(info);
            // the newest-welfare floor (type 5): the first newest albums; "more" opens the whole list
            floors.add(rights());
            floors.add(vipFloor(2, 5, "最新好福利", "会员新上架", "ovs://vip/newest", "最新好福利", newest(1, 4)));
            floors.add(hotListen());
            floors.addAll(togetherFloors());
            floors.add(lecture());
            floors.add(discountFloor());
            return ok("data", floors);
        }
        if (path.endsWith("/app/user/query_switch")) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Long.parseLong(uid.isEmpty() ? "0" : uid));
            d.addProperty("uid", Long.parseLong(uid.isEmpty() ? "0" : uid));
            // on for a user who never set it (the page starts with it on)
            d.addProperty("show_recommend", recommendSwitch.getOrDefault(uid, true));
            return ok("data", d);
        }
        if (path.endsWith("/app/user/set_switch")) {
            String on = required(q, "show_recommend");
            if (!on.equals("true") && !on.equals("false")) {
                throw new IllegalArgumentException("show_recommend is true or false");
            }
            recommendSwitch.put(uid, Boolean.parseBoolean(on));
            JsonObject d = new JsonObject();
            d.addProperty("ret", 0);
            return ok("data", d);
        }
        if (path.endsWith("/app/business/books")) {
            return books(required(q, "category_id"), intOf(q, "page", 1), intOf(q, "size", 6));
        }
        if (path.endsWith("/app/business/virtual/category/albums-by-hotword")) {
            // the audiobook floor's one hot word (keyword 1) holds its virtual category's albums
            if (!"1".equals(q.get("keywordid"))) {
                throw new IllegalArgumentException("unknown keyword " + q.get("keywordid"));
            }
            return together(required(q, "type"), intOf(q, "page", 1), intOf(q, "size", 10));
        }
        if (path.endsWith("/app/activity/ablum/list")) {
            if (!String.valueOf(DISCOUNT_ACTIVITY).equals(q.get("discounts_activity_id"))) {
                throw new IllegalArgumentException("unknown activity " + q.get("discounts_activity_id"));
            }
            int page = intOf(q, "page", 1);
            int limit = intOf(q, "limit", 10);
            JsonObject d = albumPage(discounted(), page, limit);
            d.addProperty("discounts_activity_id", DISCOUNT_ACTIVITY);
            d.addProperty("page", page);
            d.addProperty("limit", limit);
            return ok("data", d);
        }
        if (path.endsWith("/app/activity/ablum/discounts")) {
            long albumId = Long.parseLong(required(q, "album_id"));
            album(albumId);
            JsonObject d = null;
            for (JsonObject a : discounted()) {
                if (a.get("id").getAsLong() == albumId
                        && String.valueOf(DISCOUNT_ACTIVITY).equals(q.get("discounts_activity_id"))) {
                    d = new JsonObject();
                    d.addProperty("album_id", albumId);
                    d.addProperty("discounts_info", DISCOUNT_TEXT + "，限时特惠");
                    d.addProperty("btn_text", DISCOUNT_TEXT + "购买");
                    d.addProperty("discounts_img_url", "");
                    d.addProperty("discounts_activity_id", DISCOUNT_ACTIVITY);
                    d.addProperty("discounts_coupon_id", 0);
                }
            }
            // an album outside the activity has no discount (data null)
            return ok("data", d);
        }
        if (path.endsWith("/app/floor-prompt/list")) {
            // the prompt words: a request for each album, as a user would say it
            JsonArray words = new JsonArray();
            for (JsonObject a : albums.values()) {
                JsonObject w = new JsonObject();
                w.addProperty("id", a.get("id").getAsLong());
                w.addProperty("content", "我想听" + a.get("albumTitle").getAsString());
                words.add(w);
            }
            JsonObject r = ok("data", words);
            r.addProperty("code", 200); // its caller takes 200 for success
            return r;
        }
        if (path.endsWith("/app/user/info")) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", uid);
            u.addProperty("is_vip", false);
            u.addProperty("vip_expired_at", 0);
            return ok("data", u);
        }
        if (path.contains("/pay/") && path.endsWith("/order")) {
            long albumId = Long.parseLong(required(q, "album_id"));
            album(albumId);
            String no = "O" + orderIds.incrementAndGet();
            JsonObject o = new JsonObject();
            o.addProperty("order_no", no);
            o.addProperty("album_id", albumId);
            o.addProperty("paid", false);
            orders.put(no, o);
            return ok("data", o);
        }
        if (path.contains("/pay/") && path.matches(".*/order/[^/]+")) {
            JsonObject o = orders.get(p[p.length - 1]);
            if (o == null) {
                throw new IllegalArgumentException("unknown order");
            }
            return ok("data", o);
        }
        if (path.endsWith("/app/business/virtual/together/albums")) {
            return together(required(q, "type"), intOf(q, "page", 1), intOf(q, "size", 10));
        }
        if (path.endsWith("/app/business/latest/albums")) {
            return newest(intOf(q, "page", 1), intOf(q, "size", 10));
        }
        return null;
    }

    /** A page of the newest albums (the later an album was added, the higher its id), newest first. */
    private JsonObject newest(int page, int size) {
        List<JsonObject> all = new ArrayList<>(albums.values());
        all.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
        return albumPage(all, page, size);
    }

    /** A page of these albums, as the VIP lists read it. */
    private static JsonObject albumPage(List<JsonObject> all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("current_page", page);
        r.addProperty("total_count", all.size());
        r.addProperty("total_page", Math.max(1, (all.size() + size - 1) / size));
        r.add("albums", list);
        return r;
    }

    /** A VIP tab floor of this type: its content (style) under its title, whose "more" opens the link. */
    private static JsonObject vipFloor(long id, int type, String title, String subTitle, String link, String listName,
            JsonObject style) {
        JsonObject css = new JsonObject();
        css.addProperty("module_title", title);
        css.addProperty("module_sub_title", subTitle);
        css.addProperty("title_text_color", "#333333");
        css.addProperty("more_text_color", "#CE9663");
        css.addProperty("bg_color", "#FFFFFF");
        css.addProperty("title_icon", "");
        css.addProperty("more_link_url", link);
        css.addProperty("list_name", listName);
        JsonObject floor = new JsonObject();
        floor.addProperty("id", id);
        floor.addProperty("floor_type_id", type);
        floor.addProperty("module_name", title);
        floor.add("style", style);
        floor.add("css", css);
        return floor;
    }

    private JsonArray albumsWhere(String category) {
        JsonArray list = new JsonArray();
        for (JsonObject a : albums.values()) {
            if (category == null || category.equals(a.get("category").getAsString())) {
                list.add(a);
            }
        }
        return list;
    }

    private List<JsonObject> matching(String word) {
        List<JsonObject> out = new ArrayList<>();
        if (word.trim().isEmpty()) {
            return out;
        }
        for (JsonObject a : albums.values()) {
            if (a.get("albumTitle").getAsString().contains(word.trim())
                    || a.get("albumIntro").getAsString().contains(word.trim())) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject album(long id) {
        JsonObject a = albums.get(id);
        if (a == null) {
            throw new IllegalArgumentException("unknown album " + id);
        }
        return a;
    }

    private int subscriberCount(long id) {
        int n = 0;
        for (Set<Long> s : subscriptions.values()) {
            n += s.contains(id) ? 1 : 0;
        }
        return n;
    }

    private Set<Long> subs(String uid) {
        return subscriptions.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> hist(String uid) {
        return history.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("ret", 0);
        r.addProperty("message", "ok");
        r.addProperty("msg", "ok");
        r.add(key, value);
        return r;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("ret", code);
        r.addProperty("message", msg);
        r.addProperty("msg", msg);
        return r;
    }

    private static String required(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return v;
    }

    private static int intOf(Map<String, String> q, String key, int def) {
        try {
            int v = Integer.parseInt(q.getOrDefault(key, ""));
            return v > 0 ? v : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The albums the user the app names by uid subscribed to, live. */
    public synchronized Set<Long> subscriptions(String uid) {
        return subs(uid);
    }

    /** The user's play history, newest first, live. */
    public synchronized List<JsonObject> history(String uid) {
        return hist(uid);
    }

    /**
     * The recommend channel's secondary banners (floor type 6): each opens a page of the app
     * (router type 3, native type 5, native params: 10 the play history, 2 the ranks).
     */
    private JsonArray banners(String channel) {
        JsonArray floors = new JsonArray();
        String[][] pages = {{"播放历史", "10"}, {"全部榜单", "2"}};
        for (int i = 0; channel.equals("1") && i < pages.length; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", 10 + i);
            banner.addProperty("name", pages[i][0]);
            banner.addProperty("router_type", 3);
            banner.addProperty("native_type_id", 5);
            banner.addProperty("native_params", pages[i][1]);
            banner.addProperty("picture_url", "");
            banner.addProperty("channel_id", 1);
            JsonArray style = new JsonArray();
            style.add(banner);
            JsonObject floor = new JsonObject();
            floor.addProperty("id", 10 + i);
            floor.addProperty("name", pages[i][0]);
            floor.addProperty("floor_type_id", 6);
            floor.addProperty("channel_id", 1);
            floor.add("style", style);
            floors.add(floor);
        }
        return floors;
    }

    /**
     * The customize floor's album list: the twelve most played albums (two batches of six: with three batches or more the
     * floor asks the next twelve on its first 换一批 and shows their first six at once, in place of the batch it turned to).
     */
    private static final String RECOMMEND_LIST = "10";

    /** The children's channel's sub-categories (album list id, name) and the albums in each. */
    private static final Map<String, String> SUB_CATEGORIES = new LinkedHashMap<>();
    private static final Map<String, long[]> SUB_CATEGORY_ALBUMS = new HashMap<>();

    static {
        Object[][] subs = {{"21", "儿歌", new long[] {101, 86}}, {"22", "故事", new long[] {102, 83, 84}},
                {"23", "童话", new long[] {83, 84}}, {"24", "国学", new long[] {105, 81, 82}}, {"25", "诗词", new long[] {81}},
                {"26", "英语", new long[] {106, 86}}, {"27", "科普", new long[] {85}}, {"28", "睡前", new long[] {102, 84}},
                {"29", "启蒙", new long[] {82, 85, 105}}};
        for (Object[] sub : subs) {
            SUB_CATEGORIES.put((String) sub[0], (String) sub[1]);
            SUB_CATEGORY_ALBUMS.put((String) sub[0], (long[]) sub[2]);
        }
    }

    /** An album list's albums: a sub-category's, or the customize floor's (the twelve most played). */
    private List<JsonObject> albumList(String id) {
        if (RECOMMEND_LIST.equals(id)) {
            List<JsonObject> all = mostPlayed();
            return all.subList(0, Math.min(12, all.size()));
        }
        List<JsonObject> all = new ArrayList<>();
        long[] ids = SUB_CATEGORY_ALBUMS.get(id);
        if (ids == null) {
            throw new IllegalArgumentException("unknown album list " + id);
        }
        for (long albumId : ids) {
            all.add(album(albumId));
        }
        return all;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /**
     * The album-list floors: on 儿童 its sub-categories (floor type 9, eight cells, the last "all" when there are more),
     * each opening its album list; on 相声 guess-you-like (type 11: the first twelve of /app/album/guess-like's list and
     * its count, the thirteenth cell opening that list) and the customize floor (type 8: the recommend list's
     * twelve, six a batch, "more" opening the list).
     */
    private JsonArray listFloors(String channel) {
        JsonArray floors = new JsonArray();
        long channelId = Long.parseLong(channel);
        if (channel.equals("2")) {
            JsonArray style = new JsonArray();
            for (Map.Entry<String, String> sub : SUB_CATEGORIES.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("name", sub.getValue());
                c.addProperty("general_id", 30);
                c.addProperty("album_list_id", Long.parseLong(sub.getKey()));
                c.addProperty("album_list_name", sub.getValue());
                style.add(c);
            }
            floors.add(listFloor(30, 9, "儿童分类", channelId, style));
        }
        if (channel.equals("3")) {
            List<JsonObject> all = new ArrayList<>(albums.values());
            JsonObject guess = new JsonObject();
            guess.addProperty("total", all.size());
            guess.add("albums", toArray(all.subList(0, Math.min(12, all.size()))));
            floors.add(listFloor(31, 11, "猜你喜欢", channelId, guess));
            List<JsonObject> recommended = albumList(RECOMMEND_LIST);
            JsonObject customize = new JsonObject();
            customize.addProperty("album_list_id", Long.parseLong(RECOMMEND_LIST));
            customize.addProperty("album_list_name", "为你推荐");
            customize.addProperty("channel_id", channelId);
            customize.addProperty("general_id", 32);
            customize.addProperty("total", recommended.size());
            customize.addProperty("is_more", true);
            customize.add("albums", toArray(recommended));
            JsonObject floor = listFloor(32, 8, "为你推荐", channelId, customize);
            floor.addProperty("subtitle", "大家都爱听");
            floors.add(floor);
        }
        return floors;
    }

    private static JsonObject listFloor(long id, int type, String name, long channelId, JsonElement style) {
        JsonObject floor = new JsonObject();
        floor.addProperty("id", id);
        floor.addProperty("name", name);
        floor.addProperty("floor_type_id", type);
        floor.addProperty("channel_id", channelId);
        floor.add("style", style);
        return floor;
    }

    /** The lecture album (its tracks are the lecture floor's books). */
    private static final long LECTURE_ALBUM = 100;

    /** The lecture categories (id, name); category 1 holds every book. */
    private static final String[][] LECTURE_CATEGORIES = {{"1", "全部"}, {"2", "文学"}, {"3", "历史"}};

    /** The lecture album's books (name, category). */
    private static final String[][] LECTURE_BOOKS = {
            {"红楼梦", "2"}, {"史记", "3"}, {"三国演义", "2"}, {"资治通鉴", "3"}, {"西游记", "2"}, {"汉书", "3"},
            {"水浒传", "2"}, {"三国志", "3"}, {"儒林外史", "2"}, {"战国策", "3"}, {"聊斋志异", "2"}, {"后汉书", "3"}};

    /** A page of a lecture category's books, as the lecture floor reads it. */
    private JsonObject books(String category, int page, int size) {
        boolean known = false;
        for (String[] c : LECTURE_CATEGORIES) {
            known |= c[0].equals(category);
        }
        if (!known) {
            throw new IllegalArgumentException("unknown category " + category);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : tracks.get(LECTURE_ALBUM)) {
            if (category.equals("1") || category.equals(t.get("book_category").getAsString())) {
                all.add(t);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject t = all.get(i);
            JsonObject b = new JsonObject();
            b.addProperty("book_id", t.get("id").getAsLong());
            b.addProperty("book_name", t.get("book_name").getAsString());
            b.addProperty("book_abstract", t.get("book_name").getAsString() + "精讲");
            b.addProperty("book_author", "");
            b.addProperty("speaker", "听书君");
            b.addProperty("book_cover", "");
            b.addProperty("play_count", t.get("play_count").getAsLong());
            b.addProperty("track_id", t.get("id").getAsLong());
            b.addProperty("track_title", t.get("track_title").getAsString());
            b.addProperty("is_paid", t.get("is_paid").getAsBoolean());
            b.addProperty("is_free", t.get("is_free").getAsBoolean());
            JsonArray ids = new JsonArray();
            ids.add(Integer.parseInt(t.get("book_category").getAsString()));
            b.add("book_category_ids", ids);
            items.add(b);
        }
        JsonObject r = new JsonObject();
        r.addProperty("current_page", page);
        r.addProperty("total_count", all.size());
        r.addProperty("total_page", Math.max(1, (all.size() + size - 1) / size));
        r.add("items", items);
        return r;
    }

    /** The VIP tab's lecture floor (type 8): a tab per category with its first six books; "more" opens the album. */
    private JsonObject lecture() {
        JsonArray categories = new JsonArray();
        for (String[] c : LECTURE_CATEGORIES) {
            JsonObject first = books(c[0], 1, 6);
            JsonObject category = new JsonObject();
            category.addProperty("category_id", Integer.parseInt(c[0]));
            category.addProperty("category_name", c[1]);
            category.addProperty("book_count", first.get("total_count").getAsInt());
            category.addProperty("cover", "");
            category.addProperty("description", c[1]);
            category.add("data", first.get("items"));
            categories.add(category);
        }
        JsonObject style = new JsonObject();
        style.addProperty("category_size", categories.size());
        style.add("category_list", categories);
        JsonObject floor = vipFloor(8, 8, "每天听本书", "会员讲书", "ovs://albumdetail?album_id=" + LECTURE_ALBUM, "每天听本书", style);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("albumId", LECTURE_ALBUM);
        floor.add("cookie", cookie);
        return floor;
    }

    /** The member discount activity: its paid albums at a member's price. */
    private static final long DISCOUNT_ACTIVITY = 1;
    private static final String DISCOUNT_TEXT = "会员8折";

    /** The activity's albums (the paid ones), each with its discount. */
    private List<JsonObject> discounted() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : albums.values()) {
            if (a.get("isPaid").getAsBoolean()) {
                JsonObject d = new JsonObject();
                d.addProperty("discounts_desc_text", DISCOUNT_TEXT);
                d.addProperty("discounts_type_text", "折扣");
                d.addProperty("discounts_tag_img", "");
                d.addProperty("discounts_activity_id", DISCOUNT_ACTIVITY);
                d.addProperty("discounts_coupon_id", 0);
                JsonObject copy = a.deepCopy();
                copy.add("discounts", d);
                out.add(copy);
            }
        }
        return out;
    }

    /** The VIP tab's discount floor (type 12): the activity's first albums; "more" lists them all. */
    private JsonObject discountFloor() {
        JsonObject floor = vipFloor(9, 12, "会员折扣", "精品专辑限时特惠", "", "会员折扣", albumPage(discounted(), 1, 6));
        floor.addProperty("activity_id", DISCOUNT_ACTIVITY);
        return floor;
    }

    /**
     * The VIP tab's rights floor (type 4): a tile per member right, each opening its list (a hot list or the
     * lecture album); "more" opens the hot lists.
     */
    private static JsonObject rights() {
        String[][] rights = {{"会员热单", "ovs://vip/rightsHotlistenList?rank_list_id=1"},
                {"付费精品", "ovs://vip/rightsHotlistenList?rank_list_id=2"},
                {"免费好书", "ovs://vip/rightsHotlistenList?rank_list_id=3"},
                {"每天听本书", "ovs://albumdetail?album_id=" + LECTURE_ALBUM}};
        JsonArray sub = new JsonArray();
        for (int i = 0; i < rights.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("rights_id", i + 1);
            r.addProperty("rights_name", rights[i][0]);
            r.addProperty("list_name", rights[i][0]);
            r.addProperty("rights_image", "");
            r.addProperty("link_url", rights[i][1]);
            sub.add(r);
        }
        JsonObject style = new JsonObject();
        style.add("sub_data", sub);
        JsonObject css = new JsonObject();
        css.addProperty("title_image_url", "");
        css.addProperty("more_text_color", "#CE9663");
        css.addProperty("bg_color", "#FFFFFF");
        css.addProperty("list_name", "会员权益");
        css.addProperty("more_link_url", "ovs://vip/hotlistenList?rank_list_id=" + String.join(",", RANK_LISTS.keySet())
                + "&rank_list_name=热播榜,付费榜,免费榜&list_title_name=会员热单");
        JsonObject floor = new JsonObject();
        floor.addProperty("id", 7);
        floor.addProperty("floor_type_id", 4);
        floor.addProperty("module_name", "会员权益");
        floor.add("style", style);
        floor.add("css", css);
        return floor;
    }

    /**
     * The recommend channel's play history floor (type 13, 继续听) for the user (uid): the three albums played last and
     * the history's count (more than three shows "more", which opens the whole history), the row filled up to three
     * with the most played albums not in the history.
     */
    private JsonArray historyFloor(String channel, String uid) {
        JsonArray floors = new JsonArray();
        if (!channel.equals("1")) {
            return floors;
        }
        JsonArray played = new JsonArray();
        Set<Long> playedIds = new LinkedHashSet<>();
        for (JsonObject h : hist(uid)) {
            if (played.size() < 3) {
                played.add(h);
            }
            playedIds.add(h.get("album_id").getAsLong());
        }
        JsonObject history = new JsonObject();
        history.add("his_albums", played);
        history.add("default_albums", lacking(mostPlayed(), playedIds, 3 - played.size()));
        history.addProperty("his_sub_count", hist(uid).size());
        floors.add(recommendFloor(20, 13, "继续听", history));
        return floors;
    }

    /**
     * The recommend channel's member discount floor (type 16: the discount activity's first albums, whose "more" lists
     * them all) and the user's subscriptions floor (type 14, 我的订阅: the first three subscribed and their count, more
     * than three showing "more", which opens them all; the row filled up to three with the newest albums not
     * subscribed).
     */
    private JsonArray discountAndSubscriptionFloors(String channel, String uid) {
        JsonArray floors = new JsonArray();
        if (!channel.equals("1")) {
            return floors;
        }
        JsonObject discount = albumPage(discounted(), 1, 3);
        discount.addProperty("activity_id", DISCOUNT_ACTIVITY);
        JsonObject floor = recommendFloor(22, 16, "会员折扣", discount);
        floor.addProperty("subtitle", "精品专辑限时特惠");
        floors.add(floor);
        JsonArray subscribed = new JsonArray();
        for (Long id : subs(uid)) {
            if (subscribed.size() < 3) {
                subscribed.add(album(id));
            }
        }
        List<JsonObject> newest = new ArrayList<>(albums.values());
        newest.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
        JsonObject subscriptions = new JsonObject();
        subscriptions.add("sub_albums", subscribed);
        subscriptions.add("default_albums", lacking(newest, subs(uid), 3 - subscribed.size()));
        subscriptions.addProperty("his_sub_count", subs(uid).size());
        floors.add(recommendFloor(21, 14, "我的订阅", subscriptions));
        return floors;
    }

    /** The first n of these albums whose ids are not in have. */
    private static JsonArray lacking(List<JsonObject> albums, Set<Long> have, int n) {
        JsonArray list = new JsonArray();
        for (JsonObject a : albums) {
            if (list.size() < n && !have.contains(a.get("id").getAsLong())) {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * The recommend channel's last floor (type 12): its list of the first six albums recommended to the user; scrolled
     * to its end the list asks /app/album/recommend for the next ones (recommend). A new load of the floor starts over.
     */
    private JsonObject homeRecommend(String uid) {
        recommended.put(uid, new HashSet<>());
        return recommendFloor(23, 12, "热门推荐", recommend(uid, 6));
    }

    /** The next albums (up to limit), most played first, not yet recommended to the user since the floor was loaded. */
    private JsonArray recommend(String uid, int limit) {
        Set<Long> given = recommended.computeIfAbsent(uid, k -> new HashSet<>());
        JsonArray list = new JsonArray();
        for (JsonObject a : mostPlayed()) {
            if (list.size() < limit && given.add(a.get("id").getAsLong())) {
                list.add(a);
            }
        }
        return list;
    }

    private List<JsonObject> mostPlayed() {
        List<JsonObject> all = new ArrayList<>(albums.values());
        all.sort((x, y) -> Long.compare(y.get("playCount").getAsLong(), x.get("playCount").getAsLong()));
        return all;
    }

    /** A floor of the Content tab's channel 1 (推荐): its type and name over its content (style). */
    private static JsonObject recommendFloor(long id, int type, String name, JsonElement style) {
        return listFloor(id, type, name, 1, style);
    }

    /** The VIP hot lists (ranking_list_id: which albums, by plays). */
    private static final Map<String, String> RANK_LISTS = new LinkedHashMap<>();

    static {
        RANK_LISTS.put("1", "hot");
        RANK_LISTS.put("2", "paid");
        RANK_LISTS.put("3", "free");
    }

    /** The VIP tab's everyone-listens floor (type 9): the most played albums; "more" opens the hot lists. */
    private JsonObject hotListen() {
        List<JsonObject> all = new ArrayList<>(albums.values());
        all.sort((x, y) -> Long.compare(y.get("playCount").getAsLong(), x.get("playCount").getAsLong()));
        JsonArray list = new JsonArray();
        all.subList(0, Math.min(6, all.size())).forEach(list::add);
        JsonObject style = new JsonObject();
        style.addProperty("total_count", all.size());
        style.addProperty("total_page", Math.max(1, (all.size() + 5) / 6)); // its 换一批 asks the hot list's pages of six
        style.add("albums", list);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("rank_list_id", String.join(",", RANK_LISTS.keySet()));
        cookie.addProperty("rank_list_name", "热播榜,付费榜,免费榜");
        JsonObject floor = vipFloor(3, 9, "大家都在听", "会员热单", "ovs://vip/hotlistenList", "会员热单", style);
        floor.add("cookie", cookie);
        return floor;
    }

    /** The VIP virtual categories (type: 1 big-coffee collections, 2 audiobooks) and the albums in each. */
    private static final Map<String, long[]> TOGETHER = new LinkedHashMap<>();

    static {
        TOGETHER.put("1", new long[] {103, 104});
        TOGETHER.put("2", new long[] {102, 105, 106, 101, 104, LECTURE_ALBUM, 91, 92, 93, 94, 95, 96});
    }

    /** The audiobooks (ids from 91, older than the catalogue's, least played): the audiobook floor's second batch. */
    private static final String[] AUDIOBOOKS = {"明朝那些事儿", "平凡的世界", "白鹿原", "活着", "围城", "边城"};

    private void seedAudiobooks(long trackId) {
        for (int i = 0; i < AUDIOBOOKS.length; i++) {
            long id = 91 + i;
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("albumTitle", AUDIOBOOKS[i]);
            a.addProperty("albumIntro", AUDIOBOOKS[i] + "简介");
            a.addProperty("coverUrlMiddle", "");
            a.addProperty("coverUrlLarge", "");
            a.addProperty("playCount", 60L * (AUDIOBOOKS.length - i));
            a.addProperty("includeTrackCount", 2);
            a.addProperty("category", "1");
            a.addProperty("isPaid", false);
            a.addProperty("isFinished", 2);
            albums.put(id, a);
            List<JsonObject> list = new ArrayList<>();
            for (int t = 1; t <= 2; t++) {
                JsonObject tr = new JsonObject();
                tr.addProperty("id", trackId++);
                tr.addProperty("track_title", AUDIOBOOKS[i] + " 第" + t + "集");
                tr.addProperty("track_index", t);
                tr.addProperty("duration", 900 + t);
                tr.addProperty("play_count", 10L * t);
                tr.addProperty("is_paid", false);
                tr.addProperty("is_free", true);
                JsonObject album = new JsonObject();
                album.addProperty("album_id", id);
                album.addProperty("album_title", AUDIOBOOKS[i]);
                tr.add("album", album);
                list.add(tr);
            }
            tracks.put(id, list);
        }
    }

    /** A page of a virtual category's albums. */
    private JsonObject together(String type, int page, int size) {
        long[] ids = TOGETHER.get(type);
        if (ids == null) {
            throw new IllegalArgumentException("unknown type " + type);
        }
        List<JsonObject> all = new ArrayList<>();
        for (long id : ids) {
            all.add(album(id));
        }
        return albumPage(all, page, size);
    }

    /**
     * The VIP tab's big-coffee floor (type 7, its first four albums) and audiobook floor (type 6, its hot word's first
     * six: the floor shows whole batches of six); each "more" opens the whole category.
     */
    private JsonArray togetherFloors() {
        JsonArray floors = new JsonArray();
        String[][] kinds = {{"1", "7", "大咖合辑", "ovs://vip/bigcoffeeList"}, {"2", "6", "听书课单", "ovs://vip/audiobookList"}};
        for (String[] k : kinds) {
            JsonObject style = together(k[0], 1, k[0].equals("2") ? 6 : 4);
            if (k[0].equals("2")) {
                JsonObject category = new JsonObject();
                category.addProperty("keyword_id", 1);
                category.addProperty("keyword_name", "有声书");
                category.add("albums", style.get("albums"));
                category.addProperty("total", style.get("total_count").getAsInt());
                JsonArray categories = new JsonArray();
                categories.add(category);
                style = new JsonObject();
                style.add("category_list", categories);
                style.addProperty("category_size", 1);
            }
            floors.add(vipFloor(3 + Long.parseLong(k[0]), Integer.parseInt(k[1]), k[2], "会员专享", k[3], k[2], style));
        }
        return floors;
    }

    /**
     * The member purchase page (EvtariaConstants.memberIndexUrl) as its H5 does it: it asks the app's JSBridge for
     * the signed-in user (getUserInfo, and nativeCallback("{}", "getUserInfo", ok, fail) which answers through
     * javascript:nativeCallback.ok(..)), and its buy link opens the pay page above for a month's membership, with
     * the user's return_url. Membership is sold only through that pay page, whose orders stay unpaid.
     */
    private void sendMemberPage(HttpExchange ex) throws IOException {
        String html = "<html><head><meta charset=\"utf-8\"><title>会员购买</title></head><body>"
                + "<p id=\"user\"></p><p>会员 ¥15/月</p><a id=\"buy\" href=\"#\">开通会员</a><script>"
                + "var user = JSON.parse(JSBridge.getUserInfo());"
                + "window.nativeCallback = {onUser: function (u) { document.getElementById('user').textContent = u.user_id; },"
                + " onFail: function () {}};"
                + "JSBridge.nativeCallback('{}', 'getUserInfo', 'onUser', 'onFail');"
                + "document.getElementById('buy').href = '/pay/goto_prepare_order?price_type=2&pay_content=vip&price=15"
                + "&return_url=' + encodeURIComponent(user.return_url);"
                + "</script></body></html>";
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
