// A stand-in for the app's backend server, written for running and testing the app here: balances,
// receipts and their review, cashouts, coupons, the coin game, activation codes, video-ad rewards
// and the rank panel.
package backend;

import static backend.State.DAY;
import static backend.State.iso;
import static backend.State.obj;
import static backend.State.page;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.State.Booking;
import backend.State.Cashout;
import backend.State.Coupon;
import backend.State.Provider;
import backend.State.Receipt;
import backend.State.User;

final class RewardRoutes {

    /** The receipt uploader matches these messages. */
    static final String DAILY_LIMIT = "fendanix.receipt.daily_limit_reached", SENT_ALREADY = "fendanix.receipt.status_sent_already";
    static final double DAILY_CASHOUT_LIMIT = 200_000, MONTHLY_CASHOUT_LIMIT = 1_000_000;
    static final int VIDEO_ADS_PER_DAY = 5;
    static final double VIDEO_AD_REWARD = 5;
    /** The strings the app passes to Crypto.encrypt / decrypt for video-ad reward ids. */
    static final String REWARD_KEY = "REWARD_ID_KEY_PLACEHOLDER", REWARD_IV_IN = "REWARD_ID_IN_IV_PLACEHOLDER",
            REWARD_IV_OUT = "REWARD_ID_OUT_IV_PLACEHOLDER";

    private final State s;
    private final Random random = new Random();
    /** The ad config host's publishers, numbered as they first ask. */
    private final Map<String, Integer> publishers = new TreeMap<>();

    RewardRoutes(State state, BackendServer server) {
        s = state;
        server.route("GET", "me/balances", true, this::balances);
        server.route("GET", "me/balances/{currencyId}/value", true, r -> obj("balance", s.balance(r.user, currency(r.id("currencyId")))));

        server.route("POST", "receipts", true, this::createReceipt);
        server.route("GET", "receipts", true, this::receipts);
        server.route("GET", "receipts/tags", true, this::tagTotals);
        server.route("GET", "receipts/tag/{slug}", true, this::tagReceipts);
        server.route("GET", "receipts/{id}", true, r -> receipt(ownReceipt(r)));
        server.route("PUT", "receipts/{id}", true, this::decideReceipt);
        server.route("POST", "receipts/{id}/images", true, this::receiptImage);
        server.route("PATCH", "receipts/{id}/url", true, this::receiptUrl);
        server.route("PATCH", "receipts/{id}/commit", true, this::commitReceipt);
        server.route("GET", "receipts/{id}/coupons", true, r -> page("coupons",
                ownReceipt(r).coupons.stream().map(id -> coupon(s.coupons.get(id), r.user)).collect(Collectors.toList()), 1, 100));
        server.route("GET", "me/grant_reward", true, this::grantReward);

        server.route("GET", "cashout/currencies", true, r -> s.currencies.values().stream().filter(c -> c.cashable)
                .map(c -> obj("currency", s.currency(c.id), "min_value_to_cashout", c.minCashout)).collect(Collectors.toList()));
        server.route("GET", "cashout/providers", true, this::providers);
        server.route("GET", "cashout/providers/{id}", true, r -> provider(provider(r.id("id"))));
        server.route("GET", "me/cashout-available-amount", true, r -> List.of(available(r.user, currency(r.longParam("filters[currency]", s.cash.id)))));
        server.route("POST", "me/cashout/init", true, this::initCashout);
        server.route("GET", "cashout/cashouts", true, this::cashouts);
        server.route("GET", "cashout/cashouts/{id}", true, r -> cashout(ownCashout(r)));

        server.route("GET", "coupons", true, this::coupons);
        server.route("GET", "coupons/{id}", true, r -> coupon(coupon(r.id("id")), r.user));
        server.route("GET", "me/coupons", true, this::bookings);
        server.route("POST", "me/coupons", true, this::book);

        server.route("GET", "snaptastics/fee", true, r -> obj("fee", s.gameFee));
        server.route("GET", "snaptastics/multi-fee/10", true, r -> obj("fee", s.multiGameFee));
        server.route("POST", "snaptastics/play", true, r -> {
            s.debit(r.user, s.coins.id, s.gameFee);
            return play(r.user);
        });
        server.route("POST", "snaptastics/multi-play/10", true, r -> {
            s.debit(r.user, s.coins.id, s.multiGameFee);
            List<Object> results = new ArrayList<>();
            for (int i = 0; i < 10; i++) results.add(play(r.user));
            return results;
        });

        server.route("POST", "activations/redeem", true, r -> obj("reward", redeem(s, r.user, r.required("code").toUpperCase())));
        server.route("POST", "video-ads", true, this::createVideoAd);
        server.route("POST", "video-ads/claim", true, this::claimVideoAd);
        server.route("GET", "video-ads/enabled", true, r -> obj("enabled", videoAdsLeft(s, r.user) > 0));
        server.route("GET", "{publisher}/apps/{app}/config.json", false, this::adConfig);
        server.route("GET", "bonuses/banners", true, r -> s.announcements.stream().filter(a -> a.start <= s.now() && s.now() < a.expire)
                .map(a -> obj("id", a.id, "url", s.base + "announcements/" + a.id, "image", s.image("announcement-" + a.id))).collect(Collectors.toList()));
        server.route("GET", "bonuses/availability", true, this::bonusAvailability);

        server.route("GET", "ranks", true, r -> s.ranks);
        server.route("GET", "me/steps_history", true, r -> s.weeks(r.user).stream().limit(r.longParam("limit", 52)).collect(Collectors.toList()));
        server.route("GET", "me/reward_ladder", true, r -> obj("items", s.ladder));
    }

