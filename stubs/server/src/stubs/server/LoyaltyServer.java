package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the business's loyalty server, which can't be had (stubs/server). It serves the endpoints of the app's
 * Retrofit interfaces (src/main/java/api/ServerApi.kt) on 127.0.0.1 from in-memory state seeded by stubs/server/seed.json:
 * it issues SMS codes (printed here) and tokens, registers consumers, keeps profiles, prices carts into pre-orders, keeps
 * orders, ratings, bookings, votes, donations and the history. Errors answer {"type":"ERROR","code":...,"message":...}.
 */
public final class LoyaltyServer {

    public static final String SEED = "stubs/server/seed.json";
    private static final Gson GSON = new Gson();
    private static final Pattern PHONE = Pattern.compile("\\+38\\(\\d{3}\\)\\d{3}-\\d{2}-\\d{2}");
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    interface Handler {
        Object handle(Call c);
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: path parameters, query, JSON body, raw body and the signed-in consumer. */
    final class Call {
        Matcher params;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        JsonObject me;
        String host, path;

        int id(int group) {
            try {
                return Integer.parseInt(params.group(group));
            } catch (NumberFormatException e) {
                throw notFound("No such object: " + params.group(group));
            }
        }

        int page(String key, int otherwise) {
            String value = query.get(key);
            return value == null ? otherwise : Integer.parseInt(value);
        }
    }

    public long tokenTtlMillis = 24 * 3600_000L;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    private final Map<String, JsonArray> data = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, byte[]> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public LoyaltyServer(int port, String seedFile) throws IOException {
        try (Reader reader = new FileReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (String key : seed.keySet()) {
            if (seed.get(key).isJsonArray()) data.put(key, seed.getAsJsonArray(key));
        }
        for (String key : new String[]{"pre_orders", "orders", "bookings", "feedback"}) data.put(key, new JsonArray());
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
    }

    public LoyaltyServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (the stand-in's SMS gateway is this server's output). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Starts on the port of DLP_HOST_URL in src/main/assets/configurations.properties, or on the port given. */
    /** What the server holds under this key of its data, e.g. the feedback it got. */
    public synchronized JsonArray records(String key) {
        return data.get(key).deepCopy();
    }

    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            Properties settings = new Properties();
            try (Reader reader = new FileReader("src/main/assets/configurations.properties", StandardCharsets.UTF_8)) {
                settings.load(reader);
            }
            port = URI.create(settings.getProperty("DLP_HOST_URL")).getPort();
        }
        new LoyaltyServer(port, SEED).start();
        System.out.println("Loyalty server stand-in on http://127.0.0.1:" + port + "/");
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        Object result;
        try {
            synchronized (this) {
                result = dispatch(ex);
            }
        } catch (ApiError e) {
            status = e.status;
            result = o("type", "ERROR", "code", e.code, "message", e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | NullPointerException | DateTimeParseException e) {
            status = 400;
            result = o("type", "ERROR", "code", "ERROR_BAD_REQUEST", "message", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            result = o("type", "ERROR", "code", "INTERNAL_SERVER_ERROR", "message", String.valueOf(e));
        }
        byte[] out;
        if (result instanceof byte[] bytes) {
            out = bytes;
            type = "application/octet-stream";
        } else {
            out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        c.host = ex.getRequestHeaders().getFirst("Host");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                c.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        c.raw = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (c.raw.length > 0 && contentType != null && contentType.startsWith("application/json")) {
            c.body = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Route route : routes) {
            Matcher m = route.path.matcher(c.path);
            if (route.method.equals(ex.getRequestMethod()) && m.matches()) {
                c.params = m;
                if (route.auth) c.me = consumer(ex.getRequestHeaders().getFirst("Authorization"));
                return route.handler.handle(c);
            }
        }
        throw notFound("No such endpoint: " + ex.getRequestMethod() + " " + c.path);
    }

    private void on(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), auth, handler));
    }

