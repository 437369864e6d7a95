// Stand-in for the app's game server (the real one can't be had), per ../shared/API.md.
package com.jalrora.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plain in-memory game server: registrations, wallets, bids, results, wins and transactions,
 * all computed from what was sent and what is held. Games and settings come from the classpath
 * resource "games.json". Methods declare "throws Exception" because org.json's JSONException is
 * checked in Android's copy of the classes and unchecked in the Maven Central one.
 */
public final class GameServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter DATE_IN = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final String[] MARKETS = {"main", "starline", "deshawar"};
    private static final String[] FIELDS = {"open_pana", "open_digit", "close_pana", "close_digit"};

    /** One stored bid; won is the winning points, -1 while not (or never) a win. */
    private static final class Bid {
        String phone, game, market, type, session;
        final Map<String, String> f = new HashMap<>();
        long points, won = -1;
        LocalDate date;
        boolean settled;
    }

    private record Tx(String phone, String amount, long after, String remark, LocalDate date, String time) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private JSONObject settings;
    private final Map<String, JSONArray> games = new HashMap<>();   // market -> games of the file
    private final Map<String, String> marketOf = new HashMap<>();   // game name -> market
    private final Map<String, String[]> users = new HashMap<>();    // phone -> {name, password}
    private final Map<String, Long> wallets = new HashMap<>();
    private final List<Bid> bids = new ArrayList<>();
    private final List<Tx> txs = new ArrayList<>();
    private final Map<String, TreeMap<LocalDate, Map<String, String>>> results = new HashMap<>();
    private String clock = "";   // admin/clock's time; empty: the real time
    private boolean paid;        // admin/paid: whether add_fund's payment stand-in answers paid

    private GameServer(int port) throws Exception {
        try (InputStream in = GameServer.class.getClassLoader().getResourceAsStream("games.json")) {
            if (in == null) throw new IllegalStateException("games.json is not on the classpath");
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            settings = data.optJSONObject("settings");
            for (String m : MARKETS) {
                JSONArray list = data.optJSONArray(m);
                games.put(m, list);
                for (int i = 0; i < list.length(); i++) marketOf.put(list.optJSONObject(i).optString("name"), m);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("game server stand-in failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();   // runs until killed
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.US);
            boolean json = type.contains("application/json") || body.trim().startsWith("[");
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (!json) form(body, p);
            try {
                if (path.equals("chart")) {
                    String html;
                    synchronized (this) { html = chart(p.getOrDefault("game_name", "")); }
                    send(ex, 200, "text/html; charset=utf-8", html);
                    return;
                }
                JSONObject out;
                synchronized (this) { out = route(path, p, json ? body : null); }
                if (out == null) send(ex, 404, "application/json", answer("0", "Unknown path: " + path).toString());
                else send(ex, 200, "application/json", out.toString());
            } catch (Exception e) {
                send(ex, 500, "application/json", answer("0", "Server error: " + e).toString());
            }
        } catch (Exception e) {
            System.err.println("game server stand-in: " + e);
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private JSONObject route(String path, Map<String, String> p, String rawJson) throws Exception {
        switch (path) {
            case "register": return register(p);
            case "wallet": return wallet(p);
            case "games": return gameList("main");
            case "starline_games": return gameList("starline");
            case "deshawar_games": return gameList("deshawar");
            case "add_bid": return addBid(p, rawJson);
            case "bids": return bidRows(p, "main", false);
            case "starline_bids": return bidRows(p, "starline", false);
            case "deshawar_bids": return bidRows(p, "deshawar", false);
            case "wins": return bidRows(p, "main", true);
            case "starline_wins": return bidRows(p, "starline", true);
            case "deshawar_wins": return bidRows(p, "deshawar", true);
            case "transactions": return transactions(p);
            case "withdraw": return withdraw(p);
            case "add_fund": return addFund(p);
            case "rates": return rates();
            case "admin/result": return declareResult(p);
            case "admin/clock": clock = p.getOrDefault("time", "").trim();
                return answer("1", "Clock " + (clock.isEmpty() ? "follows the real time" : "set to " + clock));
            case "admin/paid": paid = "1".equals(p.getOrDefault("paid", "").trim());
                return answer("1", "Payment stand-in answers " + (paid ? "paid" : "unpaid"));
            default: return null;
        }
    }

    // ---- the rows of API.md ----

    private JSONObject register(Map<String, String> p) throws Exception {
        String name = arg(p, "name"), phone = arg(p, "phone_number"), pass = arg(p, "password");
        if (name.isEmpty() || phone.isEmpty() || pass.isEmpty()) return answer("0", "Name, mobile number and password are required");
        if (users.containsKey(phone)) return answer("0", "Mobile number already registered");
        users.put(phone, new String[] {name, pass});
        wallets.put(phone, num(settings.optString("new_wallet")));
        return answer("1", "Registered successfully");
    }

    private JSONObject wallet(Map<String, String> p) throws Exception {
        Long w = wallets.get(arg(p, "phone_number"));
        if (w == null) return answer("0", "Unknown mobile number");
        JSONObject data = new JSONObject();
        data.put("wallet", String.valueOf(w));
        data.put("status", settings.optString("status"));
        data.put("min_bid", settings.optString("min_bid"));
        data.put("max_bid", settings.optString("max_bid"));
        data.put("start_time", clock.isEmpty() ? LocalTime.now().format(TIME) : clock);
        JSONObject out = new JSONObject();
        out.put("data", data);
        return out;
    }

    private JSONObject gameList(String market) throws Exception {
        JSONArray list = games.get(market), rows = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject g = list.optJSONObject(i), o = new JSONObject();
            String name = g.optString("name");
            TreeMap<LocalDate, Map<String, String>> byDate = results.get(name);
            Map<String, String> r = byDate == null ? null : byDate.get(LocalDate.now());
            if (r == null) r = new HashMap<>();
            o.put("games_name", name);
            o.put("open_time", g.optString("open_time"));
            if (market.equals("starline")) {
                o.put("digit", r.getOrDefault("open_digit", "*"));
                o.put("pana", r.getOrDefault("open_pana", "***"));
            } else {
                o.put("close_time", g.optString("close_time"));
                if (market.equals("main")) o.put("open_pana", r.getOrDefault("open_pana", "***"));
                o.put("open_digit", r.getOrDefault("open_digit", "*"));
                o.put("close_digit", r.getOrDefault("close_digit", "*"));
                if (market.equals("main")) o.put("close_pana", r.getOrDefault("close_pana", "***"));
            }
            o.put("game_status", g.optString("game_status"));
            o.put("market_status", g.optString("market_status"));
            rows.put(o);
        }
        return result(rows);
    }

    private JSONObject addBid(Map<String, String> p, String rawJson) throws Exception {
        String text = rawJson != null ? rawJson : p.containsKey("bid_data") ? p.get("bid_data") : p.get("bids");
        JSONArray arr;
        try {
            arr = new JSONArray(text == null ? "" : text.trim());
        } catch (Exception e) {
            return answer("0", "Bid data is unreadable");
        }
        if (arr.length() == 0) return answer("0", "No bids sent");
        List<Bid> batch = new ArrayList<>();
        long sum = 0;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) return answer("0", "Bid data is unreadable");
            Bid b = new Bid();
            b.phone = arr.optJSONObject(0).optString("phone_number").trim();
            b.game = o.optString("game_name").trim();
            b.market = marketOf.get(b.game);
            if (b.market == null) return answer("0", "Unknown game: " + b.game);
            b.type = o.optString("game_type").trim();
            b.session = o.optString("session").trim();
            for (String f : FIELDS) b.f.put(f, o.optString(f).trim());
            if (b.market.equals("starline")) {   // Starline's digit/pana are its open_digit/open_pana
                if (!o.optString("digit").isEmpty()) b.f.put("open_digit", o.optString("digit").trim());
                if (!o.optString("pana").isEmpty()) b.f.put("open_pana", o.optString("pana").trim());
            }
            b.points = num(o.optString("points_action"));
            if (b.points <= 0) return answer("0", "Bid points are unreadable");
            b.date = LocalDate.now();
            sum += b.points;
            batch.add(b);
        }
        String phone = batch.get(0).phone;
        Long w = wallets.get(phone);
        if (w == null) return answer("0", "Unknown mobile number");
        if (w < sum) return answer("0", "Insufficient wallet balance: " + w + " for " + sum + " points");
        bids.addAll(batch);
        move(phone, -sum, "Bid placed");
        return answer("1", batch.size() + (batch.size() == 1 ? " bid" : " bids") + " placed for " + sum + " points");
    }

    private JSONObject bidRows(Map<String, String> p, String market, boolean winsOnly) throws Exception {
        String phone = arg(p, "phone_number");
        LocalDate from = day(arg(p, "date1"), LocalDate.MIN), to = day(arg(p, "date2"), LocalDate.MAX);
        JSONArray rows = new JSONArray();
        for (Bid b : bids) {
            if (!b.phone.equals(phone) || !b.market.equals(market) || b.date.isBefore(from) || b.date.isAfter(to)) continue;
            if (winsOnly && b.won < 0) continue;
            JSONObject o = new JSONObject();
            o.put("game_name", b.game);
            o.put("game_type", b.type);
            if (market.equals("starline")) {
                o.put("digit", b.f.get("open_digit"));
                o.put("pana", b.f.get("open_pana"));
            } else {
                o.put("session", b.session);
                for (String f : FIELDS) o.put(f, b.f.get(f));
            }
            o.put("points_action", String.valueOf(b.points));
            o.put("date", b.date.format(DATE));
            if (winsOnly) o.put("winning_points", String.valueOf(b.won));
            rows.put(o);
        }
        return result(rows);
    }

    private JSONObject transactions(Map<String, String> p) throws Exception {
        String phone = arg(p, "phone_number");
        LocalDate from = day(arg(p, "date1"), LocalDate.MIN), to = day(arg(p, "date2"), LocalDate.MAX);
        JSONArray rows = new JSONArray();
        for (Tx t : txs) {
            if (!t.phone().equals(phone) || t.date().isBefore(from) || t.date().isAfter(to)) continue;
            JSONObject o = new JSONObject();
            o.put("amount", t.amount());
            o.put("updated_amount", String.valueOf(t.after()));
            o.put("remark", t.remark());
            o.put("date", t.date().format(DATE));
            o.put("time", t.time());
            rows.put(o);
        }
        return result(rows);
    }

    private JSONObject withdraw(Map<String, String> p) throws Exception {
        String phone = arg(p, "phone_number");
        Long w = wallets.get(phone);
        if (w == null) return answer("0", "Unknown mobile number");
        long amount = num(arg(p, "amount"));
        if (amount <= 0) return answer("0", "Enter a valid amount");
        if (amount > w) return answer("0", "Amount is more than the wallet balance " + w);
        String remark = arg(p, "remark");
        move(phone, -amount, remark.isEmpty() ? "Withdraw" : remark);
        return answer("1", "Withdraw request of " + amount + " accepted");
    }

    private JSONObject addFund(Map<String, String> p) throws Exception {
        String phone = arg(p, "phone_number");
        if (!wallets.containsKey(phone)) return answer("0", "Unknown mobile number");
        long amount = num(arg(p, "amount"));
        if (amount <= 0) return answer("0", "Enter a valid amount");
        if (!paid) return answer("0", "Payment not completed");
        move(phone, amount, "Fund added");
        JSONObject out = answer("1", amount + " added to the wallet");
        out.put("wallet", String.valueOf(wallets.get(phone)));
        return out;
    }

    private JSONObject rates() throws Exception {
        JSONObject data = new JSONObject();
        for (String k : new String[] {"single_digit", "jodi_digit", "single_pana", "double_pana", "triple_pana", "half_sangam", "full_sangam"})
            data.put(k, settings.optString(k));
        JSONObject out = new JSONObject();
        out.put("data", data);
        return out;
    }

    private String chart(String game) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(game)).append(" chart</title></head><body><h2>").append(esc(game)).append("</h2>");
        TreeMap<LocalDate, Map<String, String>> byDate = results.get(game);
        if (byDate == null || byDate.isEmpty()) return h.append("<p>No results declared yet.</p></body></html>").toString();
        h.append("<table border=\"1\"><tr><th>Date</th><th>Open pana</th><th>Open</th><th>Close</th><th>Close pana</th></tr>");
        for (Map.Entry<LocalDate, Map<String, String>> e : byDate.descendingMap().entrySet()) {
            Map<String, String> r = e.getValue();
            h.append("<tr><td>").append(e.getKey().format(DATE)).append("</td><td>").append(esc(r.getOrDefault("open_pana", "***")))
                    .append("</td><td>").append(esc(r.getOrDefault("open_digit", "*"))).append("</td><td>")
                    .append(esc(r.getOrDefault("close_digit", "*"))).append("</td><td>")
                    .append(esc(r.getOrDefault("close_pana", "***"))).append("</td></tr>");
        }
        return h.append("</table></body></html>").toString();
    }

    // ---- results and settling ----

    private JSONObject declareResult(Map<String, String> p) throws Exception {
        String game = arg(p, "game_name");
        if (!marketOf.containsKey(game)) return answer("0", "Unknown game: " + game);
        LocalDate date = day(arg(p, "date"), null);
        if (date == null) return answer("0", "Date must be dd-MM-yyyy");
        Map<String, String> r = results.computeIfAbsent(game, k -> new TreeMap<>()).computeIfAbsent(date, k -> new HashMap<>());
        String[][] from = {{"open_pana", "pana"}, {"open_digit", "digit"}, {"close_pana"}, {"close_digit"}};
        for (String[] keys : from)
            for (String k : keys)
                if (!arg(p, k).isEmpty()) { r.put(keys[0], arg(p, k)); break; }
        int wins = 0;
        for (Bid b : bids) {
            if (b.settled || !b.game.equals(game) || !b.date.equals(date)) continue;
            boolean any = false, match = true, ready = true;
            for (String f : FIELDS) {
                String v = b.f.get(f);
                if (v.isEmpty() || v.equalsIgnoreCase("NA")) continue;
                any = true;
                String rv = r.getOrDefault(f, "");
                if (rv.isEmpty()) ready = false;
                else if (!rv.equals(v)) match = false;
            }
            if (match && !ready) continue;   // wait for the rest of the result (e.g. its close)
            b.settled = true;
            if (!any || !match) continue;
            b.won = b.points * num(settings.optString(rateKey(b.type)));
            move(b.phone, b.won, "Win " + b.game + " " + b.type);
            wins++;
        }
        JSONObject out = answer("1", "Result declared for " + game + " on " + date.format(DATE) + ", " + wins + " winning bids");
        out.put("settled", wins);
        return out;
    }

    /** The rate that pays a kind of bid (API.md): Deshawar's Single/Jodi share single_digit/jodi_digit. */
    private static String rateKey(String type) {
        String t = type.toLowerCase(Locale.US);
        if (t.contains("full sangam")) return "full_sangam";
        if (t.contains("half sangam")) return "half_sangam";
        if (t.contains("triple")) return "triple_pana";
        if (t.contains("double")) return "double_pana";
        if (t.contains("pana")) return "single_pana";
        if (t.contains("jodi")) return "jodi_digit";
        return "single_digit";
    }

    // ---- helpers ----

    /** Moves money in (+) or out (-) of a wallet and records the transaction. */
    private void move(String phone, long amount, String remark) {
        long after = wallets.get(phone) + amount;
        wallets.put(phone, after);
        txs.add(new Tx(phone, String.valueOf(amount), after, remark, LocalDate.now(), LocalTime.now().format(TIME)));
    }

    private static JSONObject answer(String success, String msg) {
        try {
            JSONObject o = new JSONObject();
            o.put("success", success);
            o.put("msg", msg);
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject result(JSONArray rows) throws Exception {
        JSONObject o = new JSONObject();
        o.put("result", rows);
        return o;
    }

    private static String arg(Map<String, String> p, String k) { return p.getOrDefault(k, "").trim(); }

    /** A whole number, or -1 when empty or not a number. */
    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static LocalDate day(String s, LocalDate dflt) {
        if (s.isEmpty()) return dflt == null ? LocalDate.now() : dflt;
        try {
            return LocalDate.parse(s, DATE_IN);
        } catch (Exception e) {
            return dflt;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