    /** Badge counts: open surveys by kind, coupons the user can still book, unread notifications, receipts in review. */
    private Object bonusAvailability(Req r) {
        List<State.Survey> open = s.surveys.values().stream().filter(sv -> s.polls.values().stream()
                .noneMatch(p -> p.userId == r.user.id && p.surveyId == sv.id && !p.status.equals("draft"))).collect(Collectors.toList());
        return obj("surveys", open.stream().filter(sv -> sv.stage == null && !sv.has("shoot")).count(),
                "profile_surveys", open.stream().filter(sv -> sv.stage != null).count(),
                "shoots", open.stream().filter(sv -> sv.stage == null && sv.has("shoot")).count(),
                "coupons", s.coupons.values().stream().filter(c -> c.start <= s.now() && s.now() < c.end && c.quantity > 0
                        && s.bookings.stream().noneMatch(b -> b.userId == r.user.id && b.couponId == c.id)).count(),
                "unread", s.notifications.stream().filter(n -> n.userId == r.user.id && !n.read).count(),
                "pending", s.receipts.values().stream().filter(x -> x.userId == r.user.id && x.status.equals("SENT")).count());
    }

    private long currency(long id) {
        if (!s.currencies.containsKey(id)) throw ApiError.notFound("Currency");
        return id;
    }

    private Object balances(Req r) {
        boolean cashableOnly = "true".equals(r.query.get("filters[currency.cashable]"));
        return s.currencies.values().stream().filter(c -> !cashableOnly || c.cashable)
                .map(c -> obj("id", c.id, "currency", s.currency(c.id), "value", s.balance(r.user, c.id))).collect(Collectors.toList());
    }

    // ---- Receipts ----

    /** Sent receipts get their verdict reviewSeconds after the commit; processing cashouts complete then too. */
    void review() {
        long due = s.now() - s.reviewSeconds * 1000L;
        for (Receipt r : s.receipts.values()) {
            if (r.status.equals("SENT") && r.sentAt <= due) judge(r);
        }
        for (Cashout c : s.cashouts.values()) {
            if (c.status.equals("processing") && c.createdAt <= due) {
                c.status = "completed";
                c.completedAt = s.now();
                s.notify(s.users.get(c.userId), "cashout", "Your cashout of " + c.value + " has been paid", "cashoutId", c.id);
            }
        }
    }

