// A stand-in for the app's backend server, written for running and testing the app here: the
// data the stand-in keeps in memory, its seed (countries, currencies, providers, coupons, surveys,
// provinces, banks, telcos, ranks) and the JSON views that the routes share.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import backend.BackendServer.ApiError;

public final class State {

    static final long MINUTE = 60_000L, DAY = 86_400_000L;

    /** Seconds before a sent receipt, a processing cashout or an ID upload gets its verdict. */
    public volatile int reviewSeconds = Integer.getInteger("backend.reviewSeconds", 5);
    final long accessTokenMillis = 60 * MINUTE, refreshTokenMillis = 30 * DAY;
    final int dailyReceipts = 10, weeklyReceipts = 3;
    public volatile String latestVersion = "14.8.0";
    /** How long a sign-in counts as recent: older sessions answer the profile's sensitive calls with 423 (locked). */
    public volatile long passwordRecheckMillis = 30 * MINUTE;
    /** While set, every call answers as the server does under maintenance: code 510. */
    public volatile boolean maintenance;
    /** The server's own base URL, for the links it hands out. */
    final String base;

    private long nextId = 1000;

    long newId() {
        return ++nextId;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---- What the server keeps ----

    static final class Country {
        String code, name, phoneCode, bankMode;
        List<String> locales, languageNames, features;
    }

    static final class Currency {
        long id;
        String name;
        int color;
        boolean cashable;
        double minCashout;
    }

    static final class User {
        long id, createdAt;
        String globalId, email, password, facebookToken, firstName, lastName, locale, gcmToken;
        Country country;
        int imageVersion, wrongCodes;
        boolean emailVerified, termsAgreed = true, suspended, rewardGranted;
        String emailCode;
        long emailResendAt;
        Map<String, String> bank, fullBank;
        final Map<Long, Double> balances = new HashMap<>();
        final List<Phone> phones = new ArrayList<>();
        final List<Map<String, Object>> idVerifications = new ArrayList<>();
        final Set<Long> readAnnouncements = new HashSet<>();
        final Set<String> redeemed = new HashSet<>();
        final Map<String, Long> videoRewards = new HashMap<>();
        final List<Long> videoClaims = new ArrayList<>();
    }

    static final class Phone {
        long id, telcoId, resendAt;
        String number, code;
        boolean verified, primary;
        int updates;
    }

    static final class Token {
        String access, refresh;
        long userId, accessUntil, refreshUntil, passwordCheckedAt;
    }

    static final class Receipt {
        long id, userId, createdAt, sentAt;
        String type, status = "DRAFT", url, decisionBy, tag, rejectReason;
        Double latitude, longitude;
        final List<Integer> images = new ArrayList<>();
        double total;
        Map<String, Object> branch;
        final List<Map<String, Object>> rewards = new ArrayList<>();
        final List<Long> coupons = new ArrayList<>();
    }

    static final class Provider {
        long id, catalogId;
        String name, catalog;
        List<String> fields;
        boolean instant, featured;
        int stock;
        final List<double[]> products = new ArrayList<>(); // {product id, value in cash}
    }

    static final class Cashout {
        long id, userId, providerId, productId, currencyId, createdAt, completedAt;
        double value;
        String status;
        List<Map<String, Object>> userData;
    }

    static final class Coupon {
        long id, currencyId, start, end;
        String name, howToEarn, details;
        double reward;
        int minItems, perUser, quantity;
        boolean featured, excludeChains;
        List<String> chains;
        Double latitude, longitude;
    }

    static final class Booking {
        long id, userId, couponId, bookedAt, expiresAt;
        Long receiptId;
    }

    static final class Survey {
        long id, passCurrency, failCurrency;
        String name, description, stage;
        double passValue, failValue;
        boolean editable, confidential;
        List<Map<String, Object>> elements;

        boolean has(String type) {
            return elements.stream().anyMatch(e -> type.equals(e.get("type")));
        }
    }

    static final class Poll {
        long id, userId, surveyId, createdAt;
        String status = "draft";
        final Map<Long, Map<String, Object>> steps = new LinkedHashMap<>(); // by element id
        final Map<Long, Integer> images = new HashMap<>();
        Map<String, Object> reward;
    }

    static final class Notification {
        long id, userId, createdAt, extraId;
        String type, message, extraKey;
        boolean read;
    }

    static final class Announcement {
        long id, start, expire;
        String name;
    }

    final List<Country> countries = new ArrayList<>();
    final Map<Long, Currency> currencies = new LinkedHashMap<>();
    Currency cash, coins;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final Map<Long, Receipt> receipts = new LinkedHashMap<>();
    final Map<Long, Provider> providers = new LinkedHashMap<>();
    final Map<Long, Cashout> cashouts = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final Map<Long, Survey> surveys = new LinkedHashMap<>();
    final Map<Long, Poll> polls = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Announcement> announcements = new ArrayList<>();
    final Map<String, double[]> activationCodes = new HashMap<>(); // code -> {currency, value, uses left}
    final List<Map<String, Object>> provinces = new ArrayList<>(), cities = new ArrayList<>();
    final List<Map<String, Object>> banks = new ArrayList<>(), telcos = new ArrayList<>(), holderTypes = new ArrayList<>();
    final List<Map<String, Object>> stores = new ArrayList<>(), chains = new ArrayList<>();
    final List<Map<String, Object>> ranks = new ArrayList<>(), ladder = new ArrayList<>();
    final List<Object[]> tiles = new ArrayList<>(); // {currency, value, super, weight}
    final double gameFee = 10, multiGameFee = 90;

    State(String base) {
        this.base = base;
        long t = now();
        countries.add(country("ID", "Indonesia", "+62", "SIMPLE", List.of("en", "id"), List.of("English", "Bahasa Indonesia"),
                List.of("snap", "survey", "shoot", "coupon", "nortetro", "video", "play", "external_survey_gmo")));
        countries.add(country("PH", "Philippines", "+63", "EXTENDED", List.of("en", "tl"), List.of("English", "Filipino"),
                List.of("snap", "survey", "coupon", "nortetro", "video")));
        cash = currency(1, "Cash", 0xFF2E7D32, true, 25_000);
        coins = currency(2, "Coins", 0xFFF9A825, false, 0);

        chains.addAll(List.of(obj("id", "c1", "name", "FreshMart"), obj("id", "c2", "name", "QuickStop"), obj("id", "c3", "name", "Corner Bakery")));
        for (int i = 0; i < 6; i++) {
            Map<String, Object> chain = chains.get(i % 3);
            stores.add(obj("id", 201L + i, "name", chain.get("name") + " #" + (i + 1), "chain", obj("id", 211L + i % 3, "name", chain.get("name"))));
        }

        provider(11, "E-Wallet", 21, "Wallets", List.of("phone_number"), true, true, -1, 25_000, 50_000, 100_000);
        provider(12, "Bank Transfer", 22, "Banks", List.of("bank_account"), false, false, -1, 50_000, 100_000, 250_000);
        provider(13, "Shopping Voucher", 23, "Vouchers", List.of("email"), true, false, 20, 25_000, 50_000);

        coupon(31, "Cashback on milk", cash, 2_000, t - DAY, t + 30 * DAY, 2, 100, true, List.of(), null, null);
        coupon(32, "Bonus coins for coffee", coins, 20, t - DAY, t + 3 * DAY, 1, 50, false, List.of("c1"), null, null);
        coupon(33, "Nearby bakery deal", cash, 1_500, t - DAY, t + 14 * DAY, 1, 30, false, List.of("c3"), -6.2, 106.8);

        seedSurveys();

        province(51, "DKI Jakarta", "Jakarta Selatan", "Jakarta Pusat");
        province(52, "Jawa Barat", "Bandung", "Bogor");
        province(53, "Bali", "Denpasar");
        banks.addAll(List.of(obj("id", 61L, "name", "Bank Central", "bank_code", "014"),
                obj("id", 62L, "name", "Bank Nusantara", "bank_code", "009"), obj("id", 63L, "name", "City Savings", "bank_code", "002")));
        telcos.addAll(List.of(obj("id", 71L, "name", "Telkom Mobile"), obj("id", 72L, "name", "Indo Cell"), obj("id", 73L, "name", "Smart Link")));
        holderTypes.addAll(List.of(obj("id", 81L, "name", "Individual"), obj("id", 82L, "name", "Company")));

        ranks.add(obj("id", 91L, "name", "Bronze", "color_code", obj("value", 0xFFCD7F32), "total_steps", 4, "multiplier", 1.0));
        ranks.add(obj("id", 92L, "name", "Silver", "color_code", obj("value", 0xFFC0C0C0), "total_steps", 4, "multiplier", 1.2));
        ranks.add(obj("id", 93L, "name", "Gold", "color_code", obj("value", 0xFFFFD700), "total_steps", 4, "multiplier", 1.5));
        ladder.add(range(101, 0, 100_000, 200, 2));
        ladder.add(range(102, 100_000, 300_000, 500, 5));
        ladder.add(range(103, 300_000, 1_000_000_000, 1_000, 10));

        tiles.addAll(Arrays.asList(new Object[][]{{coins, 0.0, false, 20}, {coins, 5.0, false, 30}, {coins, 10.0, false, 20},
                {coins, 20.0, false, 12}, {coins, 50.0, false, 6}, {coins, 100.0, true, 2}, {cash, 500.0, false, 5},
                {cash, 1_000.0, false, 3}, {cash, 2_000.0, true, 2}}));

        announcement(111, "Welcome to the app", t - DAY, t + 30 * DAY);
        announcement(112, "Double coins weekend", t - DAY, t + 3 * DAY);
        activationCodes.put("WELCOME", new double[]{cash.id, 50_000, 1_000});
        activationCodes.put("COINS100", new double[]{coins.id, 100, 1_000});

        User demo = newUser("demo@example.com", "secret123", "Demo", "User", countries.get(0));
        demo.emailVerified = true;
        Phone phone = new Phone();
        phone.id = newId();
        phone.number = "+6281234567890";
        phone.telcoId = 71;
        phone.verified = phone.primary = true;
        demo.phones.add(phone);
        notify(demo, "generic", "Welcome, Demo: snap a receipt to earn your first coins", null, 0);
    }

    private Country country(String code, String name, String phoneCode, String bankMode, List<String> locales,
                            List<String> languageNames, List<String> features) {
        Country c = new Country();
        c.code = code;
        c.name = name;
        c.phoneCode = phoneCode;
        c.bankMode = bankMode;
        c.locales = locales;
        c.languageNames = languageNames;
        c.features = features;
        return c;
    }

    private Currency currency(long id, String name, int color, boolean cashable, double minCashout) {
        Currency c = new Currency();
        c.id = id;
        c.name = name;
        c.color = color;
        c.cashable = cashable;
        c.minCashout = minCashout;
        currencies.put(id, c);
        return c;
    }

    private void provider(long id, String name, long catalogId, String catalog, List<String> fields, boolean instant,
                          boolean featured, int stock, double... values) {
        Provider p = new Provider();
        p.id = id;
        p.name = name;
        p.catalogId = catalogId;
        p.catalog = catalog;
        p.fields = fields;
        p.instant = instant;
        p.featured = featured;
        p.stock = stock;
        for (int i = 0; i < values.length; i++) {
            p.products.add(new double[]{id * 10 + i + 1, values[i]});
        }
        providers.put(id, p);
    }

    private void coupon(long id, String name, Currency currency, double reward, long start, long end, int perUser,
                        int quantity, boolean featured, List<String> chains, Double latitude, Double longitude) {
        Coupon c = new Coupon();
        c.id = id;
        c.name = name;
        c.currencyId = currency.id;
        c.reward = reward;
        c.start = start;
        c.end = end;
        c.minItems = 1;
        c.perUser = perUser;
        c.quantity = quantity;
        c.featured = featured;
        c.chains = chains;
        c.latitude = latitude;
        c.longitude = longitude;
        c.howToEarn = "Book the coupon, then send a receipt from a participating store before it expires.";
        c.details = name + ": one per receipt.";
        coupons.put(id, c);
    }

    private void province(long id, String name, String... cityNames) {
        provinces.add(obj("id", id, "name", name, "slug", slug(name)));
        for (int i = 0; i < cityNames.length; i++) {
            cities.add(obj("id", id * 10 + i + 1, "name", cityNames[i], "slug", slug(cityNames[i]), "province", obj("id", id)));
        }
    }

    private Map<String, Object> range(long id, double min, double max, double cashValue, double coinValue) {
        return obj("id", id, "min", min, "max", max, "reward_values", List.of(
                obj("reward_value", cashValue, "currency", currency(cash.id)), obj("reward_value", coinValue, "currency", currency(coins.id))));
    }

    private void announcement(long id, String name, long start, long expire) {
        Announcement a = new Announcement();
        a.id = id;
        a.name = name;
        a.start = start;
        a.expire = expire;
        announcements.add(a);
    }

    // Elements are kept in their JSON form; the poll routes read their type, question and limits.
    private void seedSurveys() {
        List<Map<String, Object>> options = List.of(option(41211, "Supermarket", "super", false),
                option(41212, "Online", "online", false), option(41213, "I never shop", "never", true));
        survey(41, "Shopping habits", null, coins, 50, 5, true,
                element(411, "Welcome", "instructions", "code", "intro"),
                element(418, "Our new store front", "image"),
                question(412, "Where do you shop most?", "choice", 1, 1, options),
                question(413, "What did you buy last?", "text", 0, 0, null),
                question(414, "How satisfied are you with your store?", "scale", 1, 5, scale(4140)),
                question(415, "How many times a week do you shop?", "number", 0, 21, null),
                question(416, "When did you last shop?", "date", 0, 0, null),
                question(417, "What do you usually buy?", "choice", 1, 2, List.of(option(41711, "Milk", "milk", false),
                        option(41712, "Bread", "bread", false), option(41713, "Eggs", "eggs", false))));
        survey(42, "Shelf photo", null, cash, 3_000, 0, false,
                element(421, "What to photograph", "instructions", "code", "shelf_intro"),
                element(422, "Photograph the milk shelf", "shoot", "min_images", 1, "max_images", 3,
                        "submission_types", List.of("gallery", "snap", "screenshot")),
                element(423, "Store zip code", "zipcode", "min_zipcode_length", 5, "max_zipcode_length", 5));
        survey(43, "Watch a clip", null, coins, 20, 0, false,
                element(431, "The clip", "video", "video", obj("id", 4311L, "url", base + "media/clip.mp4")),
                question(432, "Rate the clip", "rate", 1, 5, scale(4320)));
        survey(44, "About you", "essential", coins, 10, 0, false,
                element(441, "Where do you live?", "location"),
                question(442, "Gender", "choice", 1, 1, List.of(option(44201, "Female", "f", false),
                        option(44202, "Male", "m", false), option(44203, "Other", "o", false))));
        survey(45, "Your household", "basic", coins, 10, 0, false,
                question(451, "How many people live in your household?", "choice", 1, 1, List.of(option(45101, "1", "1", false),
                        option(45102, "2 to 4", "2-4", false), option(45103, "5 or more", "5+", false))));
        survey(46, "Your stores", "supplementary", coins, 10, 0, false,
                question(461, "Order these stores by preference", "order", 3, 3, List.of(option(46101, "FreshMart", "fm", false),
                        option(46102, "QuickStop", "qs", false), option(46103, "Corner Bakery", "cb", false))),
                element(462, "Visit the store page", "website", "url", "https://freshmart.example/", "max_time_limit", 30),
                element(463, "Open the catalogue", "external_link", "url", "https://freshmart.example/catalogue"));
    }

    @SafeVarargs
    private void survey(long id, String name, String stage, Currency pass, double passValue, double failValue,
                        boolean editable, Map<String, Object>... elements) {
        Survey s = new Survey();
        s.id = id;
        s.name = name;
        s.description = name + ": a short survey.";
        s.stage = stage;
        s.passCurrency = pass.id;
        s.passValue = passValue;
        s.failCurrency = coins.id;
        s.failValue = failValue;
        s.editable = editable;
        s.elements = Arrays.asList(elements);
        surveys.put(id, s);
    }

    private Map<String, Object> element(long id, String name, String type, Object... extra) {
        Map<String, Object> e = obj("id", id, "name", name, "type", type, "image", image("element-" + id), "code", "e" + id);
        e.putAll(obj(extra));
        return e;
    }

    private Map<String, Object> question(long id, String caption, String type, int min, int max, List<Map<String, Object>> options) {
        Map<String, Object> q = obj("id", id * 10 + 1, "type", type, "caption", caption, "options", options);
        if (options != null) q.putAll(obj("total_options", options.size(), "minimum_choices", min, "maximum_choices", max));
        if (type.equals("number") || type.equals("scale") || type.equals("rate")) q.putAll(obj("min_value", min, "max_value", max));
        return element(id, caption, "question", "question", q);
    }

    private static Map<String, Object> option(long id, String title, String code, boolean block) {
        return obj("id", id, "title", title, "block", block, "code", code, "placement", (int) (id % 10));
    }

    private static List<Map<String, Object>> scale(long firstId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) list.add(option(firstId + i, String.valueOf(i), "s" + i, false));
        return list;
    }