    private void routes() {
        // AuthApiV2
        on("POST", "api/v2/auth/check-phone", false, c -> {
            JsonObject consumer = byPhone(phone(c));
            if (consumer == null) sendCode(phone(c)); // a new phone gets its sign-up code
            return single(o("is_registered", consumer != null,
                    "registration_way", "ALWAYS_SEND_SMS"));
        });
        on("POST", "api/v2/auth/sms-code", false, c -> {
            sendCode(phone(c));
            return ok();
        });
        on("POST", "api/v2/auth/sign-in", false, c -> {
            JsonObject consumer = byPhone(phone(c));
            if (consumer == null) throw notFound("No consumer with this phone");
            if (c.body.has("password") ? !s(c.body, "password").equals(s(consumer, "password")) : !codeMatches(c)) {
                throw bad("ERROR_WRONG_CREDENTIALS", "Wrong code or password");
            }
            return single(session(i(consumer, "id")));
        });
        on("POST", "api/v2/auth/sign-up", false, c -> {
            String phone = phone(c);
            if (byPhone(phone) != null) throw bad("ERROR_ALREADY_REGISTERED", "This phone is registered");
            if (!codeMatches(c)) throw bad("ERROR_WRONG_CREDENTIALS", "Wrong code");
            JsonObject inviter = c.body.has("referral_code") ? byInvite(s(c.body, "referral_code")) : null;
            int id = ++nextId;
            JsonObject me = o("id", id, "mobile_phone", phone, "first_name", s(c.body, "first_name"), "card_number", "77" + (10000000 + id),
                    "invite_code", inviteCode(), "bonuses_balance", 0, "money_balance", "0.00", "registered_at", now());
            if (c.body.has("password")) me.addProperty("password", s(c.body, "password"));
            data.get("consumers").add(me);
            me.addProperty("current_shop", i(data.get("shops").get(0).getAsJsonObject(), "id")); // a new consumer starts at the first shop
            move(me, seed.get("welcome_bonuses").getAsLong(), "REGISTRATION", "Welcome bonuses", null);
            if (inviter != null) refer(me, inviter);
            return single(session(id));
        });
        on("POST", "api/v2/auth/refresh", false, c -> {
            Integer id = refreshTokens.remove(s(c.body, "refresh_token"));
            if (id == null) throw new ApiError(401, "ERROR_JWT_INVALID", "Unknown refresh token");
            return single(session(id));
        });
        on("POST", "api/v2/auth/sign-out", true, c -> {
            tokens.values().removeIf(t -> t[0] == i(c.me, "id"));
            refreshTokens.values().removeIf(id -> id == i(c.me, "id"));
            return ok();
        });
        on("GET", "api/v2/auth/cards-status", true, c -> single(o("card_status", "ACTIVE")));
        // ConsumerApiV1
        on("GET", "api/v1/consumer/qr-code", true, c -> single(o("qr_code", s(c.me, "card_number"), "qr_code_image", null)));
        on("PUT", "api/v1/consumer/avatar", true, c -> {
            avatars.put(i(c.me, "id"), c.raw);
            c.me.addProperty("avatar", "api/v1/consumer/avatar");
            return single(profile(c.me));
        });
        on("GET", "api/v1/consumer/avatar", true, c -> {
            byte[] image = avatars.get(i(c.me, "id"));
            if (image == null) throw notFound("No avatar");
            return image;
        });
        // The seed's pictures can't be had: each one it names is a plain placeholder, one solid square.
        on("GET", "media/.+", false, c -> {
            if (!seed.toString().contains("\"" + c.path + "\"")) throw notFound("No such picture");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0xC8A165));
            g.fillRect(0, 0, 64, 64);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return png.toByteArray();
        });
        on("GET", "api/v1/consumer/badges", true, c -> single(badges(c.me)));
        on("GET", "api/v1/consumer/invite", true, c -> single(invite(c.me)));
        on("POST", "api/v1/consumer/referral", true, c -> {
            JsonObject inviter = byInvite(s(c.body, "referral_code"));
            if (inviter == c.me || c.me.has("referral_code")) throw bad("ERROR_REFERRAL_CODE", "The code can't be used");
            refer(c.me, inviter);
            return single(invite(c.me));
        });
        on("GET", "api/v1/consumer/referrals", true, c -> paged(c, newestFirst(map(all("consumers", x -> s(c.me, "invite_code").equalsIgnoreCase(s(x, "referral_code"))),
                x -> o("id", i(x, "id"), "first_name", s(x, "first_name"), "last_name", s(x, "last_name"), "registered_at", s(x, "registered_at"))))));
        // ConsumerApiV2
        on("GET", "api/v2/consumer/profile", true, c -> single(profile(c.me)));
        on("PATCH", "api/v2/consumer/profile", true, c -> {
            for (String key : new String[]{"first_name", "last_name", "patronymic", "email", "birth_date", "gender", "address", "language", "notification_token"}) {
                if (c.body.has(key)) c.me.add(key, c.body.get(key));
            }
            if (c.body.has("city")) c.me.addProperty("city", i(find("cities", i(c.body, "city")), "id"));
            return single(profile(c.me));
        });
        on("DELETE", "api/v2/consumer/profile", true, c -> {
            data.get("consumers").remove(c.me);
            tokens.values().removeIf(t -> t[0] == i(c.me, "id"));
            return ok();
        });
        on("POST", "api/v2/consumer/feedback", true, c -> {
            if (s(c.body, "feedback") == null || s(c.body, "feedback").isBlank()) throw bad("ERROR_EMPTY_FEEDBACK", "The message is empty");
            JsonObject form = c.body.deepCopy();
            form.addProperty("consumer_id", i(c.me, "id"));
            data.get("feedback").add(form);
            return ok();
        });
        on("GET", "api/v2/consumer/settings", true, c -> single(settings(c.me)));
        on("PATCH", "api/v2/consumer/settings", true, c -> {
            JsonObject settings = settings(c.me);
            for (String key : c.body.keySet()) if (settings.has(key)) settings.add(key, c.body.get(key));
            return single(settings);
        });
        on("GET", "api/v2/consumer/ranks", true, c -> list(ranks(c.me)));
        on("GET", "api/v2/consumer/coupons", true, c -> paged(c, map(all("coupons", x -> true), this::coupon)));
        on("GET", "api/v2/consumer/coupons/{id}", true, c -> single(coupon(find("coupons", c.id(1)))));
        // ShopsApiV2
        on("GET", "api/v2/shops/cities", false, c -> list(data.get("cities")));
        on("GET", "api/v2/shops/chains", true, c -> {
            JsonArray chains = new JsonArray();
            for (JsonObject chain : all("chains", x -> true)) {
                JsonObject vendor = chain(chain, c.query.get("city_id"));
                if (!vendor.getAsJsonArray("shops").isEmpty()) chains.add(vendor);
            }
            return list(chains);
        });
        on("GET", "api/v2/shops/chains/{id}", true, c -> single(chain(find("chains", c.id(1)), null)));
        on("GET", "api/v2/shops/current", true, c -> {
            if (!c.me.has("current_shop")) return single(com.google.gson.JsonNull.INSTANCE);
            return single(find("shops", i(c.me, "current_shop")));
        });
        on("PUT", "api/v2/shops/current/{id}", true, c -> {
            c.me.addProperty("current_shop", i(find("shops", c.id(1)), "id"));
            return single(find("shops", c.id(1)));
        });
        on("GET", "api/v2/shops", true, c -> paged(c, all("shops", s -> matches(s, "city_id", c.query.get("city_id"))
                && matches(s, "chain_id", c.query.get("chain_id")))));
        on("GET", "api/v2/shops/{id}", true, c -> single(find("shops", c.id(1))));
        on("GET", "api/v2/shops/{id}/schedule", true, c -> list(find("shops", c.id(1)).getAsJsonArray("pre_order_schedule")));
        on("GET", "api/v2/shops/{id}/delivery-prices", true, c -> list(find("shops", c.id(1)).getAsJsonArray("delivery_prices")));
        // NewsFeedApiV2
        on("GET", "api/v2/news-feed", true, c -> paged(c, map(all("news", x -> true), n -> {
            JsonObject article = article(c.me, n);
            article.remove("content");
            return article;
        })));
        on("GET", "api/v2/news-feed/{id}", true, c -> single(article(c.me, find("news", c.id(1)))));
        on("POST", "api/v2/news-feed/{id}/read", true, c -> {
            JsonObject article = find("news", c.id(1));
            JsonArray read = arr(c.me, "read_news");
            if (!read.contains(article.get("id"))) {
                read.add(article.get("id"));
                long bonuses = l(article, "bonuses_for_reading");
                if (bonuses > 0) move(c.me, bonuses, "ARTICLE_VIEW", "For reading: " + s(article, "title"), null);
            }
            return single(o("bonuses_balance", l(c.me, "bonuses_balance"), "money_balance", s(c.me, "money_balance")));
        });
        // PromotionsApiV2
        on("GET", "api/v2/promotions", true, c -> {
            List<JsonObject> promotions = new ArrayList<>(all("promotions", p -> matches(p, "type", c.query.get("type"))
                    && matches(p, "status", c.query.get("status"))));
            String order = c.query.getOrDefault("order_by", "");
            if (order.equals("PERCENT_DESC")) promotions.sort((a, b) -> new BigDecimal(s(b, "value")).compareTo(new BigDecimal(s(a, "value"))));
            if (order.equals("ACTIVE_DATE")) promotions.sort((a, b) -> s(b.getAsJsonObject("date_range"), "lower").compareTo(s(a.getAsJsonObject("date_range"), "lower")));
            return paged(c, promotions);
        });
        on("GET", "api/v2/promotions/{id}", true, c -> single(find("promotions", c.id(1))));
        // OffersApiV1
        on("GET", "api/v1/offers/favourites", true, c -> paged(c, map(all("offers", x -> arr(c.me, "favourites").contains(x.get("id"))), x -> offer(c.me, x))));
        on("POST", "api/v1/offers/{id}/favourite", true, c -> {
            JsonElement id = find("offers", c.id(1)).get("id");
            if (!arr(c.me, "favourites").contains(id)) arr(c.me, "favourites").add(id);
            return ok();
        });
        on("DELETE", "api/v1/offers/{id}/favourite", true, c -> {
            arr(c.me, "favourites").remove(find("offers", c.id(1)).get("id"));
            return ok();
        });
        // OffersApiV2
        on("GET", "api/v2/offers/rubrics", true, c -> {
            List<JsonObject> offers = shopOffers(c, x -> true);
            return paged(c, all("rubrics", r -> offers.stream().anyMatch(x -> i(x, "rubric_id") == i(r, "id"))));
        });
        on("GET", "api/v2/offers/rubrics/{id}", true, c -> {
            int rubric = i(find("rubrics", c.id(1)), "id");
            return paged(c, map(shopOffers(c, x -> i(x, "rubric_id") == rubric), x -> offer(c.me, x)));
        });
        on("GET", "api/v2/offers/search", true, c -> {
            String text = c.query.getOrDefault("query", "").toLowerCase();
            return paged(c, map(shopOffers(c, x -> (s(x, "name") + " " + s(x, "short_description")).toLowerCase().contains(text)), x -> offer(c.me, x)));
        });
        on("GET", "api/v2/offers/novelties", true, c -> paged(c, map(shopOffers(c, x -> x.get("is_new").getAsBoolean()), x -> offer(c.me, x))));
        on("GET", "api/v2/offers", true, c -> paged(c, map(shopOffers(c, x -> true), x -> offer(c.me, x))));
        on("GET", "api/v2/offers/{id}", true, c -> single(offer(c.me, find("offers", c.id(1)))));
        // OrdersApiV1
        on("POST", "api/v1/orders/{id}/rate", true, c -> {
            JsonObject order = mine(c, "orders");
            int value = i(c.body, "value");
            if (value < 1 || value > 5) throw bad("ERROR_RATE_VALUE", "The rate is 1 to 5");
            order.add("rate", o("value", value, "comment", s(c.body, "comment"), "is_viewed", false));
            return single(order.get("rate"));
        });
        on("GET", "api/v1/orders/pre-orders/{id}/payment", true, c -> single(mine(c, "pre_orders").get("info")));
        // OrdersApiV2
        on("POST", "api/v2/orders/pre-orders/calculate", true, c -> single(receipt(c.me, c.body)));
        on("POST", "api/v2/orders/pre-orders", true, c -> single(preOrder(c.me, c.body)));
        on("GET", "api/v2/orders/pre-orders", true, c -> paged(c, newestFirst(all("pre_orders", x -> owned(c, x)))));
        on("GET", "api/v2/orders/pre-orders/{id}", true, c -> single(mine(c, "pre_orders")));
        on("GET", "api/v2/orders", true, c -> paged(c, newestFirst(all("orders", x -> owned(c, x)))));
        on("GET", "api/v2/orders/{id}", true, c -> {
            JsonObject order = mine(c, "orders"), receipt = order.getAsJsonObject("receipt").deepCopy();
            receipt.add("rate", order.get("rate"));
            return single(receipt);
        });
        // HistoryApiV2
        on("GET", "api/v2/history/transactions", true, c -> paged(c, newestFirst(items(arr(c.me, "transactions")))));
        on("GET", "api/v2/history/notifications", true, c -> paged(c, newestFirst(items(arr(c.me, "notifications")))));
        on("POST", "api/v2/history/notifications/read", true, c -> {
            for (JsonObject n : items(arr(c.me, "notifications"))) read(n);
            return single(badges(c.me));
        });
        on("POST", "api/v2/history/notifications/{id}/read", true, c -> {
            for (JsonObject n : items(arr(c.me, "notifications"))) if (i(n, "id") == c.id(1)) return single(read(n));
            throw notFound("No such notification");
        });
        // BookingApiV2
        on("GET", "api/v2/booking/free-slots", true, c -> list(freeSlots(find("shops", c.page("shop_id", 0)),
                LocalDate.parse(c.query.get("date")), c.page("guests_count", 1))));
        on("GET", "api/v2/booking", true, c -> paged(c, newestFirst(all("bookings", x -> owned(c, x)))));
        on("GET", "api/v2/booking/{id}", true, c -> single(mine(c, "bookings")));
        on("POST", "api/v2/booking", true, c -> single(book(c.me, c.body)));
        on("DELETE", "api/v2/booking/{id}", true, c -> {
            JsonObject booking = mine(c, "bookings");
            booking.addProperty("status", "REJECTED_BY_CONSUMER");
            return single(booking);
        });
        // SocialProjectsApiV2
        on("GET", "api/v2/social-projects", true, c -> paged(c, map(all("social_projects", p -> matches(p, "status", c.query.get("status"))), p -> project(c.me, p))));
        on("GET", "api/v2/social-projects/{id}", true, c -> single(project(c.me, find("social_projects", c.id(1)))));
        on("POST", "api/v2/social-projects/{id}/vote", true, c -> {
            JsonObject p = find("social_projects", c.id(1));
            if (arr(c.me, "voted").contains(p.get("id"))) throw bad("ERROR_ALREADY_VOTED", "Already voted");
            if (!"ACTIVE".equals(s(p, "status"))) throw bad("ERROR_PROJECT_FINISHED", "The project is finished");
            arr(c.me, "voted").add(p.get("id"));
            p.addProperty("votes_count", i(p, "votes_count") + 1);
            return single(project(c.me, p));
        });
        on("POST", "api/v2/social-projects/{id}/donate", true, c -> {
            JsonObject p = find("social_projects", c.id(1));
            long bonuses = l(c.body, "bonuses");
            if (bonuses <= 0 || bonuses > l(c.me, "bonuses_balance")) throw bad("ERROR_NOT_ENOUGH_BONUSES", "Not enough bonuses");
            if (!"ACTIVE".equals(s(p, "status"))) throw bad("ERROR_PROJECT_FINISHED", "The project is finished");
            move(c.me, -bonuses, "DONATION", "To " + s(p, "name"), null);
            p.addProperty("bonuses_collected", l(p, "bonuses_collected") + bonuses);
            return single(project(c.me, p));
        });
    }

    // Auth and consumers

    private JsonObject consumer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) throw new ApiError(401, "TOKEN_REQUIRED", "Sign in first");
        long[] token = tokens.get(authorization.substring(7));
        if (token == null) throw new ApiError(401, "ERROR_JWT_INVALID", "Unknown token");
        if (token[1] < System.currentTimeMillis()) throw new ApiError(401, "ERROR_JWT_EXPIRED", "The token has expired");
        return find("consumers", (int) token[0]);
    }

    private JsonObject session(int consumerId) {
        String token = secret(), refresh = secret();
        tokens.put(token, new long[]{consumerId, System.currentTimeMillis() + tokenTtlMillis});
        refreshTokens.put(refresh, consumerId);
        return o("token", token, "refresh_token", refresh);
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    private String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.HexFormat.of().formatHex(bytes);
    }

    private String inviteCode() {
        StringBuilder code = new StringBuilder();
        for (int n = 0; n < 6; n++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return code.toString();
    }

    private String phone(Call c) {
        String phone = s(c.body, "phone");
        if (phone == null || !PHONE.matcher(phone).matches()) throw bad("ERROR_WRONG_PHONE", "Wrong phone number");
        return phone;
    }

    private boolean codeMatches(Call c) {
        String phone = phone(c), code = smsCodes.get(phone);
        if (code == null || !code.equals(s(c.body, "code"))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject byPhone(String phone) {
        List<JsonObject> found = all("consumers", x -> phone.equals(s(x, "mobile_phone")));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject byInvite(String code) {
        List<JsonObject> found = all("consumers", x -> s(x, "invite_code").equalsIgnoreCase(code));
        if (found.isEmpty()) throw notFound("No such referral code");
        return found.get(0);
    }

    private void refer(JsonObject me, JsonObject inviter) {
        me.addProperty("referral_code", s(inviter, "invite_code"));
        inviter.addProperty("invited_count", i(inviter, "invited_count") + 1);
        move(inviter, seed.get("referral_bonuses").getAsLong(), "REF_SYS_LEADER", "A friend joined with your code", null);
        notify(inviter, "FRIEND_INVITATION", i(me, "id"), "Your friend joined", null, java.util.Objects.requireNonNullElse(s(me, "first_name"), s(me, "mobile_phone")));
    }

    private JsonObject profile(JsonObject me) {
        JsonObject profile = o("notifications_counter", i(badges(me), "notifications_counter"), "status", "ACTIVE", "is_activated", true,
                "card", s(me, "card_number"), "city", me.has("city") ? find("cities", i(me, "city")) : null, "business", seed.get("business"));
        for (String key : new String[]{"id", "first_name", "last_name", "patronymic", "email", "mobile_phone", "birth_date", "gender", "card_number",
                "registered_at", "money_balance", "bonuses_balance", "invite_code", "referral_code", "avatar"}) {
            if (me.has(key)) profile.add(key, me.get(key));
        }
        return profile;
    }

    private JsonObject settings(JsonObject me) {
        if (!me.has("settings")) me.add("settings", o("push_enabled", true, "sms_enabled", true, "language", "uk"));
        return me.getAsJsonObject("settings");
    }

    private JsonObject badges(JsonObject me) {
        return o("notifications_counter", all(arr(me, "notifications"), n -> !n.get("isRead").getAsBoolean()).size(),
                "active_coupons", all("coupons", x -> "ACTIVE".equals(s(x, "status"))).size(),
                "active_pre_orders", all("pre_orders", x -> i(x, "consumer_id") == i(me, "id") && "OPENED".equals(s(x, "status"))).size());
    }

    private JsonObject invite(JsonObject me) {
        return o("invite_code", s(me, "invite_code"), "invited_count", i(me, "invited_count"), "bonuses_balance", l(me, "bonuses_balance"));
    }

    /** The ranks with the consumer's current values; the current one is the highest whose requirements are met. */
    private JsonArray ranks(JsonObject me) {
        long collected = 0, spent = 0;
        for (JsonObject t : items(arr(me, "transactions"))) {
            if (l(t, "bonuses") > 0) collected += l(t, "bonuses");
            else spent -= l(t, "bonuses");
        }
        Map<String, Long> current = Map.of("paymentsCount", (long) all("orders", x -> i(x, "consumer_id") == i(me, "id")).size(),
                "referralCount", (long) i(me, "invited_count"), "collectedBonuses", collected, "spentBonuses", spent,
                "daysRegistered", ChronoUnit.DAYS.between(LocalDateTime.parse(s(me, "registered_at")), LocalDateTime.now()));
        JsonArray ranks = new JsonArray();
        int reached = 0;
        for (JsonObject rank : all("ranks", x -> true)) {
            JsonObject copy = rank.deepCopy(), criteria = copy.getAsJsonObject("criteria");
            boolean met = true;
            for (String key : current.keySet()) {
                if (criteria.has(key + "RequiredValue")) {
                    criteria.addProperty(key + "CurrentValue", current.get(key));
                    met &= current.get(key) >= l(criteria, key + "RequiredValue");
                }
            }
            if (met) reached = ranks.size();
            ranks.add(copy);
        }
        for (int n = 0; n < ranks.size(); n++) ranks.get(n).getAsJsonObject().addProperty("is_current", n == reached);
        return ranks;
    }

    private void move(JsonObject me, long bonuses, String type, String description, Integer shopId) {
        me.addProperty("bonuses_balance", l(me, "bonuses_balance") + bonuses);
        arr(me, "transactions").add(o("id", ++nextId, "type", type, "accounting_type", bonuses < 0 ? "WRITE_OFF" : "ACCRUAL", "bonuses", bonuses, "money", null, "description", description,
                "shop_id", shopId, "created_at", now()));
    }

    /** Each type's title and message keys, as the app's strings name them; the message takes the notification's arguments. */
    private static final Map<String, List<String>> LOC_KEYS = Map.of("PRE_ORDER", List.of("TITLE_PRE_ORDER_STATUS_CHANGED", "MESSAGE_PRE_ORDER_ACCEPTED_ARGS"),
            "BOOKING", List.of("TITLE_TABLE_RESERVATION_STATUS_CHANGED", "MESSAGE_TABLE_RESERVATION_CREATED_ARGS"),
            "FRIEND_INVITATION", List.of("TITLE_FRIEND_INVITATION", "MESSAGE_FRIEND_INVITATION_ARGS"));

    private void notify(JsonObject me, String type, int objectId, String title, String body, String... args) {
        int id = ++nextId;
        JsonObject payload = o("show_push_type", type, "badge", "1", "sound", "default");
        String key = "PRE_ORDER".equals(type) ? "pre_order_id" : "BOOKING".equals(type) ? "table_reservation_id" : null;
        if (key != null) payload.addProperty(key, objectId);
        arr(me, "notifications").add(o("id", id, "type", type, "objectId", objectId, "title", title, "body", body, "titleLocKey", LOC_KEYS.get(type).get(0),
                "bodyLocKey", LOC_KEYS.get(type).get(1), "bodyLocArgs", List.of(args), "isRead", false,
                "createdAt", now(), "notificationData", payload));
    }

    private JsonObject read(JsonObject notification) {
        if (!notification.get("isRead").getAsBoolean()) {
            notification.addProperty("isRead", true);
            notification.addProperty("markedAsReadAt", now());
        }
        return notification;
    }

    // Shops, offers and content

    private JsonObject chain(JsonObject chain, String cityId) {
        JsonObject vendor = chain.deepCopy();
        JsonArray shops = new JsonArray();
        all("shops", s -> i(s, "chain_id") == i(chain, "id") && matches(s, "city_id", cityId)).forEach(shops::add);
        vendor.add("shops", shops);
        return vendor;
    }

    private List<JsonObject> shopOffers(Call c, Predicate<JsonObject> filter) {
        JsonElement shop = find("shops", c.page("shop_id", 0)).get("id");
        return all("offers", x -> x.getAsJsonArray("shop_ids").contains(shop) && filter.test(x));
    }

    private JsonObject offer(JsonObject me, JsonObject offer) {
        JsonObject copy = offer.deepCopy();
        copy.addProperty("in_favorite", arr(me, "favourites").contains(offer.get("id")));
        copy.add("shops", GSON.toJsonTree(all("shops", s -> offer.getAsJsonArray("shop_ids").contains(s.get("id")))));
        return copy;
    }

    private JsonObject coupon(JsonObject coupon) {
        JsonObject copy = coupon.deepCopy();
        copy.add("offer", find("offers", i(coupon, "offer_id")));
        copy.add("shops", GSON.toJsonTree(all("shops", s -> coupon.getAsJsonArray("shop_ids").contains(s.get("id")))));
        return copy;
    }

    private JsonObject article(JsonObject me, JsonObject article) {
        JsonObject copy = article.deepCopy();
        copy.addProperty("is_read", arr(me, "read_news").contains(article.get("id")));
        return copy;
    }

    private JsonObject project(JsonObject me, JsonObject project) {
        JsonObject copy = project.deepCopy();
        copy.addProperty("is_voted", arr(me, "voted").contains(project.get("id")));
        return copy;
    }

    // Pre-orders, orders and bookings

    /** Prices a cart: offers of the shop times counts, offer discounts, the delivery rule for the total, bonuses paid; total_price_in_money is the items' part in money, delivery_price comes on top of it (as the app adds them). */
    private JsonObject receipt(JsonObject me, JsonObject request) {
        JsonObject shop = find("shops", i(request, "shop"));
        BigDecimal total = BigDecimal.ZERO, discounted = BigDecimal.ZERO;
        JsonArray trade = new JsonArray();
        for (JsonObject line : items(arr(request, "receipt"))) {
            JsonObject offer = find("offers", i(line, "offer")), item = offer.getAsJsonObject("item");
            if (!offer.getAsJsonArray("shop_ids").contains(shop.get("id"))) throw bad("ERROR_OFFER_NOT_IN_SHOP", "Offer not sold in this shop");
            BigDecimal count = line.get("count").getAsBigDecimal(), price = new BigDecimal(s(item, "price_in_money"));
            if (count.signum() <= 0) throw bad("ERROR_WRONG_COUNT", "Wrong count");
            BigDecimal sum = price.multiply(count), discount = BigDecimal.ZERO;
            JsonObject promotion = offer.getAsJsonObject("promotion");
            if (promotion != null && "OFFER_DISCOUNT".equals(s(promotion, "type"))) {
                discount = sum.multiply(new BigDecimal(s(promotion, "value"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            }
            total = total.add(sum);
            discounted = discounted.add(sum.subtract(discount));
            trade.add(o("id", i(offer, "id"), "offer", o("id", i(offer, "id"), "name", s(offer, "name"), "thumb_image", s(offer, "thumb_image")),
                    "price_in_money", money(price), "price_in_bonuses", l(item, "price_in_bonuses"), "products_qty_in_money", count,
                    "products_qty_in_bonuses", 0, "total_price_in_money", money(sum.subtract(discount)), "total_price_in_bonuses", 0,
                    "total_price_in_bonuses_money", "0.00"));
        }
        if (trade.isEmpty()) throw bad("ERROR_EMPTY_CART", "The cart is empty");
        BigDecimal delivery = BigDecimal.ZERO;
        JsonObject info = request.getAsJsonObject("info");
        if (info != null && "DELIVERY".equals(s(info, "delivery_type"))) {
            BigDecimal from = null;
            for (JsonObject rule : items(shop.getAsJsonArray("delivery_prices"))) {
                BigDecimal threshold = new BigDecimal(s(rule, "total_price_from"));
                if (threshold.compareTo(discounted) <= 0 && (from == null || threshold.compareTo(from) > 0)) {
                    from = threshold;
                    delivery = new BigDecimal(s(rule, "price"));
                }
            }
            if (from == null) throw bad("ERROR_NO_DELIVERY", "This shop does not deliver this order");
        }
        BigDecimal due = discounted.add(delivery);
        long bonuses = request.has("pay_with_bonuses") && request.get("pay_with_bonuses").getAsBoolean()
                ? Math.min(l(request, "count_of_bonuses"), due.longValue()) : 0;
        if (bonuses < 0 || bonuses > l(me, "bonuses_balance")) throw bad("ERROR_NOT_ENOUGH_BONUSES", "Not enough bonuses");
        return o("total_price", money(total), "discount_total_price", money(discounted), "delivery_price", money(delivery),
                "total_price_in_bonuses", bonuses, "total_price_in_bonuses_money", money(BigDecimal.valueOf(bonuses)),
                "total_price_in_money", money(due.subtract(delivery).subtract(BigDecimal.valueOf(bonuses))), "trade_items", trade, "items", new JsonArray());
    }

    /** Takes the pre-order (its time kept as HH:mm:ss, as a time field is written): bonuses paid, the order kept for rating, cash back by the consumer's rank, a notification. */
    private JsonObject preOrder(JsonObject me, JsonObject request) {
        JsonObject receipt = receipt(me, request), shop = find("shops", i(request, "shop"));
        int id = ++nextId;
        long bonuses = l(receipt, "total_price_in_bonuses");
        String due = money(new BigDecimal(s(receipt, "total_price_in_money")).add(new BigDecimal(s(receipt, "delivery_price"))));
        JsonObject info = request.has("info") ? request.getAsJsonObject("info").deepCopy() : new JsonObject();
        info.addProperty("payment_status", "NOT_PAID");
        JsonObject preOrder = o("id", id, "consumer_id", i(me, "id"), "shop_id", i(shop, "id"), "status", "OPENED", "created_at", now(),
                "readiness_date", s(request, "readiness_date"), "readiness_time", LocalTime.parse(s(request, "readiness_time")).format(DateTimeFormatter.ofPattern("HH:mm:ss")), "comment", s(request, "comment"),
                "delivery_price", s(receipt, "delivery_price"), "bonuses_spent", bonuses, "receipt", receipt, "info", info);
        // What the payment page is handed for an online payment; the pre-order stays NOT_PAID.
        if ("ONLINE".equals(s(info, "payment_method"))) preOrder.add("payment_data", o("orderReference", "pre-order-" + id,
                "amount", due, "currency", "UAH"));
        data.get("pre_orders").add(preOrder);
        if (bonuses > 0) move(me, -bonuses, "PAYMENT", "Pre-order #" + id, i(shop, "id"));
        int percent = 0;
        for (JsonObject rank : items(ranks(me))) {
            if (rank.get("is_current").getAsBoolean()) percent = i(rank.getAsJsonObject("permissions"), "cashBackPercentage");
        }
        BigDecimal paid = new BigDecimal(due);
        long cashBack = paid.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).longValue();
        JsonObject check = receipt.deepCopy();
        for (JsonObject line : items(check.getAsJsonArray("trade_items"))) {
            check.getAsJsonArray("items").add(o("product", line.get("offer"), "quantity", s(line, "products_qty_in_money"), "price", s(line, "price_in_money"),
                    "total_price", s(line, "total_price_in_money"), "cash_back_amount_in_bonuses",
                    new BigDecimal(s(line, "total_price_in_money")).multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).toString()));
        }
        preOrder.add("receipt", check);
        data.get("orders").add(o("id", id, "consumer_id", i(me, "id"), "cash_back_amount", cashBack, "changed_at", now(),
                "price_in_money_total", due, "price_in_bonuses_total", bonuses, "shop", shop, "receipt", check));
        if (cashBack > 0) move(me, cashBack, "CASH_BACK", "Cash back for order #" + id, i(shop, "id"));
        notify(me, "PRE_ORDER", id, "Pre-order #" + id + " accepted", s(shop, "name"), String.valueOf(id), s(shop, "name"));
        return preOrder;
    }

    /** Slots of the shop's reservation schedule on that day with tables not taken by other bookings. */
    private JsonArray freeSlots(JsonObject shop, LocalDate date, int guests) {
        JsonObject config = shop.getAsJsonObject("reservation_configuration");
        JsonArray slots = new JsonArray();
        if (guests < i(config, "min_guests_count") || guests > i(config, "max_guests_count")) throw bad("ERROR_GUESTS_COUNT", "Wrong number of guests");
        if (config.get("fully_reserved").getAsBoolean()) return slots;
        int day = date.getDayOfWeek().getValue() - 1, minutes = i(config, "min_reservation_time");
        for (JsonObject hours : items(shop.getAsJsonArray("reservation_schedule"))) {
            int weekDay = i(hours, "week_day");
            if (weekDay != day && !(weekDay == 7 && day < 5) && !(weekDay == 8 && day >= 5)) continue;
            LocalDateTime end = date.atTime(LocalTime.parse(s(hours, "time_to")));
            for (LocalDateTime from = date.atTime(LocalTime.parse(s(hours, "time_from"))); !from.plusMinutes(minutes).isAfter(end); from = from.plusMinutes(minutes)) {
                LocalDateTime start = from, to = from.plusMinutes(minutes);
                int taken = all("bookings", b -> i(b.getAsJsonObject("shop"), "id") == i(shop, "id") && !s(b, "status").startsWith("REJECTED")
                        && LocalDateTime.parse(s(b, "dateTimeFrom"), SLOT).isBefore(to) && LocalDateTime.parse(s(b, "dateTimeTo"), SLOT).isAfter(start)).size();
                if (taken < i(shop, "tables_count")) {
                    slots.add(o("date_time_from", start.format(SLOT), "date_time_to", to.format(SLOT), "free_tables", i(shop, "tables_count") - taken));
                }
            }
        }
        return slots;
    }

    private JsonObject book(JsonObject me, JsonObject request) {
        JsonObject shop = find("shops", i(request, "shop_id"));
        String from = s(request, "date_time_from"), to = s(request, "date_time_to");
        JsonArray slots = freeSlots(shop, LocalDateTime.parse(from, SLOT).toLocalDate(), i(request, "guests_count"));
        if (!all(slots, x -> s(x, "date_time_from").equals(from) && s(x, "date_time_to").equals(to)).iterator().hasNext()) {
            throw bad("ERROR_NO_FREE_TABLES", "No free table at this time");
        }
        JsonObject booking = o("id", ++nextId, "consumer_id", i(me, "id"), "status", "OPENED", "dateTimeFrom", from, "dateTimeTo", to, "tablesCount", 1,
                "isSingleTable", true, "guestsCount", i(request, "guests_count"), "childGuestsCount", request.get("child_guests_count"),
                "isPreOrderedExists", false, "isSmokingPlaceNeeds", request.get("is_smoking_place_needs"), "comment", s(request, "comment"),
                "shop", o("id", i(shop, "id"), "name", s(shop, "name"), "address", s(shop, "address"), "thumb_image", s(shop, "thumb_image")));
        data.get("bookings").add(booking);
        notify(me, "BOOKING", i(booking, "id"), "Table booked", s(shop, "name") + ", " + from, s(shop, "name"), from);
        return booking;
    }

    // Envelopes, lookups and JSON helpers

    private static JsonObject single(JsonElement result) {
        return o("type", "OK", "results", result);
    }

    private static JsonObject list(JsonArray items) {
        return o("type", "OK", "data", items);
    }

    private static JsonObject ok() {
        return o("type", "OK");
    }

    /** One page of the list (page from 1, page_size up to 100), with links to the next and previous pages. */
    private JsonObject paged(Call c, List<JsonObject> items) {
        int size = Math.max(1, Math.min(100, c.page("page_size", 20))), page = Math.max(1, c.page("page", 1));
        int pages = (items.size() + size - 1) / size;
        JsonArray slice = new JsonArray();
        items.stream().skip((long) (page - 1) * size).limit(size).forEach(slice::add);
        return single(o("data", slice, "page_number", page, "page_size", size, "total_items_count", items.size(), "total_pages_count", pages,
                "next", page < pages ? link(c, page + 1) : null, "previous", page > 1 ? link(c, page - 1) : null));
    }

    private static String link(Call c, int page) {
        StringBuilder url = new StringBuilder("http://").append(c.host).append('/').append(c.path).append("?page=").append(page);
        c.query.forEach((k, v) -> {
            if (!k.equals("page")) url.append('&').append(k).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8));
        });
        return url.toString();
    }

    private JsonObject find(String list, int id) {
        for (JsonObject x : items(data.get(list))) if (i(x, "id") == id) return x;
        throw notFound("No " + list + " with id " + id);
    }

    private JsonObject mine(Call c, String list) {
        JsonObject x = find(list, c.id(1));
        if (!owned(c, x)) throw notFound("No " + list + " with id " + c.id(1));
        return x;
    }

    private static boolean owned(Call c, JsonObject x) {
        return i(x, "consumer_id") == i(c.me, "id");
    }

    private List<JsonObject> all(String list, Predicate<JsonObject> filter) {
        return all(data.get(list), filter);
    }

    private static List<JsonObject> all(JsonArray array, Predicate<JsonObject> filter) {
        return items(array).stream().filter(filter).toList();
    }

    private static List<JsonObject> items(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        if (array != null) array.forEach(x -> items.add(x.getAsJsonObject()));
        return items;
    }

    private static List<JsonObject> map(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> f) {
        return items.stream().map(f).toList();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> copy = new ArrayList<>(items);
        copy.sort((a, b) -> i(b, "id") - i(a, "id"));
        return copy;
    }

    /** Whether the value is one of the wanted ones (comma-separated); a promotion's status comes from its date range. */
    private static boolean matches(JsonObject x, String key, String wanted) {
        String value = key.equals("status") && x.has("date_range")
                ? (s(x.getAsJsonObject("date_range"), "upper").compareTo(LocalDate.now().toString()) < 0 ? "FINISHED" : "ACTIVE") : s(x, key);
        return wanted == null || List.of(wanted.split(",")).contains(value);
    }

    private static JsonArray arr(JsonObject x, String key) {
        if (!x.has(key) || !x.get(key).isJsonArray()) x.add(key, new JsonArray());
        return x.getAsJsonArray(key);
    }

    private static JsonObject o(Object... keysAndValues) {
        JsonObject x = new JsonObject();
        for (int n = 0; n < keysAndValues.length; n += 2) {
            Object value = keysAndValues[n + 1];
            x.add((String) keysAndValues[n], value instanceof JsonElement e ? e : value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value));
        }
        return x;
    }

    private static String s(JsonObject x, String key) {
        return x.has(key) && !x.get(key).isJsonNull() ? x.get(key).getAsString() : null;
    }

    private static int i(JsonObject x, String key) {
        return x != null && x.has(key) && !x.get(key).isJsonNull() ? x.get(key).getAsInt() : 0;
    }

    private static long l(JsonObject x, String key) {
        return x.has(key) && !x.get(key).isJsonNull() ? x.get(key).getAsLong() : 0;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static ApiError notFound(String message) {
        return new ApiError(404, "NOT_FOUND", message);
    }

    private static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }
}