    /**
     * A snap receipt without images, or a link receipt without a link, is rejected. Otherwise its
     * total is read from its images (here: derived from their bytes), the store is picked the same
     * way, and the reward follows the ladder and the rank's multiplier, plus any booked coupon.
     */
    private void judge(Receipt r) {
        User u = s.users.get(r.userId);
        boolean snap = r.type.equals("snap");
        if (snap ? r.images.isEmpty() : r.url == null) {
            r.status = "REJECTED";
            r.rejectReason = snap ? "The receipt has no picture" : "The receipt has no link";
            s.notify(u, "receipt", "Your receipt was rejected: " + r.rejectReason, "receiptId", r.id);
            return;
        }
        int seed = (snap ? r.images.hashCode() : r.url.hashCode()) & 0x7fffffff;
        r.total = 20_000 + (seed % 4_800) * 100;
        r.branch = s.stores.get(seed % s.stores.size());
        double multiplier = (Double) ((Map<?, ?>) s.rank(u)[0]).get("multiplier");
        for (Map<String, Object> range : s.ladder) {
            if (r.total >= (Double) range.get("min") && r.total < (Double) range.get("max")) {
                for (Object o : (List<?>) range.get("reward_values")) {
                    Map<?, ?> v = (Map<?, ?>) o;
                    long currencyId = (Long) ((Map<?, ?>) v.get("currency")).get("id");
                    double value = (Double) v.get("reward_value") * (currencyId == s.cash.id ? multiplier : 1);
                    r.rewards.add(obj("total", value, "tag", r.tag, "currency", s.currency(currencyId)));
                    s.credit(u, currencyId, value);
                }
            }
        }
        Object chainName = ((Map<?, ?>) r.branch.get("chain")).get("name");
        String chain = s.chains.stream().filter(ch -> ch.get("name").equals(chainName)).map(ch -> (String) ch.get("id")).findFirst().orElse("");
        for (Booking b : s.bookings) {
            Coupon c = s.coupons.get(b.couponId);
            boolean chainOk = c.chains.isEmpty() || c.chains.contains(chain) != c.excludeChains;
            if (b.userId == u.id && b.receiptId == null && b.bookedAt <= r.sentAt && r.sentAt <= b.expiresAt && chainOk) {
                b.receiptId = r.id;
                r.coupons.add(c.id);
                r.rewards.add(obj("total", c.reward, "tag", r.tag, "currency", s.currency(c.currencyId), "source_type", "TYPE_COUPON"));
                s.credit(u, c.currencyId, c.reward);
            }
        }
        r.status = "VALID";
        s.notify(u, "receipt", "Your receipt from " + r.branch.get("name") + " was accepted", "receiptId", r.id);
    }

    private Receipt ownReceipt(Req r) {
        Receipt receipt = s.receipts.get(r.id("id"));
        if (receipt == null || receipt.userId != r.user.id) throw ApiError.notFound("Receipt");
        return receipt;
    }

    private Receipt draft(Req r) {
        Receipt receipt = ownReceipt(r);
        if (!receipt.status.equals("DRAFT")) throw new ApiError(409, SENT_ALREADY, SENT_ALREADY);
        return receipt;
    }

    /** ReceiptApi.ReceiptDetail; a draft shows as SENT, the closest status the app knows. */
    private Map<String, Object> receipt(Receipt r) {
        return obj("id", r.id, "status", r.status.equals("DRAFT") ? "SENT" : r.status, "reject_reason", r.rejectReason,
                "total_rewards", r.rewards, "sent_at", iso(r.sentAt), "branch", r.branch, "allow_complain", r.status.equals("REJECTED"),
                "type", r.type, "images", r.images.stream().map(h -> s.image("receipt-" + r.id + "-" + Integer.toHexString(h))).collect(Collectors.toList()),
                "purchase_time", iso(r.branch == null ? 0 : r.sentAt), "total_value", r.branch == null ? null : r.total,
                "purchase_tag", r.tag);
    }

    private Object createReceipt(Req r) {
        String type = r.param("type") == null ? "snap" : r.param("type");
        if (!List.of("snap", "url", "ecommerce").contains(type)) throw ApiError.field("type", "Unknown receipt type");
        if (s.remainingReceipts(r.user) == 0) throw new ApiError(429, DAILY_LIMIT, DAILY_LIMIT);
        Receipt receipt = new Receipt();
        receipt.id = s.newId();
        receipt.userId = r.user.id;
        receipt.createdAt = s.now();
        receipt.type = type;
        receipt.latitude = r.doubleParam("latitude");
        receipt.longitude = r.doubleParam("longitude");
        s.receipts.put(receipt.id, receipt);
        return receipt(receipt);
    }