    // ---- Users, tokens, balances, notifications ----

    User newUser(String email, String password, String firstName, String lastName, Country country) {
        User u = new User();
        u.id = newId();
        u.globalId = "U" + (100_000 + u.id);
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.country = country;
        u.locale = country.locales.get(0);
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    Country country(String code) {
        return countries.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** The user of an "Authorization: Bearer <token>" header; null when the token is unknown or expired, or the user blocked. */
    User userFor(String authorization) {
        Token t = token(authorization);
        User u = t == null || t.accessUntil < now() ? null : users.get(t.userId);
        return u == null || u.suspended ? null : u;
    }

    /** The session of an "Authorization: Bearer <token>" header, or null. */
    Token token(String authorization) {
        return authorization == null ? null : accessTokens.get(authorization.replace("Bearer ", "").trim());
    }

    /** The body of AuthApi.AuthResponse: user type, a fresh token pair, the user; its credentials were just checked. */
    Map<String, Object> signIn(User u) {
        return signIn(u, now());
    }

    Map<String, Object> signIn(User u, long passwordCheckedAt) {
        Token t = new Token();
        t.userId = u.id;
        t.passwordCheckedAt = passwordCheckedAt;
        t.access = UUID.randomUUID().toString();
        t.refresh = UUID.randomUUID().toString();
        t.accessUntil = now() + accessTokenMillis;
        t.refreshUntil = now() + refreshTokenMillis;
        accessTokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return obj("type", "user_panel", "security", obj("access_token", t.access, "access_token_expires_at", iso(t.accessUntil),
                "refresh_token", t.refresh, "refresh_token_expires_at", iso(t.refreshUntil)), "user", user(u));
    }

    /** The last verification code "sent" to an email address or phone number. */
    public synchronized String lastCode(String address) {
        return outbox.get(address.toLowerCase());
    }

    /** The push token the app last registered for a user, or null. */
    public synchronized String pushToken(String email) {
        User u = userByEmail(email);
        return u == null ? null : u.gcmToken;
    }

    /** The identity documents a user has sent (id, status, owner), oldest first. */
    public synchronized List<Map<String, Object>> idVerifications(String email) {
        return new ArrayList<>(userByEmail(email).idVerifications);
    }

    /** Makes every access token expire now, so the next call answers 401 and the app refreshes its token. */
    public synchronized void expireAccessTokens() {
        accessTokens.values().forEach(t -> t.accessUntil = 0);
    }

    /** Makes every session's last sign-in older than passwordRecheckMillis: its sensitive calls answer 423 until the user signs in again. */
    public synchronized void ageSignIns() {
        accessTokens.values().forEach(t -> t.passwordCheckedAt -= passwordRecheckMillis + 1);
    }

    /** Publishes new terms: every user has to accept them again (require_tc_agreement) before going on. */
    public synchronized void publishNewTerms() {
        users.values().forEach(u -> u.termsAgreed = false);
    }

    String sendCode(String address) {
        String code = String.valueOf(100_000 + (int) (Math.random() * 900_000));
        outbox.put(address.toLowerCase(), code);
        System.out.println("[backend] verification code for " + address + ": " + code);
        return code;
    }

    double balance(User u, long currencyId) {
        return u.balances.getOrDefault(currencyId, 0.0);
    }

    void credit(User u, long currencyId, double value) {
        u.balances.merge(currencyId, value, Double::sum);
    }

    void debit(User u, long currencyId, double value) {
        if (balance(u, currencyId) < value) throw new ApiError(422, "balance.insufficient",
                "Not enough " + currencies.get(currencyId).name + ": " + value + " needed, " + balance(u, currencyId) + " available");
        credit(u, currencyId, -value);
    }

    void notify(User u, String type, String message, String extraKey, long extraId) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = u.id;
        n.createdAt = now();
        n.type = type;
        n.message = message;
        n.extraKey = extraKey;
        n.extraId = extraId;
        notifications.add(n);
    }

    int remainingReceipts(User u) {
        long today = startOfDay(now());
        return (int) Math.max(0, dailyReceipts - receipts.values().stream().filter(r -> r.userId == u.id && r.createdAt >= today).count());
    }

    /**
     * One entry a week since the user joined, newest first: a week passes with weeklyReceipts sent
     * receipts. Passed weeks climb the ranks, total_steps at a time.
     */
    List<Map<String, Object>> weeks(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate first = weekStart(u.createdAt), current = weekStart(now());
        boolean previousPass = false;
        for (LocalDate w = first; !w.isAfter(current); w = w.plusWeeks(1)) {
            long from = w.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), to = from + 7 * DAY;
            int sent = (int) receipts.values().stream().filter(r -> r.userId == u.id && r.sentAt >= from && r.sentAt < to).count();
            boolean pass = sent >= weeklyReceipts, isCurrent = w.equals(current);
            String type = isCurrent ? "current" : pass ? (previousPass ? "constant" : "upgrade") : "downgrade";
            list.add(0, obj("id", w.toEpochDay(), "name", "Week of " + w, "description", sent + " of " + weeklyReceipts + " receipts",
                    "status", isCurrent ? "current" : "past", "start_date", w.toString(), "type", type, "pass", pass, "receipts", sent));
            previousPass = pass;
        }
        return list.size() > 52 ? list.subList(0, 52) : list;
    }

