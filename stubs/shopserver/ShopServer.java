/*
 * Stand-in for the shop's backend: a small working HTTP server for the API the app calls through
 * com.ellenia.direto.base.Webservices (under /ws/), Google's address look-ups under the same base
 * URL (/ws/maps/api/...), the web pages the app opens in a web view (/{brand}/{store}/account and
 * /loyalty), and the Loggly bulk endpoint (/bulk/{token}). The brand, stores, menus,
 * hours, zones, CEP table, vouchers, loyalty, payment methods and pages come from
 * /shopserver/shop-data.json; users, sessions, addresses, cards and orders live in memory. Every
 * answer is computed from the request and that data (ShopRules). Business failures are HTTP 200
 * with a status ("fail" or "error") in the body, as the app expects.
 *
 * Start: java shopserver.ShopServer [port]   (tests: ShopServer.start(0).baseUrl())
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import static shopserver.ShopRules.arr;
import static shopserver.ShopRules.bool;
import static shopserver.ShopRules.digits;
import static shopserver.ShopRules.json;
import static shopserver.ShopRules.money;
import static shopserver.ShopRules.num;
import static shopserver.ShopRules.obj;
import static shopserver.ShopRules.str;

public final class ShopServer {

    private static final String[] PROFILE = {"email", "telephone", "document", "birthday"};

    /** The data's images are served by this server, under img/. */
    private static final String IMAGE_HOST = "https://img.shop.example/";

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, List<JsonObject>> addresses = new HashMap<>();
    private final Map<Long, List<JsonObject>> cards = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Set<String> usedVouchers = new HashSet<>();
    private final Map<String, Integer> prizes = new HashMap<>();
    private final Map<String, Integer> rewardsUsed = new HashMap<>();
    private final Map<String, JsonObject> pushTokens = new HashMap<>();
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> pushOpens = Collections.synchronizedList(new ArrayList<>());

    private ShopServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(ShopServer.class.getResourceAsStream("/shopserver/shop-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in at " + server.baseUrl() + "  (Loggly: " + server.rootUrl() + "bulk/...)");
    }

    /** Base URL of the API, for api.base.url. */
    public String baseUrl() {
        return rootUrl() + "ws/";
    }

    /** Server root, for loggly.base.url and web.base.url. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Lines received on the Loggly bulk endpoint. */
    public List<String> logLines() {
        return logLines;
    }

    /** The extras of each push open that the app tracked. */
    public List<Map<String, String>> pushOpens() {
        return pushOpens;
    }

    /** The push tokens registered so far: brand, store_id, token and device of each. */
    public List<JsonObject> pushTokens() {
        return new ArrayList<>(pushTokens.values());
    }

    /**
     * Runs the server's clock ahead of the real one, as if that time had passed: orders move on to
     * their later statuses, slots and opening hours follow. Duration.ZERO puts it back.
     */
    public void setClockAhead(Duration ahead) {
        ShopRules.ahead = ahead;
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Req {
        String method;
        List<String> path;
        Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        String androidId;

        String p(String name) {
            return params.getOrDefault(name, "").trim();
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : "";
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonElement answer;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            if (raw.startsWith("/bulk/")) {
                logLines.addAll(Arrays.asList(text.split("\n")));
                answer = reply("ok", null);
            } else if (raw.startsWith("/img/")) {
                // every image of the data is the one placeholder photo
                send(ex, 200, "image/png", ShopServer.class.getResourceAsStream("/shopserver/photo.png").readAllBytes());
                return;
            } else if (!raw.startsWith("/ws/")) {
                String html = webPage(raw.substring(1).split("/"), req.p("token"));
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = null;
            } else {
                req.path = new ArrayList<>();
                for (String s : raw.substring(4).split("/")) {
                    if (!s.isEmpty()) {
                        req.path.add(URLDecoder.decode(s, "UTF-8"));
                    }
                }
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.contains("json") && !text.isEmpty()) {
                    req.body = JsonParser.parseString(text).getAsJsonObject();
                } else {
                    parseForm(text, req.params);
                }
                req.token = !req.p("token").isEmpty() ? req.p("token") : ex.getRequestHeaders().getFirst("X-User-Token");
                req.androidId = ex.getRequestHeaders().getFirst("X-Android-Id");
                answer = route(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = reply("error", "Erro interno: " + e.getMessage());
        }
        byte[] out = answer == null ? "{\"status\":\"error\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8)
                : gson.toJson(answer).replace(IMAGE_HOST, rootUrl() + "img/").getBytes(StandardCharsets.UTF_8);
        send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private JsonElement route(Req r) {
        String a = r.seg(0);
        if (a.equals("maps")) {
            return google(r);
        }
        if (a.equals("brands")) {
            return r.seg(2).equals("nearest-store") ? nearestStore(r) : brandInfo(r.seg(1));
        }
        if (a.equals("push")) {
            pushOpens.add(new HashMap<>(r.params));
            return reply("success", null);
        }
        if (r.seg(1).equals("push-tokens")) {
            return registerPush(r);
        }
        JsonObject store = store(r.seg(1));
        if (!a.equals(brand().get("encoded").getAsString()) || store == null) {
            return reply("error", "Loja não encontrada.");
        }
        String rest = String.join("/", r.path.subList(2, r.path.size()));
        boolean post = r.method.equals("POST");
        switch (rest) {
            case "": return withData("success", null, storeJson(store));
            case "business-hours": return businessHours(store);
            case "scheduling-hours": return schedulingHours(store);
            case "pages/about": return aboutUs(store);
            case "categories": return categories(store);
            case "auth/login": return login(r);
            case "auth/password-reset": return resetPassword(r);
            case "auth/facebook": return facebookLogin(r);
            case "auth/facebook/complete": return facebookComplete(r);
            case "auth/signup": return signUp(r);
            case "auth/logout": return logout(r);
            case "user": return retrieveUser(r);
            case "user/addresses": return userAddresses(r, store);
            case "user/loyalty": return userLoyalty(r, store);
            case "user/member-get-member": return userPrize(r, store);
            case "user/orders": return userOrders(r, store);
            case "user/cards": return userCards(r);
            case "addresses": return setAddress(r, store);
            case "delivery-fees": return deliveryFees(store);
            case "delivery-fees/availability": return availability(r, store);
            case "loyalty-programs": return loyaltyPrograms(store);
            case "member-get-member/code": return memberGetMemberCode(r, store);
            case "orders": return submitOrder(r, store);
            case "payment-methods": return paymentMethods(store);
            default:
        }
        if (r.seg(2).equals("items")) {
            JsonObject item = ShopRules.findItem(store, (long) num(new JsonPrimitive(r.seg(3))));
            return item == null ? reply("fail", "Item não encontrado.")
                    : withData("success", null, list("properties", item.getAsJsonArray("properties")));
        }
        if (r.seg(2).equals("addresses") && r.seg(3).equals("zipcode")) {
            return addressByZipcode(r, store);
        }
        if (r.seg(2).equals("vouchers")) {
            return voucherCode(r, store);
        }
        if (r.seg(2).equals("user") && post) {
            return additionalUserInfo(r);
        }
        return null;
    }

    // ---------------------------------------------------------------- envelopes and lookups

    private static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) {
            o.addProperty("message", message);
        }
        return o;
    }

    private static JsonObject withData(String status, String message, JsonElement data) {
        JsonObject o = reply(status, message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A failure with its code under both names the app reads (code and error_code). */
    private static JsonObject failure(String status, String code, String message, JsonElement data) {
        JsonObject o = withData(status, message, data);
        o.addProperty("code", code);
        o.addProperty("error_code", code);
        return o;
    }

    private static JsonObject list(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private JsonObject brand() {
        return data.getAsJsonObject("brand");
    }

    /** A store by encoded_name or id. */
    private JsonObject store(String key) {
        for (JsonElement s : data.getAsJsonArray("stores")) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("encoded_name").getAsString().equals(key) || o.get("id").getAsString().equals(key)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject user(Req r) {
        Long id = r.token == null ? null : sessions.get(r.token);
        return id == null ? null : users.get(id);
    }

    private static String key(JsonObject user, JsonObject store) {
        return user.get("id").getAsLong() + "|" + store.get("id").getAsLong();
    }

    private String date(ZonedDateTime at) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        f.setTimeZone(TimeZone.getTimeZone(at.getZone()));
        return f.format(Date.from(at.toInstant()));
    }

    // ---------------------------------------------------------------- web pages (web.base.url)

    /**
     * The pages the app opens in a web view: {brand}/{store}/account (the session's details) and
     * {brand}/{store}/loyalty (the loyalty programme and the session's progress); null for any other path.
     */
    private String webPage(String[] path, String token) {
        JsonObject store = path.length == 3 && path[0].equals(brand().get("encoded").getAsString()) ? store(path[1]) : null;
        if (store == null || !(path[2].equals("account") || path[2].equals("loyalty"))) {
            return null;
        }
        Long id = sessions.get(token);
        JsonObject user = id == null ? null : users.get(id);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(str(store.get("name")))
                .append("</title></head><body>");
        if (user == null) {
            html.append("<p>Faça login para continuar.</p>");
        } else if (path[2].equals("account")) {
            html.append("<h1>Meus dados</h1><p>").append(str(user.get("name"))).append("</p><p>").append(str(user.get("email")))
                    .append("</p><p>").append(str(user.get("telephone"))).append("</p>");
        } else {
            JsonObject p = store.getAsJsonObject("loyalty");
            long done = orders.stream().filter(o -> o.get("user_id").getAsLong() == user.get("id").getAsLong()
                    && o.get("store_id").getAsLong() == store.get("id").getAsLong() && "DONE".equals(status(o, store))).count();
            html.append("<h1>").append(str(p.get("name"))).append("</h1><p>").append(str(p.get("description"))).append("</p><p>")
                    .append(done).append(" de ").append(p.get("orders_needed").getAsInt()).append(" pedidos entregues</p>");
        }
        return html.append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- brand and store

    private JsonObject storeJson(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "encoded_name", "lat", "lng", "minimum_order", "min_waiting_time",
                "max_waiting_time", "cover_photo", "logo_photo", "delivery_status", "online_payment_available", "offline_payment_available",
                "save_card_available", "takeout_status", "hide_address", "takeout_time", "settings"}) {
            o.add(k, s.get(k));
        }
        boolean open = ShopRules.isOpen(s, ShopRules.now(s));
        o.addProperty("formatted_minimum_order", money(s.get("minimum_order").getAsDouble()));
        o.addProperty("is_open_now", open);
        o.addProperty("can_order", open ? 1 : 0);
        String t = s.get("contact_telephone").getAsString();
        o.addProperty("formatted_contact_telephone", "(" + t.substring(0, 2) + ") " + t.substring(2, 6) + "-" + t.substring(6));
        double cheapest = Double.MAX_VALUE;
        boolean reliable = true;
        for (JsonElement z : s.getAsJsonArray("delivery_fees")) {
            reliable &= "FIXED".equals(str(z.getAsJsonObject().get("price_type")));
            cheapest = Math.min(cheapest, ShopRules.fee(z.getAsJsonObject(), s.get("minimum_order").getAsDouble()));
        }
        o.addProperty("cheapest_delivery_fee", cheapest);
        o.addProperty("reliable_cheapest_delivery_fee", reliable);
        o.add("address", addressJson(s.getAsJsonObject("address").deepCopy(), null));
        o.add("member_get_member", voucherJson(s.getAsJsonObject("member_get_member"), null));
        JsonObject b = brand().deepCopy();
        o.add("brand", b);
        JsonArray pages = new JsonArray();
        for (JsonElement p : s.getAsJsonArray("pages")) {
            pages.add(pageJson(p.getAsJsonObject()));
        }
        o.add("custompages", pages);
        return o;
    }

    private JsonElement brandInfo(String code) {
        if (!code.equals(brand().get("encoded").getAsString())) {
            return reply("fail", "Marca não encontrada.");
        }
        JsonObject b = brand().deepCopy();
        JsonArray stores = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("stores")) {
            stores.add(storeJson(s.getAsJsonObject()));
        }
        b.add("stores", stores);
        return withData("success", null, list("brand", b));
    }

    /** The store that delivers to the point; the nearest such store when several do. */
    private JsonElement nearestStore(Req r) {
        double lat = num(new JsonPrimitive(r.p("lat")));
        double lng = num(new JsonPrimitive(r.p("lng")));
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (ShopRules.zoneFor(s, lat, lng) != null && (best == null || dist(s, lat, lng) < dist(best, lat, lng))) {
                best = s;
            }
        }
        return best == null ? withData("fail", "Nenhuma loja entrega perto de você.", new JsonObject())
                : withData("success", null, list("store", storeJson(best)));
    }

    private static double dist(JsonObject s, double lat, double lng) {
        return Math.hypot(s.get("lat").getAsDouble() - lat, s.get("lng").getAsDouble() - lng);
    }

    private JsonElement businessHours(JsonObject store) {
        ZonedDateTime now = ShopRules.now(store);
        boolean openNow = ShopRules.isOpen(store, now);
        JsonArray hours = new JsonArray();
        for (java.time.DayOfWeek day : java.time.DayOfWeek.values()) {
            boolean today = day == now.getDayOfWeek();
            JsonArray shifts = new JsonArray();
            boolean dayOpen = false;
            for (JsonElement s : ShopRules.shifts(store, day)) {
                boolean in = today && ShopRules.inShift(s, now.toLocalTime());
                dayOpen |= in;
                shifts.add(json("start", s.getAsJsonArray().get(0), "end", s.getAsJsonArray().get(1), "is_open", in));
            }
            hours.add(json("weekday", ShopRules.weekday(day), "is_today", today, "is_open", dayOpen, "is_open_now", today && openNow, "shifts", shifts));
        }
        return withData("success", null, list("hours", hours));
    }

    private JsonElement schedulingHours(JsonObject store) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (ZonedDateTime slot : ShopRules.slots(store)) {
            JsonObject day = days.computeIfAbsent(slot.toLocalDate().toString(), k -> {
                JsonObject d = new JsonObject();
                d.addProperty("date", date(slot.toLocalDate().atStartOfDay(slot.getZone())));
                d.add("hours", new JsonArray());
                return d;
            });
            day.getAsJsonArray("hours").add(slot.toLocalTime().toString());
        }
        if (days.isEmpty()) {
            return reply("fail", "Não é possível agendar pedidos agora.");
        }
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        return withData("success", null, list("available_days", list));
    }

    private static JsonObject pageJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("text_length", p.get("text").getAsString().length());
        return o;
    }

    private JsonElement aboutUs(JsonObject store) {
        JsonObject page = null;
        for (JsonElement p : store.getAsJsonArray("pages")) {
            if ("about".equals(str(p.getAsJsonObject().get("url")))) {
                page = pageJson(p.getAsJsonObject());
            }
        }
        return page == null ? reply("fail", "Página não encontrada.") : withData("success", null, page);
    }

    private static JsonObject itemJson(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.addProperty("price", money("CUSTOM".equals(str(item.get("price_type")))
                ? ShopRules.leastPrice(item) : item.get("numeric_price").getAsDouble()));
        return o;
    }

    private JsonElement categories(JsonObject store) {
        JsonArray categories = new JsonArray();
        for (JsonElement c : store.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement i : category.getAsJsonArray("items")) {
                items.add(itemJson(i.getAsJsonObject()));
            }
            category.add("items", items);
            categories.add(category);
        }
        JsonObject featured = new JsonObject();
        featured.add("name", store.getAsJsonObject("featured").get("name"));
        JsonArray items = new JsonArray();
        for (JsonElement id : store.getAsJsonObject("featured").getAsJsonArray("items")) {
            items.add(itemJson(ShopRules.findItem(store, id.getAsLong())));
        }
        featured.add("items", items);
        JsonObject d = list("featured_items", featured);
        d.add("categories", categories);
        return withData("success", null, d);
    }

    // ---------------------------------------------------------------- users and sessions

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("facebook");
        return o;
    }

    private JsonObject session(String status, JsonObject user, String token) {
        JsonObject t = json("value", token, "token", token);
        JsonObject d = list("user", publicUser(user));
        d.addProperty("status", status);
        if (token != null) {
            d.add("token", t);
            d.add("session", t);
        }
        return withData("success", null, d);
    }

    private JsonObject newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsLong());
        return session("success", user, token);
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) {
            String v = str(u.get(field));
            if (!value.isEmpty() && (field.equals("document") ? digits(v).equals(digits(value)) : v.equalsIgnoreCase(value))) {
                return u;
            }
        }
        return null;
    }

    /**
     * Checks and copies email, telephone, document and birthday; a failure envelope or null.
     * Sign-up (all = false) may leave telephone, document and birthday empty.
     */
    private JsonObject applyProfile(Req r, JsonObject user, boolean all) {
        if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure("fail", "invalid_email", "E-mail inválido.", null);
        }
        if ((all || !r.p("telephone").isEmpty()) && digits(r.p("telephone")).length() < 10) {
            return failure("fail", "invalid_telephone", "Telefone inválido.", null);
        }
        if ((all || !r.p("document").isEmpty()) && !ShopRules.validDocument(r.p("document"))) {
            return failure("fail", "invalid_document", "CPF ou CNPJ inválido.", null);
        }
        String birthday = "";
        try {
            if (all || !r.p("birthday").isEmpty()) {
                birthday = LocalDate.parse(r.p("birthday"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "T00:00:00";
            }
        } catch (RuntimeException e) {
            return failure("fail", "invalid_birthday", "Data de nascimento inválida.", null);
        }
        JsonObject other = findUser("email", r.p("email"));
        if (other != null && other != user) {
            return failure("fail", "duplicate_email", "E-mail já cadastrado.", null);
        }
        other = findUser("document", r.p("document"));
        if (other != null && other != user) {
            return failure("fail", "duplicate_document", "Documento já cadastrado.", null);
        }
        user.addProperty("email", r.p("email"));
        user.addProperty("telephone", r.p("telephone"));
        user.addProperty("document", r.p("document"));
        user.addProperty("birthday", birthday);
        return null;
    }

    private JsonObject newUser(String name) {
        JsonObject u = new JsonObject();
        long id = ids.incrementAndGet();
        u.addProperty("id", id);
        u.addProperty("identifier", "u" + id);
        u.addProperty("name", name);
        users.put(id, u);
        return u;
    }

    private JsonElement signUp(Req r) {
        if (r.p("name").isEmpty()) {
            return failure("fail", "invalid_name", "Informe seu nome.", null);
        }
        if (r.p("password").length() < 6) {
            return failure("fail", "invalid_password", "A senha precisa de 6 caracteres ou mais.", null);
        }
        JsonObject user = new JsonObject();
        JsonObject problem = applyProfile(r, user, false);
        if (problem != null) {
            return problem;
        }
        JsonObject created = newUser(r.p("name"));
        user.entrySet().forEach(e -> created.add(e.getKey(), e.getValue()));
        created.addProperty("password", r.p("password"));
        return newSession(created);
    }

    private JsonElement login(Req r) {
        JsonObject user = findUser("email", r.p("email"));
        if (user == null || !r.p("password").equals(str(user.get("password")))) {
            return reply("fail", "E-mail ou senha incorretos.");
        }
        return newSession(user);
    }

    private JsonElement resetPassword(Req r) {
        return findUser("email", r.p("email")) == null ? reply("fail", "Não encontramos uma conta com este e-mail.")
                : reply("success", "Enviamos as instruções para " + r.p("email") + ".");
    }

    /** The access token stands for the Facebook account; a new account lacks the profile fields. */
    private JsonElement facebookLogin(Req r) {
        if (r.p("access_token").isEmpty()) {
            return reply("fail", "Login do Facebook cancelado.");
        }
        JsonObject user = findUser("facebook", r.p("access_token"));
        if (user == null) {
            user = newUser("Cliente Facebook");
            user.addProperty("facebook", r.p("access_token"));
        }
        return missingFields(user).size() > 0 ? session("fail", user, null) : newSession(user);
    }

    private JsonElement facebookComplete(Req r) {
        JsonObject user = findUser("identifier", r.p("identifier"));
        if (user == null) {
            return reply("fail", "Conta não encontrada.");
        }
        JsonObject problem = applyProfile(r, user, true);
        return problem != null ? problem : newSession(user);
    }

    private JsonElement retrieveUser(Req r) {
        JsonObject user = user(r);
        return user == null ? reply("fail", "Sessão expirada.") : session("success", user, r.token);
    }

    private JsonElement additionalUserInfo(Req r) {
        JsonObject user = user(r);
        if (user == null || !r.seg(3).equals(str(user.get("id")))) {
            return reply("fail", "Sessão expirada.");
        }
        JsonObject problem = applyProfile(r, user, true);
        return problem != null ? problem : session("success", user, r.token);
    }

    private JsonElement logout(Req r) {
        return r.token != null && sessions.remove(r.token) != null ? reply("success", null) : reply("fail", "Sessão desconhecida.");
    }

    private static JsonArray missingFields(JsonObject user) {
        JsonArray fields = new JsonArray();
        for (String f : PROFILE) {
            if (str(user.get(f)).isEmpty()) {
                fields.add(json("name", f));
            }
        }
        return fields;
    }

    // ---------------------------------------------------------------- addresses and fees

    private JsonObject feeJson(JsonObject store, JsonObject zone) {
        JsonObject o = zone.deepCopy();
        o.addProperty("formatted_price", "PERCENT".equals(str(zone.get("price_type")))
                ? Math.round(zone.get("price_percent").getAsDouble() * 100) + "% (mín. " + money(zone.get("min_price").getAsDouble()) + ")"
                : money(zone.get("price").getAsDouble()));
        o.add("lat", store.get("lat"));
        o.add("lng", store.get("lng"));
        return o;
    }

    /** Fills the display lines and, with a store, the zone fee (or none when out of reach). */
    private JsonObject addressJson(JsonObject a, JsonObject store) {
        String number = str(a.get("number")), complement = str(a.get("complement"));
        a.addProperty("first_line", str(a.get("street")) + (number.isEmpty() ? "" : ", " + number) + (complement.isEmpty() ? "" : " - " + complement));
        a.addProperty("second_line", str(a.get("neighborhood")) + ", " + str(a.get("city")) + " - " + str(a.get("state")));
        a.addProperty("formatted_address", str(a.get("first_line")) + ", " + str(a.get("second_line")));
        a.addProperty("is_takeout", 0);
        a.remove("delivery_fee");
        if (store != null && !str(a.get("lat")).isEmpty()) {
            JsonObject zone = ShopRules.zoneFor(store, num(a.get("lat")), num(a.get("lng")));
            if (zone != null) {
                a.add("delivery_fee", feeJson(store, zone));
            }
        }
        return a;
    }

    private JsonObject cep(String zipcode) {
        JsonObject c = data.getAsJsonObject("ceps").getAsJsonObject(digits(zipcode));
        return c == null ? null : c.deepCopy();
    }

    /** An address from a CEP entry, with lat/lng as strings like the app's. */
    private JsonObject cepAddress(String zipcode) {
        JsonObject c = cep(zipcode);
        if (c != null) {
            c.addProperty("zipcode", digits(zipcode));
            c.addProperty("lat", str(c.get("lat")));
            c.addProperty("lng", str(c.get("lng")));
        }
        return c;
    }

    private JsonElement setAddress(Req r, JsonObject store) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"zipcode", "street", "number", "neighborhood", "city", "state", "complement", "lat", "lng"}) {
            a.addProperty(k, r.p("address[" + k + "]"));
        }
        if (str(a.get("lat")).isEmpty() || str(a.get("lng")).isEmpty()) {
            JsonObject c = cepAddress(str(a.get("zipcode")));
            if (c == null) {
                return reply("error", "Endereço não encontrado. Confira o CEP.");
            }
            a.add("lat", c.get("lat"));
            a.add("lng", c.get("lng"));
        }
        addressJson(a, store);
        boolean ignore = !r.p("ignore_delivery_area").isEmpty();
        if (!ignore && !a.has("delivery_fee")) {
            return failure("fail", "out_of_reach", "Ainda não entregamos neste endereço.", list("address", a));
        }
        JsonObject user = user(r);
        if (user != null) {
            List<JsonObject> mine = addresses.computeIfAbsent(user.get("id").getAsLong(), k -> new ArrayList<>());
            JsonObject same = null;
            for (JsonObject o : mine) {
                if (str(o.get("zipcode")).equals(str(a.get("zipcode"))) && str(o.get("number")).equals(str(a.get("number")))
                        && str(o.get("complement")).equals(str(a.get("complement")))) {
                    same = o;
                }
            }
            a.addProperty("id", same != null ? same.get("id").getAsLong() : ids.incrementAndGet());
            mine.remove(same);
            mine.add(a);
        } else {
            a.addProperty("id", ids.incrementAndGet());
        }
        a.add("location_id", a.get("id"));
        return withData("success", null, list("address", a));
    }

    private JsonElement addressByZipcode(Req r, JsonObject store) {
        JsonObject a = cepAddress(r.seg(4));
        if (a == null) {
            return reply("error", "CEP não encontrado.");
        }
        addressJson(a, store);
        return a.has("delivery_fee") || !r.p("ignore_delivery_area").isEmpty() ? withData("success", null, list("address", a))
                : failure("fail", "out_of_reach", "Ainda não entregamos neste CEP.", list("address", a));
    }

    private JsonElement userAddresses(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null) {
            return reply("fail", "Faça login para ver seus endereços.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.getOrDefault(user.get("id").getAsLong(), new ArrayList<>())) {
            JsonObject current = addressJson(a.deepCopy(), store);
            if (!r.p("filter").equals("checkout") || current.has("delivery_fee")) {
                list.add(current);
            }
        }
        return withData("success", null, list("addresses", list));
    }

    private JsonElement deliveryFees(JsonObject store) {
        JsonArray fees = new JsonArray();
        for (JsonElement z : store.getAsJsonArray("delivery_fees")) {
            fees.add(feeJson(store, z.getAsJsonObject()));
        }
        return withData("success", null, list("delivery_fees", fees));
    }

    private JsonObject nearestCep(double lat, double lng) {
        String best = null;
        double bestDist = 0.02;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("ceps").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            double d = Math.hypot(c.get("lat").getAsDouble() - lat, c.get("lng").getAsDouble() - lng);
            if (d < bestDist) {
                best = e.getKey();
                bestDist = d;
            }
        }
        return best == null ? null : cepAddress(best);
    }

    private JsonElement availability(Req r, JsonObject store) {
        double lat = Double.parseDouble(r.p("lat")), lng = Double.parseDouble(r.p("lng"));
        JsonObject zone = ShopRules.zoneFor(store, lat, lng);
        if (zone == null) {
            JsonObject o = reply("error", "Ainda não entregamos nesta região.");
            o.addProperty("error", "out_of_reach");
            return o;
        }
        JsonObject info = nearestCep(lat, lng);
        info = info == null ? new JsonObject() : info;
        info.addProperty("lat", r.p("lat"));
        info.addProperty("lng", r.p("lng"));
        JsonObject d = list("address_info", info);
        d.add("delivery_fee", feeJson(store, zone));
        return withData("success", null, d);
    }

    // ---------------------------------------------------------------- Google look-ups (Places, Geocoding)

    private JsonObject placeResult(String zipcode) {
        JsonObject c = cep(zipcode);
        JsonArray components = new JsonArray();
        String[][] parts = {{"street", "route"}, {"neighborhood", "political,sublocality,sublocality_level_1"},
                {"city", "political,locality"}, {"state", "political,administrative_area_level_1"}};
        for (String[] p : parts) {
            JsonArray types = new JsonArray();
            Arrays.stream(p[1].split(",")).forEach(types::add);
            components.add(json("long_name", c.get(p[0]), "short_name", c.get(p[0]), "types", types));
        }
        components.add(json("long_name", zipcode.substring(0, 5) + "-" + zipcode.substring(5), "types", JsonParser.parseString("[\"postal_code\"]")));
        return json("address_components", components, "geometry", json("location", json("lat", c.get("lat"), "lng", c.get("lng"))),
                "formatted_address", describe(c), "place_id", zipcode);
    }

    private static String describe(JsonObject c) {
        return str(c.get("street")) + ", " + str(c.get("neighborhood")) + ", " + str(c.get("city")) + " - " + str(c.get("state"));
    }

    /**
     * No key parameter is checked here, while Google's Places and Geocoding services answer
     * REQUEST_DENIED without a valid key. Any path whose fourth segment is neither autocomplete
     * nor details is answered as reverse geocoding.
     */
    private JsonElement google(Req r) {
        JsonObject o = new JsonObject();
        if (r.seg(3).equals("autocomplete")) {
            JsonArray predictions = new JsonArray();
            // Predictions come only from the CEP table: an entry matches when its described
            // address contains the input, and its place_id is the CEP itself, not one of Google's
            // opaque place IDs. A missing input gets ZERO_RESULTS here, where Google answers
            // INVALID_REQUEST.
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("ceps").entrySet()) {
                if (!r.p("input").isEmpty() && ShopRules.plain(describe(e.getValue().getAsJsonObject())).contains(ShopRules.plain(r.p("input")))) {
                    predictions.add(json("description", describe(e.getValue().getAsJsonObject()), "place_id", e.getKey()));
                }
            }
            o.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
            o.add("predictions", predictions);
        } else if (r.seg(3).equals("details")) {
            // Only CEP keys from the data are known place IDs here; any other placeid, including a
            // real Google one, gets NOT_FOUND.
            boolean known = cep(r.p("placeid")) != null;
            o.addProperty("status", known ? "OK" : "NOT_FOUND");
            if (known) {
                o.add("result", placeResult(r.p("placeid")));
            }
        } else {
            // Only latlng is read, so a forward look-up by address gets ZERO_RESULTS here instead
            // of Google's geocoded results. For a point, at most one result is returned: the
            // nearest CEP entry closer than 0.02 in combined lat/lng difference. Google usually
            // returns several results for a point.
            String[] ll = r.p("latlng").split(",");
            JsonObject near = ll.length == 2 ? nearestCep(Double.parseDouble(ll[0]), Double.parseDouble(ll[1])) : null;
            JsonArray results = new JsonArray();
            if (near != null) {
                results.add(placeResult(str(near.get("zipcode"))));
            }
            o.addProperty("status", near != null ? "OK" : "ZERO_RESULTS");
            o.add("results", results);
        }
        return o;
    }

    // ---------------------------------------------------------------- vouchers, loyalty, member-get-member

    private static JsonObject voucherJson(JsonObject v, String code) {
        String type = str(v.get("type"));
        return json("code", code != null ? code : str(v.get("code")), "id", v.get("id"), "description", v.get("description"), "value", v.get("value"),
                "value_text", v.has("value_text") ? str(v.get("value_text")) : str(v.get("description")), "is_fixed", type.equals("FIXED"),
                "is_percent", type.equals("PERCENT"), "is_custom", type.equals("CUSTOM"), "type", type);
    }

    private JsonObject userByCode(String code) {
        for (JsonObject u : users.values()) {
            if (("AMG" + u.get("id").getAsString()).equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private boolean hasOrders(JsonObject user, JsonObject store) {
        return orders.stream().anyMatch(o -> o.get("user_id").getAsLong() == user.get("id").getAsLong()
                && o.get("store_id").getAsLong() == store.get("id").getAsLong());
    }

    /**
     * The store's voucher for a code, or the store's member-get-member voucher for another user's
     * invite code (new customers only). Throws IllegalArgumentException with the message to show.
     */
    private JsonObject checkVoucher(JsonObject store, JsonObject user, String code) {
        JsonObject inviter = userByCode(code);
        if (inviter != null) {
            if (user == null || user == inviter || hasOrders(user, store)) {
                throw new IllegalArgumentException("O código de indicação vale só para o primeiro pedido de um novo cliente.");
            }
            return voucherJson(store.getAsJsonObject("member_get_member"), code.toUpperCase());
        }
        for (JsonElement e : store.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v.get("code")).equalsIgnoreCase(code)) {
                if (!bool(v.get("active"))) {
                    throw new IllegalArgumentException("Este cupom não está ativo.");
                }
                if (LocalDate.parse(str(v.get("expires"))).isBefore(ShopRules.now(store).toLocalDate())) {
                    throw new IllegalArgumentException("Este cupom expirou.");
                }
                if (user != null && usedVouchers.contains(key(user, store) + "|" + str(v.get("code")))) {
                    throw new IllegalArgumentException("Você já usou este cupom.");
                }
                return voucherJson(v, null);
            }
        }
        throw new IllegalArgumentException("Cupom inválido.");
    }

    private JsonElement voucherCode(Req r, JsonObject store) {
        try {
            return withData("success", null, list("voucher", checkVoucher(store, user(r), r.seg(3))));
        } catch (IllegalArgumentException e) {
            return reply("error", e.getMessage());
        }
    }

    private JsonElement loyaltyPrograms(JsonObject store) {
        JsonObject p = store.getAsJsonObject("loyalty");
        JsonArray list = new JsonArray();
        list.add(json("id", p.get("id"), "name", p.get("name"), "status", p.get("status")));
        return withData("success", null, list("programs", list));
    }

    /** A reward is ready after orders_needed delivered orders per reward already used. */
    private boolean rewardReady(JsonObject user, JsonObject store) {
        JsonObject p = store.getAsJsonObject("loyalty");
        long done = orders.stream().filter(o -> o.get("user_id").getAsLong() == user.get("id").getAsLong()
                && o.get("store_id").getAsLong() == store.get("id").getAsLong() && "DONE".equals(status(o, store))).count();
        return "ACTIVE".equals(str(p.get("status")))
                && done >= (long) p.get("orders_needed").getAsInt() * (rewardsUsed.getOrDefault(key(user, store), 0) + 1);
    }

    private JsonElement userLoyalty(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null) {
            return reply("fail", "Faça login para usar o programa de fidelidade.");
        }
        JsonObject p = store.getAsJsonObject("loyalty");
        JsonObject d = json("enabled", rewardReady(user, store), "type", p.get("type"), "value", p.get("value"), "description", p.get("description"));
        return withData("success", null, d);
    }

    private JsonElement memberGetMemberCode(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null) {
            return reply("fail", "Faça login para indicar amigos.");
        }
        JsonObject mgm = store.getAsJsonObject("member_get_member");
        JsonObject d = json("active", mgm.get("active"), "voucher", voucherJson(mgm, null), "user_code", json("code", "AMG" + user.get("id").getAsString()),
                "prizes_to_redeem", prizes.getOrDefault(key(user, store), 0));
        return withData("success", null, d);
    }

    private JsonElement userPrize(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null || prizes.getOrDefault(key(user, store), 0) == 0) {
            return reply("fail", "Nenhum prêmio de indicação disponível.");
        }
        JsonObject row = json("id", prizes.get(key(user, store)), "users_id", user.get("id"), "stores_id", store.get("id"), "status", "AVAILABLE",
                "voucher", voucherJson(store.getAsJsonObject("member_get_member"), null));
        return withData("success", null, list("member_get_member", row));
    }

    // ---------------------------------------------------------------- orders

    /** WAITING, then APPROVED, IN_TRANSIT and DONE as the waiting times pass; SCHEDULED until its time. */
    private String status(JsonObject order, JsonObject store) {
        ZonedDateTime now = ShopRules.now(store);
        long created = order.get("created_at").getAsLong();
        if (order.has("scheduled_at") && now.toEpochSecond() < order.get("scheduled_at").getAsLong()) {
            return "SCHEDULED";
        }
        long start = order.has("scheduled_at") ? order.get("scheduled_at").getAsLong() : created;
        long minutes = Duration.ofSeconds(now.toEpochSecond() - start).toMinutes();
        return minutes < 2 ? "WAITING" : minutes < store.get("min_waiting_time").getAsInt() ? "APPROVED"
                : minutes < store.get("max_waiting_time").getAsInt() ? "IN_TRANSIT" : "DONE";
    }

    private JsonElement submitOrder(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null) {
            return failure("fail", "unauthorized", "Faça login para fazer o pedido.", null);
        }
        JsonArray missing = missingFields(user);
        if (missing.size() > 0) {
            return failure("fail", "user_missing_information", "Complete seu cadastro para fazer o pedido.", list("fields", missing));
        }
        JsonObject b = r.body;
        try {
            return placeOrder(store, user, b);
        } catch (IllegalArgumentException e) {
            return reply("fail", e.getMessage());
        }
    }

    private JsonElement placeOrder(JsonObject store, JsonObject user, JsonObject b) {
        JsonObject settings = store.getAsJsonObject("settings");
        ZonedDateTime now = ShopRules.now(store);
        // schedule
        JsonObject sched = obj(b.get("scheduling_order"));
        ZonedDateTime at = null;
        if (!str(sched.get("date")).isEmpty()) {
            for (ZonedDateTime slot : ShopRules.slots(store)) {
                if (slot.toLocalDate().toString().equals(str(sched.get("date"))) && slot.toLocalTime().toString().equals(str(sched.get("hour")))) {
                    at = slot;
                }
            }
            if (at == null) {
                throw new IllegalArgumentException("Este horário não está disponível para agendamento.");
            }
        } else if (settings.get("only_scheduled_orders").getAsInt() == 1) {
            throw new IllegalArgumentException("Esta loja aceita só pedidos agendados.");
        } else if (!ShopRules.isOpen(store, now)) {
            throw new IllegalArgumentException("A loja está fechada agora.");
        }
        // items
        JsonArray items = arr(b.get("items"));
        if (items.size() == 0) {
            throw new IllegalArgumentException("Seu carrinho está vazio.");
        }
        double subtotal = 0;
        JsonArray echoed = new JsonArray();
        StringBuilder text = new StringBuilder();
        for (JsonElement e : items) {
            JsonObject item = obj(e);
            JsonObject menu = ShopRules.findItem(store, (long) num(item.get("id")));
            int amount = (int) num(item.get("amount"));
            if (menu == null || !"ACTIVE".equals(str(menu.get("status")))) {
                throw new IllegalArgumentException("O item " + str(item.get("name")) + " não está disponível.");
            }
            if (amount < 1 || amount > 99) {
                throw new IllegalArgumentException("Quantidade inválida para " + str(menu.get("name")) + ".");
            }
            double unit = ShopRules.unitPrice(menu, item);
            subtotal += unit * amount;
            JsonObject echo = item.deepCopy();
            echo.addProperty("numeric_price", unit);
            echo.addProperty("price", money(unit));
            echo.addProperty("total", unit * amount);
            echoed.add(echo);
            text.append(text.length() > 0 ? ", " : "").append(amount).append("x ").append(str(menu.get("name")));
        }
        if (subtotal < store.get("minimum_order").getAsDouble()) {
            throw new IllegalArgumentException("O pedido mínimo é " + money(store.get("minimum_order").getAsDouble()) + ".");
        }
        // discounts: voucher, loyalty reward or member-get-member prize, one at a time
        String code = str(obj(b.get("voucher")).get("code"));
        code = code.equals("0") || code.equals("0.0") ? "" : code;
        boolean reward = bool(b.get("has_reward")), prize = bool(b.get("has_member_get_member"));
        if ((code.isEmpty() ? 0 : 1) + (reward ? 1 : 0) + (prize ? 1 : 0) > 1) {
            throw new IllegalArgumentException("Use só um desconto por pedido.");
        }
        double discount = 0;
        JsonObject voucher = null;
        if (!code.isEmpty()) {
            voucher = checkVoucher(store, user, code);
            discount = voucher.get("is_percent").getAsBoolean() ? subtotal * voucher.get("value").getAsDouble() / 100
                    : voucher.get("is_fixed").getAsBoolean() ? voucher.get("value").getAsDouble() : 0;
        } else if (reward) {
            if (!rewardReady(user, store)) {
                throw new IllegalArgumentException("Você ainda não tem recompensa de fidelidade.");
            }
            JsonObject p = store.getAsJsonObject("loyalty");
            discount = "percentage".equals(str(p.get("type"))) ? subtotal * num(p.get("value")) / 100 : num(p.get("value"));
        } else if (prize) {
            if (prizes.getOrDefault(key(user, store), 0) == 0) {
                throw new IllegalArgumentException("Nenhum prêmio de indicação disponível.");
            }
            discount = store.getAsJsonObject("member_get_member").get("value").getAsDouble();
        }
        double base = Math.max(0, subtotal - discount);
        // address and fee
        JsonObject address = obj(b.get("address"));
        boolean takeout = num(address.get("is_takeout")) == 1;
        double fee = 0;
        if (takeout) {
            if (store.get("takeout_status").getAsInt() != 1) {
                throw new IllegalArgumentException("Esta loja não tem retirada no local.");
            }
        } else {
            JsonObject located = str(address.get("lat")).isEmpty() ? cepAddress(str(address.get("zipcode"))) : address;
            JsonObject zone = located == null ? null : ShopRules.zoneFor(store, num(located.get("lat")), num(located.get("lng")));
            if (zone == null) {
                return failure("fail", "out_of_reach", "Ainda não entregamos neste endereço.", null);
            }
            fee = ShopRules.fee(zone, base);
        }
        double total = base + fee;
        JsonObject values = obj(b.get("order_values"));
        if (values.has("total") && Math.abs(num(values.get("total")) - total) > 0.01) {
            throw new IllegalArgumentException("Os valores do pedido mudaram: o total agora é " + money(total) + ".");
        }
        // payment
        JsonObject pay = obj(b.get("payment"));
        JsonObject method = ShopRules.byId(store.getAsJsonArray("payment_methods"), str(pay.get("id")).replaceAll("\\.0$", ""));
        for (JsonElement m : store.getAsJsonArray("payment_methods")) {
            if (method == null && "online".equals(str(pay.get("type"))) && bool(m.getAsJsonObject().get("is_online"))) {
                method = m.getAsJsonObject();
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("Escolha uma forma de pagamento.");
        }
        if (bool(method.get("is_online"))) {
            // A store whose gateway checks the billing address asks for it with each new card.
            if (bool(store.get("billing_address_required")) && str(pay.get("cards_id")).isEmpty()
                    && obj(obj(pay.get("card")).get("billing_address")).size() == 0) {
                return failure("fail", "need_billing_address", "Informe o endereço de cobrança do cartão.", null);
            }
            payOnline(store, user, pay);
        } else if (bool(method.get("requires_change")) && !bool(pay.get("no_need_change")) && num(pay.get("required_change")) < total) {
            throw new IllegalArgumentException("O troco precisa ser para um valor maior que " + money(total) + ".");
        }
        // accepted
        JsonObject invoice = obj(b.get("invoice"));
        JsonObject order = json("id", ids.incrementAndGet(), "user_id", user.get("id"), "store_id", store.get("id"),
                "created_at", now.toEpochSecond(), "created", date(now), "scheduled_at", at == null ? null : at.toEpochSecond(),
                "approved_time", at == null ? null : date(at), "is_scheduled", at != null, "is_takeout", takeout ? 1 : 0,
                "type", takeout ? "takeout" : "delivery", "is_online_payment", bool(method.get("is_online")), "can_be_repeated", true,
                "is_from_admin", 0, "has_reward", reward ? 1 : 0, "notes", str(b.get("notes")), "formatted_total", money(total),
                "formatted_delivery_fee", money(fee), "text_items", text.toString(), "items", echoed,
                "address", takeout ? json("street", str(address.get("street")), "is_takeout", 1, "type", 1) : addressJson(address.deepCopy(), store),
                "contact", obj(b.get("contact")),
                "invoice", json("type", (int) num(invoice.has("type") ? invoice.get("type") : invoice.get("is_registered_invoice")),
                        "document", str(invoice.has("document") ? invoice.get("document") : invoice.get("registered_document"))),
                "payment", json("id", method.get("id"), "name", method.get("name"), "type", bool(method.get("is_online")) ? "online" : "offline",
                        "required_change", num(pay.get("required_change"))),
                "voucher", voucher);
        orders.add(order);
        // bookkeeping of the discounts used
        if (voucher != null && userByCode(code) == null) {
            usedVouchers.add(key(user, store) + "|" + str(voucher.get("code")));
        } else if (voucher != null) {
            prizes.merge(key(userByCode(code), store), 1, Integer::sum);
        }
        if (reward) {
            rewardsUsed.merge(key(user, store), 1, Integer::sum);
        }
        if (prize) {
            prizes.merge(key(user, store), -1, Integer::sum);
        }
        order.addProperty("status", status(order, store));
        order.addProperty("original_status", str(order.get("status")));
        JsonObject d = list("order", publicOrder(order, store));
        d.addProperty("transaction_result", 1);
        return withData("success", "Pedido recebido!", d);
    }

    /** Saved card (cards_id) or a new card checked by Luhn, expiry and CVC; save_card keeps it masked. */
    private void payOnline(JsonObject store, JsonObject user, JsonObject pay) {
        if (!bool(store.get("online_payment_available"))) {
            throw new IllegalArgumentException("Esta loja não aceita pagamento online.");
        }
        List<JsonObject> mine = cards.computeIfAbsent(user.get("id").getAsLong(), k -> new ArrayList<>());
        String cardId = str(pay.get("cards_id"));
        if (!cardId.isEmpty()) {
            if (mine.stream().noneMatch(c -> str(c.get("id")).equals(cardId))) {
                throw new IllegalArgumentException("Cartão não encontrado.");
            }
            return;
        }
        JsonObject card = obj(pay.get("card"));
        String problem = ShopRules.cardProblem(card, str(pay.get("holder_name")), ShopRules.now(store).toLocalDate());
        if (problem != null) {
            throw new IllegalArgumentException(problem);
        }
        if (bool(pay.get("save_card")) && bool(store.get("save_card_available"))) {
            String number = digits(str(card.get("number")));
            JsonObject saved = json("id", String.valueOf(ids.incrementAndGet()), "holder_name", str(pay.get("holder_name")),
                    "number", "**** **** **** " + number.substring(number.length() - 4), "brand", ShopRules.cardBrand(number),
                    "exp_month", (int) num(card.get("exp_month")), "exp_year", (int) num(card.get("exp_year")));
            mine.add(saved);
        }
    }

    private JsonObject publicOrder(JsonObject order, JsonObject store) {
        JsonObject o = order.deepCopy();
        o.addProperty("status", status(order, store));
        for (String k : new String[]{"user_id", "store_id", "created_at", "scheduled_at"}) {
            o.remove(k);
        }
        return o;
    }

    private JsonElement userOrders(Req r, JsonObject store) {
        JsonObject user = user(r);
        if (user == null) {
            return reply("fail", "Faça login para ver seus pedidos.");
        }
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (o.get("user_id").getAsLong() == user.get("id").getAsLong() && o.get("store_id").getAsLong() == store.get("id").getAsLong()) {
                list.add(publicOrder(o, store));
            }
        }
        return withData("success", null, list("orders", list));
    }

    /** The methods paid on delivery: an online method is paid on the online payment screen. */
    private JsonElement paymentMethods(JsonObject store) {
        JsonArray list = new JsonArray();
        for (JsonElement m : store.getAsJsonArray("payment_methods")) {
            if (!bool(m.getAsJsonObject().get("is_online"))) {
                list.add(m);
            }
        }
        return withData("success", null, list("payment_methods", list));
    }

    private JsonElement userCards(Req r) {
        JsonObject user = user(r);
        if (user == null) {
            return reply("fail", "Faça login para ver seus cartões.");
        }
        JsonArray list = new JsonArray();
        cards.getOrDefault(user.get("id").getAsLong(), new ArrayList<>()).forEach(list::add);
        return withData("success", null, list("cards", list));
    }

    /** Upserts (brand, store_id, token, device, user). */
    private JsonElement registerPush(Req r) {
        if (r.p("token").isEmpty()) {
            return reply("fail", "Token ausente.");
        }
        JsonObject entry = json("brand", r.seg(0), "store_id", r.p("store_id"), "token", r.p("token"), "device", r.androidId);
        pushTokens.put(r.seg(0) + "|" + r.androidId + "|" + r.p("token"), entry);
        return reply("success", null);
    }
}