    private Object receiptImage(Req r) {
        Receipt receipt = draft(r);
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) throw ApiError.field("image", "No image was sent");
        if (receipt.images.size() >= 10) throw ApiError.field("image", "A receipt takes at most 10 pictures");
        receipt.images.add(Arrays.hashCode(image));
        return obj("id", receipt.id, "images", receipt.images.size());
    }

    private Object receiptUrl(Req r) {
        Receipt receipt = draft(r);
        String url = r.required("url");
        if (!url.matches("https?://\\S+")) throw ApiError.field("url", "Not a link");
        receipt.url = url;
        return obj("id", receipt.id, "url", url);
    }

    private Object decideReceipt(Req r) {
        Receipt receipt = draft(r);
        receipt.decisionBy = r.param("purchase_decision_by");
        String tag = r.param("purchase_tag");
        if (tag != null && !List.of("supermarket_minimarket_pharmacies", "restaurants", "apparel_clothing", "petrol_transportation",
                "electronics", "others", "ecommerce").contains(tag)) throw ApiError.field("purchase_tag", "Unknown purchase tag");
        receipt.tag = tag;
        return null;
    }

    private Object commitReceipt(Req r) {
        Receipt receipt = draft(r);
        if (receipt.type.equals("snap") ? receipt.images.isEmpty() : receipt.url == null) {
            throw new ApiError(422, "fendanix.receipt.incomplete", "Upload the receipt's pictures or link first");
        }
        receipt.status = "SENT";
        receipt.sentAt = s.now();
        return null;
    }

    private Object receipts(Req r) {
        String status = r.query.get("filters[status]");
        List<Receipt> mine = s.receipts.values().stream().filter(x -> x.userId == r.user.id && !x.status.equals("DRAFT"))
                .sorted(Comparator.comparingLong((Receipt x) -> x.sentAt).reversed()).collect(Collectors.toList());
        Map<String, Object> answer = page("receipts", mine.stream().filter(x -> status == null || x.status.equalsIgnoreCase(status))
                .map(this::receipt).collect(Collectors.toList()), r.page(), 10);
        answer.put("Statistics", obj("sent", count(mine, "SENT"), "valid", count(mine, "VALID"), "rejected", count(mine, "REJECTED"),
                "completed", count(mine, "COMPLETED")));
        return answer;
    }

    private static long count(List<Receipt> list, String status) {
        return list.stream().filter(x -> x.status.equals(status)).count();
    }

    /** Valid receipts with a total, sent within from_date..to_date (either may be absent). */
    private List<Receipt> validBetween(Req r) {
        long from = State.parseTime(r.query.get("from_date"), 0), to = State.parseTime(r.query.get("to_date"), 0);
        return s.receipts.values().stream().filter(x -> x.userId == r.user.id && x.status.equals("VALID") && x.sentAt >= from
                && (to == 0 || x.sentAt <= to)).collect(Collectors.toList());
    }

    private Object tagTotals(Req r) {
        Map<String, Double> totals = new TreeMap<>();
        for (Receipt x : validBetween(r)) totals.merge(x.tag == null ? "unknown" : x.tag, x.total, Double::sum);
        return totals.entrySet().stream().map(e -> obj("tag", e.getKey(), "total_value", e.getValue())).collect(Collectors.toList());
    }

    private Object tagReceipts(Req r) {
        String slug = r.path.get("slug");
        return validBetween(r).stream().filter(x -> slug.equals(x.tag == null ? "unknown" : x.tag))
                .map(x -> obj("id", x.id, "total_value", x.total, "branch", x.branch)).collect(Collectors.toList());
    }

    /** The one-off reward for the camera showcase; a second call answers 405. */
    private Object grantReward(Req r) {
        if (r.user.rewardGranted) throw new ApiError(405, "reward.already_granted", "The reward has already been granted");
        r.user.rewardGranted = true;
        s.credit(r.user, s.coins.id, 20);
        return s.position(s.newId(), "valid", s.coins.id, 20);
    }

    // ---- Cashouts ----

    private Provider provider(long id) {
        Provider p = s.providers.get(id);
        if (p == null) throw ApiError.notFound("Provider");
        return p;
    }

    /** app.json.Provider as CatalogItemAdapter reads it; each product has one variant, in cash. */
    private Map<String, Object> provider(Provider p) {
        List<Object> denominations = new ArrayList<>();
        for (double[] product : p.products) {
            denominations.add(obj("id", (long) product[0], "name", String.format("%,.0f %s", product[1], s.cash.name), "variants",
                    List.of(obj("id", (long) product[0] * 10, "value", product[1], "currency", s.currency(s.cash.id)))));
        }
        return obj("id", p.id, "name", p.name, "catalog", obj("id", p.catalogId, "name", p.catalog, "image", s.image("catalog-" + p.catalogId)),
                "quantity", p.stock < 0 ? 0 : p.stock, "featured", p.featured, "disclaimer", p.instant ? "Paid at once" : "Paid within a day",
                "ad_url", s.base + "media/provider-" + p.id + ".html", "ad_image", s.image("ad-" + p.id), "fields", p.fields,
                "denominations", denominations, "terms_conditions", "Cashouts can't be undone.", "image", s.image("provider-" + p.id));
    }

    private Object providers(Req r) {
        long currency = r.longParam("filters[currency]", s.cash.id);
        String name = r.query.get("filters[name]");
        List<Object> list = s.providers.values().stream()
                .filter(p -> currency == s.cash.id && (name == null || p.name.toLowerCase().contains(name.toLowerCase())))
                .map(this::provider).collect(Collectors.toList());
        return page("providers", list, r.page(), (int) r.longParam("limit", 100));
    }

    private double withdrawn(User u, long currencyId, long since) {
        return s.cashouts.values().stream().filter(c -> c.userId == u.id && c.currencyId == currencyId && c.createdAt >= since
                && !c.status.equals("rejected") && !c.status.equals("failed")).mapToDouble(c -> c.value).sum();
    }

    private Map<String, Object> available(User u, long currencyId) {
        long now = s.now();
        return obj("balance", s.balance(u, currencyId), "daily_limit", DAILY_CASHOUT_LIMIT, "day_withdrawn_amount", withdrawn(u, currencyId, State.startOfDay(now)),
                "monthly_limit", MONTHLY_CASHOUT_LIMIT, "month_withdrawn_amount", withdrawn(u, currencyId, now - 30 * DAY));
    }

    private Object initCashout(Req r) {
        User u = r.user;
        Provider p = provider(r.longParam("provider_id", 0));
        long currencyId = r.longParam("currency_id", 0), productId = r.longParam("denomination_id", 0);
        if (currencyId != s.cash.id) throw ApiError.field("currency_id", "This currency can't be cashed out here");
        double value = p.products.stream().filter(x -> (long) x[0] == productId).mapToDouble(x -> x[1]).findFirst()
                .orElseThrow(() -> ApiError.field("denomination_id", "Unknown amount"));
        if (p.stock == 0) throw new ApiError(409, "cashout.out_of_stock", p.name + " is out of stock");
        if (value < s.cash.minCashout) throw ApiError.field("denomination_id", "The smallest cashout is " + s.cash.minCashout);
        Map<String, Object> limits = available(u, currencyId);
        if ((Double) limits.get("day_withdrawn_amount") + value > DAILY_CASHOUT_LIMIT) throw new ApiError(422, "cashout.daily_limit", "Daily cashout limit reached");
        if ((Double) limits.get("month_withdrawn_amount") + value > MONTHLY_CASHOUT_LIMIT) throw new ApiError(422, "cashout.monthly_limit", "Monthly cashout limit reached");

        List<Map<String, Object>> data = new ArrayList<>();
        for (String field : p.fields) {
            switch (field) {
                case "phone_number" -> {
                    long phoneId = r.longParam("extra[phone_number]", 0);
                    State.Phone phone = u.phones.stream().filter(x -> x.id == phoneId).findFirst()
                            .orElseThrow(() -> ApiError.field("phone_number", "Choose one of your phone numbers"));
                    if (!phone.verified) throw new ApiError(424, "verification.phone_required", "Verify your phone number first");
                    data.add(obj("key", "phone_number", "value", phone.number));
                }
                case "email" -> {
                    if (!u.emailVerified) throw new ApiError(424, "verification.email_required", "Verify your email first");
                    data.add(obj("key", "email", "value", u.email));
                }
                case "bank_account" -> {
                    Map<String, String> bank = u.fullBank != null ? u.fullBank : u.bank;
                    if (bank == null) throw ApiError.field("bank_account", "Add a bank account first");
                    data.add(obj("key", "bank_account", "value", bank.get("bank_account_number")));
                }
                default -> { }
            }
        }
        s.debit(u, currencyId, value);
        if (p.stock > 0) p.stock--;
        Cashout c = new Cashout();
        c.id = s.newId();
        c.userId = u.id;
        c.providerId = p.id;
        c.productId = productId;
        c.currencyId = currencyId;
        c.value = value;
        c.createdAt = s.now();
        c.status = p.instant ? "completed" : "processing";
        c.completedAt = p.instant ? c.createdAt : 0;
        if (p.catalog.equals("Vouchers")) data.add(obj("key", "voucher", "value", voucherCode(c)));
        c.userData = data;
        s.cashouts.put(c.id, c);
        return cashout(c);
    }

    /** A voucher's code, drawn from the cashout's id and its user's. */
    private static String voucherCode(Cashout c) {
        return String.format("V%d-%08X", c.providerId, (int) (c.id * 0x9E3779B1L ^ c.userId));
    }

    private Map<String, Object> cashout(Cashout c) {
        Provider p = s.providers.get(c.providerId);
        return obj("id", c.id, "status", c.status, "created_at", iso(c.createdAt), "completed_at", iso(c.completedAt), "value", c.value,
                "provider", obj("id", p.id, "name", p.name, "ad_url", s.base + "media/provider-" + p.id + ".html", "ad_image", s.image("ad-" + p.id)),
                "variant", obj("id", c.productId * 10, "value", c.value, "currency", s.currency(c.currencyId)), "user_data", c.userData);
    }

    private Cashout ownCashout(Req r) {
        Cashout c = s.cashouts.get(r.id("id"));
        if (c == null || c.userId != r.user.id) throw ApiError.notFound("Cashout");
        return c;
    }

    private Object cashouts(Req r) {
        long currency = r.longParam("filters[variant.currency]", 0);
        String status = r.query.get("filters[status]");
        List<Cashout> mine = s.cashouts.values().stream().filter(c -> c.userId == r.user.id && (currency == 0 || c.currencyId == currency))
                .sorted(Comparator.comparingLong((Cashout c) -> c.createdAt).reversed()).collect(Collectors.toList());
        Map<String, Object> answer = page("cashouts", mine.stream().filter(c -> status == null || c.status.equalsIgnoreCase(status))
                .map(this::cashout).collect(Collectors.toList()), r.page(), 10);
        answer.put("Statistics", obj("completed", mine.stream().filter(c -> c.status.equals("completed")).count(),
                "processing", mine.stream().filter(c -> c.status.equals("processing")).count(),
                "rejected", mine.stream().filter(c -> c.status.equals("rejected")).count()));
        return answer;
    }

    // ---- Coupons ----

    private Coupon coupon(long id) {
        Coupon c = s.coupons.get(id);
        if (c == null) throw ApiError.notFound("Coupon");
        return c;
    }

    private Booking booking(Coupon c, User u) {
        return s.bookings.stream().filter(b -> b.couponId == c.id && b.userId == u.id && b.receiptId == null && b.expiresAt > s.now())
                .findFirst().orElse(null);
    }

    private int bookedBy(Coupon c, User u) {
        return (int) s.bookings.stream().filter(b -> b.couponId == c.id && b.userId == u.id).count();
    }

    private Map<String, Object> bookingView(Booking b, Coupon c, User u) {
        return b == null ? null : obj("id", b.id, "booked_at", iso(b.bookedAt), "expires_at", iso(b.expiresAt),
                "remaining_quantity", c.perUser - bookedBy(c, u));
    }

    /** app.coupon.Coupon as CouponTypeAdapter reads it, with this user's booking. */
    private Map<String, Object> coupon(Coupon c, User u) {
        Booking b = booking(c, u);
        return obj("id", c.id, "name", c.name, "reward", s.position(c.id, "active", c.currencyId, c.reward), "start_date", iso(c.start),
                "end_date", iso(c.end), "minimum_items", c.minItems, "max_coupons_per_user", c.perUser, "small_image", s.image("coupon-" + c.id + "-small"),
                "images", List.of(s.image("coupon-" + c.id)), "booking", bookingView(b, c, u), "remaining_quantity", c.quantity,
                "featured", c.featured, "how_to_earn", c.howToEarn, "product_details", c.details,
                "chains", s.chains.stream().filter(ch -> c.chains.contains(ch.get("id"))).collect(Collectors.toList()),
                "exclude_chains", c.excludeChains, "geo_coupon", c.latitude != null, "booked", b != null);
    }

    /** Active coupons; geo coupons only within 50 km of the latitude/longitude sent. */
    private Object coupons(Req r) {
        long now = s.now(), before = State.parseTime(r.query.get("filters[expiring_before]"), 0);
        Double lat = r.doubleParam("latitude"), lng = r.doubleParam("longitude");
        Comparator<Coupon> order = switch (String.valueOf(r.query.get("sort"))) {
            case "name" -> Comparator.comparing((Coupon c) -> c.name);
            case "start_date" -> Comparator.comparingLong((Coupon c) -> c.start);
            case "end_date" -> Comparator.comparingLong((Coupon c) -> c.end);
            default -> Comparator.comparing((Coupon c) -> !c.featured);
        };
        if ("desc".equals(r.query.get("sort_type"))) order = order.reversed();
        List<Object> list = s.coupons.values().stream()
                .filter(c -> c.start <= now && now < c.end && (before == 0 || c.end < before))
                .filter(c -> c.latitude == null || lat != null && lng != null && km(c.latitude, c.longitude, lat, lng) <= 50)
                .sorted(order).map(c -> coupon(c, r.user)).collect(Collectors.toList());
        return page("coupons", list, r.page(), 10);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> reserved(Booking b, User u) {
        Coupon c = s.coupons.get(b.couponId);
        Map<String, Object> m = bookingView(b, c, u);
        m.put("coupon", coupon(c, u));
        return m;
    }

    private Object bookings(Req r) {
        Comparator<Booking> order = "coupon.name".equals(r.query.get("sort"))
                ? Comparator.comparing((Booking b) -> s.coupons.get(b.couponId).name) : Comparator.comparingLong((Booking b) -> b.bookedAt);
        if ("desc".equals(r.query.get("sort_type"))) order = order.reversed();
        List<Object> list = s.bookings.stream().filter(b -> b.userId == r.user.id && b.receiptId == null && b.expiresAt > s.now())
                .sorted(order).map(b -> reserved(b, r.user)).collect(Collectors.toList());
        return page("bookings", list, r.page(), 10);
    }

    private Object book(Req r) {
        Coupon c = coupon(r.longParam("coupon", 0));
        long now = s.now();
        if (now >= c.end) throw new ApiError(422, "coupon.expired", "This coupon has expired");
        if (c.quantity <= 0) throw new ApiError(422, "coupon.sold_out", "No coupons left");
        if (booking(c, r.user) != null) throw new ApiError(409, "coupon.already_booked", "You have already booked this coupon");
        if (bookedBy(c, r.user) >= c.perUser) throw new ApiError(409, "coupon.limit_reached", "You have used this coupon as often as allowed");
        Booking b = new Booking();
        b.id = s.newId();
        b.userId = r.user.id;
        b.couponId = c.id;
        b.bookedAt = now;
        b.expiresAt = Math.min(c.end, now + 7 * DAY);
        s.bookings.add(b);
        c.quantity--;
        return reserved(b, r.user);
    }

    // ---- The coin game, activation codes, video ads ----

    /** One round: a prize drawn by weight from the board, credited, with the board and the winning tile's secret. */
    private Map<String, Object> play(User u) {
        List<Map<String, Object>> board = new ArrayList<>();
        int total = s.tiles.stream().mapToInt(t -> (Integer) t[3]).sum(), pick = random.nextInt(total);
        Map<String, Object> won = null;
        Object[] prize = null;
        for (Object[] t : s.tiles) {
            State.Currency c = (State.Currency) t[0];
            Map<String, Object> tile = obj("currency", s.currency(c.id), "image", s.base + "media/tile-" + c.name.toLowerCase() + "-" + t[1] + ".png",
                    "secret", UUID.randomUUID().toString(), "value", t[1], "super", t[2]);
            board.add(tile);
            pick -= (Integer) t[3];
            if (won == null && pick < 0) {
                won = tile;
                prize = t;
            }
        }
        State.Currency c = (State.Currency) prize[0];
        s.credit(u, c.id, (Double) prize[1]);
        return obj("reward", s.position(s.newId(), "valid", c.id, (Double) prize[1]), "image", won.get("image"), "user_tiles", board,
                "secret", won.get("secret"));
    }

    /** Redeems an activation code once per user; the answer is the reward as a Position. */
    static Map<String, Object> redeem(State s, User u, String code) {
        double[] a = s.activationCodes.get(code);
        if (a == null || a[2] < 1) throw ApiError.field("code", "Unknown or used-up code");
        if (!u.redeemed.add(code)) throw new ApiError(409, "activation.already_redeemed", "You have already used this code");
        a[2]--;
        s.credit(u, (long) a[0], a[1]);
        return s.position(s.newId(), "valid", (long) a[0], a[1]);
    }

    static int videoAdsLeft(State s, User u) {
        long today = State.startOfDay(s.now());
        return VIDEO_ADS_PER_DAY - (int) u.videoClaims.stream().filter(t -> t >= today).count();
    }

    /** A new reward id for one video ad, encrypted as the app's VideoAdsRepository decrypts it; the body is a JSON string. */
    private Object createVideoAd(Req r) {
        if (videoAdsLeft(s, r.user) <= 0) throw new ApiError(429, "video_ads.daily_limit", "No more video rewards today");
        String rewardId = UUID.randomUUID().toString();
        r.user.videoRewards.put(rewardId, s.now());
        return crypt(Cipher.ENCRYPT_MODE, rewardId, REWARD_IV_IN);
    }

    /**
     * The ad config of one app (the ad config host's answer): the publisher's number, and the one
     * ad unit the app's video bonus asks for, "rewarded-video", a rewarded ad served under the
     * publisher's and app's path. No bidding partner is enabled.
     */
    private Object adConfig(Req r) {
        String app = r.path.get("app");
        int publisher = publishers.computeIfAbsent(r.path.get("publisher"), p -> publishers.size() + 1);
        return obj("settings", obj("publisherId", publisher, "gamAppId", "ca-app-pub-" + publisher + "~" + app),
                "adUnits", List.of(obj("alias", "rewarded-video", "unit", "rewarded_ad", "code", "/" + publisher + "/" + app + "/rewarded-video")));
    }

    /** Takes the encrypted reward id under "reward_id" (or the body's only string) and credits the coins once. */
    private Object claimVideoAd(Req r) {
        String sent = r.param("reward_id") != null ? r.param("reward_id") : r.form.values().stream().findFirst().orElse(null);
        if (sent == null) throw ApiError.field("reward_id", "This field is required");
        String rewardId;
        try {
            rewardId = crypt(Cipher.DECRYPT_MODE, sent, REWARD_IV_OUT);
        } catch (RuntimeException e) {
            throw ApiError.field("reward_id", "The reward id can't be read");
        }
        if (r.user.videoRewards.remove(rewardId) == null) throw new ApiError(409, "video_ads.unknown_reward", "Unknown or already claimed reward");
        if (videoAdsLeft(s, r.user) <= 0) throw new ApiError(429, "video_ads.daily_limit", "No more video rewards today");
        r.user.videoClaims.add(s.now());
        s.credit(r.user, s.coins.id, VIDEO_AD_REWARD);
        return obj("reward", s.position(s.newId(), "valid", s.coins.id, VIDEO_AD_REWARD));
    }

    /**
     * AES-256/CBC/PKCS5 with key SHA-256(key string) and IV the first 16 bytes of SHA-256(IV
     * string), Base64 text: the scheme the app's Crypto is to use with the same strings.
     */
    static String crypt(int mode, String text, String ivText) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(REWARD_KEY.getBytes(StandardCharsets.UTF_8));
            byte[] iv = Arrays.copyOf(sha.digest(ivText.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }
}