    /** {rank, step within it} from the passed weeks before the current one. */
    Object[] rank(User u) {
        int steps = (int) weeks(u).stream().filter(w -> "past".equals(w.get("status")) && (Boolean) w.get("pass")).count();
        for (Map<String, Object> r : ranks) {
            int total = (Integer) r.get("total_steps");
            if (steps < total || r == ranks.get(ranks.size() - 1)) return new Object[]{r, Math.min(steps, total)};
            steps -= total;
        }
        throw new IllegalStateException("no ranks");
    }

    // ---- JSON views ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static String iso(long millis) {
        return millis == 0 ? null : Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Reads a DateTime the app sent (ISO date-time or date); 0 when absent, fallback when unreadable. */
    static long parseTime(String text, long fallback) {
        if (text == null || text.isEmpty()) return 0;
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(text.substring(0, Math.min(10, text.length()))).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException e2) {
                return fallback;
            }
        }
    }

    static long startOfDay(long millis) {
        return millis - Math.floorMod(millis, DAY);
    }

    static LocalDate weekStart(long millis) {
        LocalDate d = LocalDate.ofEpochDay(Math.floorDiv(millis, DAY));
        return d.minusDays(d.getDayOfWeek().getValue() - 1);
    }

    static String slug(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    /** Three sizes of one picture; the links point at this server, which answers each with a plain picture. */
    Map<String, Object> image(String key) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String size : List.of("thumbnail", "original", "medium")) {
            m.put(size, obj("id", (long) Math.abs((key + size).hashCode()), "url", base + "media/" + key + "-" + size + ".jpg"));
        }
        return m;
    }

    Map<String, Object> currency(long id) {
        Currency c = currencies.get(id);
        return obj("id", c.id, "name", c.name, "image", image("currency-" + c.id), "color_code", obj("value", c.color),
                "fraction_digits", 0, "decimal_separator", ",", "group_separator", ".", "cashable", c.cashable);
    }

    Map<String, Object> position(long id, String status, long currencyId, double value) {
        return obj("id", id, "status", status, "currency", currency(currencyId), "value", value, "quantity", 1);
    }

    Map<String, Object> user(User u) {
        Object[] rank = rank(u);
        long rejected = receipts.values().stream().filter(r -> r.userId == u.id && r.status.equals("REJECTED")).count();
        return obj("id", u.id, "global_id", u.globalId, "first_name", u.firstName, "last_name", u.lastName,
                "image", u.imageVersion == 0 ? null : image("user-" + u.id + "-" + u.imageVersion),
                "remaining_daily_receipts", remainingReceipts(u), "locale", u.locale, "warned", rejected >= 3,
                "rank_current_step", rank[1], "rank", rank[0], "current_step_history", weeks(u).get(0),
                "require_tc_agreement", !u.termsAgreed, "check_email_is_required", !u.emailVerified, "type", "user_panel");
    }

    Map<String, Object> email(User u) {
        return obj("email", u.email, "id", u.id, "email_verified", u.emailVerified, "resend_email_available_at", iso(u.emailResendAt));
    }

    /** Phone's number and update count have no JSON names in the app: both spellings go out. */
    Map<String, Object> phone(Phone p) {
        Map<String, Object> telco = telcos.stream().filter(t -> t.get("id").equals(p.telcoId)).findFirst().orElse(null);
        return obj("id", p.id, "phone_number", p.number, "phoneNumber", p.number, "telco", telco, "verified", p.verified,
                "num_times_updated", p.updates, "numTimesUpdated", p.updates, "is_primary", p.primary,
                "resend_sms_available_at", iso(p.resendAt));
    }

    /** The list sorted by "name", ascending unless sortType is "desc". */
    static List<Map<String, Object>> byName(List<Map<String, Object>> list, String sortType) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        Comparator<Map<String, Object>> order = Comparator.comparing(m -> (String) m.get("name"));
        copy.sort("desc".equals(sortType) ? order.reversed() : order);
        return copy;
    }

    /** One page of a list, under key, with the pagination block PageResponse reads. */
    static Map<String, Object> page(String key, List<?> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        int pages = Math.max(1, (all.size() + limit - 1) / limit);
        return obj(key, new ArrayList<>(all.subList(from, to)), "pagination", obj("page", page, "limit", limit, "offset", from,
                "total", all.size(), "totalPages", pages, "hasNext", page < pages));
    }
}
