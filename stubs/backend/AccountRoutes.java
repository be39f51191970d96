// A stand-in for the app's backend server, written for running and testing the app here: country
// discovery, sign-in and tokens, releases, configs, features, the profile with its email, phone
// numbers, bank account and ID verification, lookup lists, notifications and announcements.
package backend;

import static backend.State.iso;
import static backend.State.obj;
import static backend.State.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.State.Announcement;
import backend.State.Country;
import backend.State.Notification;
import backend.State.Phone;
import backend.State.Token;
import backend.State.User;

final class AccountRoutes {

    private static final List<String> FEATURES = List.of("play", "video", "nortetro", "survey", "snap", "coupon", "shoot", "external_survey_gmo");
    private static final int MAX_WRONG_CODES = 5;

    private final State s;

    AccountRoutes(State state, BackendServer server) {
        s = state;
        server.route("GET", "", false, this::countries);
        server.route("POST", "auth/email", false, this::loginWithEmail);
        server.route("POST", "auth/facebook", false, this::loginWithFacebook);
        server.route("POST", "auth/register", false, this::register);
        server.route("POST", "auth/forget-password", false, this::forgetPassword);
        server.route("POST", "auth/refresh", false, this::refresh);
        server.route("GET", "releases", false, this::release);
        server.route("GET", "configs", false, this::configs);
        server.route("GET", "features", true, r -> features(r.user));

        server.route("GET", "me", true, r -> s.user(r.user));
        server.route("PUT", "me", true, this::updateProfile);
        server.route("GET", "me/email", true, r -> s.email(r.user));
        server.route("PATCH", "me/email", true, r -> changeEmail(recentSignIn(r)));
        server.route("PATCH", "me/email/resend", true, this::resendEmail);
        server.route("PATCH", "me/email/verify", true, this::verifyEmail);
        server.route("PATCH", "me/password", true, this::changePassword);
        server.route("POST", "me/image", true, this::uploadImage);
        server.route("PATCH", "me/terms_conditions_agreed", true, r -> {
            r.user.termsAgreed = true;
            return s.user(r.user);
        });
        server.route("GET", "phonenumbers", true, this::phones);
        server.route("POST", "phonenumbers", true, r -> addPhone(recentSignIn(r)));
        server.route("PUT", "phonenumbers/{id}", true, this::updatePhone);
        server.route("DELETE", "phonenumbers/{id}", true, this::deletePhone);
        server.route("PATCH", "phonenumbers/{id}/primary", true, this::makePrimary);
        server.route("PATCH", "phonenumbers/{id}/resend", true, this::resendPhone);
        server.route("PATCH", "phonenumbers/{id}/verify", true, this::verifyPhone);
        server.route("GET", "idverifications", true, r -> r.user.idVerifications);
        server.route("POST", "idverifications", true, this::uploadIdVerification);

        server.route("GET", "utils/telcos/all", true, r -> State.byName(s.telcos, r.query.get("sort_type")));
        server.route("GET", "utils/banks/all", true, r -> State.byName(s.banks, r.query.get("sort_type")));
        server.route("GET", "utils/currencies/all", true, r -> s.currencies.keySet().stream().map(s::currency).collect(Collectors.toList()));
        server.route("GET", "utils/holder_types/all", true, r -> s.holderTypes);
        server.route("GET", "me/bank_account", true, r -> bankAccount(r.user.bank, false));
        server.route("PUT", "me/bank_account", true, r -> saveBankAccount(r, false));
        server.route("GET", "me/bank_account/full", true, r -> bankAccount(recentSignIn(r).user.fullBank, true));
        server.route("PUT", "me/bank_account/full", true, r -> saveBankAccount(r, true));

        server.route("GET", "me/notifications", true, this::notifications);
        server.route("GET", "me/notifications/read", true, r -> {
            mine(r.user).forEach(n -> n.read = true);
            return null;
        });
        server.route("GET", "me/alerts/count", true, r -> obj("notifications", mine(r.user).stream().filter(n -> !n.read).count(),
                "announcements", active().stream().filter(a -> !r.user.readAnnouncements.contains(a.id)).count()));
        server.route("GET", "announcements", true, r -> page("announcements",
                active().stream().map(a -> announcement(a, r.user)).collect(Collectors.toList()), r.page(), 10));
        server.route("GET", "announcements/{id}", true, this::announcementById);
        server.route("GET", "me/announcements/read", true, r -> {
            active().forEach(a -> r.user.readAnnouncements.add(a.id));
            return null;
        });
    }

    /** ID uploads are looked at after reviewSeconds. */
    void review() {
        long due = s.now() - s.reviewSeconds * 1000L;
        for (User u : s.users.values()) {
            for (Map<String, Object> v : u.idVerifications) {
                if ("pending".equals(v.get("status")) && State.parseTime((String) v.get("createdAt"), 0) <= due) {
                    v.put("status", "approved");
                    s.notify(u, "generic", "Your ID has been verified", null, 0);
                }
            }
        }
    }

    // ---- Discovery, sign-in, app set-up ----

    private Object countries(Req r) {
        List<Object> list = new ArrayList<>();
        for (Country c : s.countries) {
            String url = s.base + c.code.toLowerCase() + "/";
            List<Object> languages = new ArrayList<>();
            for (int i = 0; i < c.locales.size(); i++) {
                languages.add(obj("title", c.languageNames.get(i), "code", c.locales.get(i), "image", s.base + "media/flag-" + c.locales.get(i) + ".png"));
            }
            list.add(obj("country", c.name, "code", c.code, "image", s.base + "media/flag-" + c.code.toLowerCase() + ".png", "url", url,
                    "terms", url + "terms", "privacy", url + "privacy", "languages", languages));
        }
        return list;
    }

    private Object loginWithEmail(Req r) {
        User u = s.userByEmail(r.required("email"));
        if (u == null || u.password == null || !u.password.equals(r.param("password"))) {
            throw new ApiError(400, "auth.invalid_credentials", "Wrong email or password");
        }
        return signIn(u);
    }

    private Object loginWithFacebook(Req r) {
        String token = r.required("facebook_access_token");
        User u = s.users.values().stream().filter(x -> token.equals(x.facebookToken)).findFirst().orElse(null);
        if (u == null) throw new ApiError(400, "auth.facebook_not_registered", "No account is linked to this Facebook login yet");
        return signIn(u);
    }

    private Object signIn(User u) {
        return signIn(u, s.now());
    }

    private Object signIn(User u, long passwordCheckedAt) {
        if (u.suspended) throw new ApiError(410, "exception.user.suspended", "This account has been blocked");
        return s.signIn(u, passwordCheckedAt);
    }

    /** The profile's sensitive calls need a recent sign-in: an older session is locked (423) until the user signs in again. */
    private Req recentSignIn(Req r) {
        if (s.now() - s.token(r.headers.get("authorization")).passwordCheckedAt > s.passwordRecheckMillis) {
            throw new ApiError(423, "auth.sign_in_again", "Sign in again to go on");
        }
        return r;
    }

    private Object register(Req r) {
        String email = r.required("email"), facebookToken = r.param("facebook_access_token");
        String firstName = r.required("first_name"), password = r.param("password"), refCode = r.param("ref_code");
        checkEmail(email);
        if (facebookToken == null && (password == null || password.length() < 6)) {
            throw ApiError.field("password", "The password needs at least 6 characters");
        }
        User referrer = null;
        double[] activation = null;
        if (refCode != null && !refCode.isBlank()) {
            referrer = s.users.values().stream().filter(x -> x.globalId.equalsIgnoreCase(refCode.trim())).findFirst().orElse(null);
            activation = s.activationCodes.get(refCode.trim().toUpperCase());
            if (referrer == null && (activation == null || activation[2] < 1)) {
                throw ApiError.field("activation_code", "Unknown referral or activation code");
            }
        }
        User u = s.newUser(email.trim(), password, firstName, r.param("last_name"), r.country(s));
        u.facebookToken = facebookToken;
        if (referrer != null) {
            s.credit(referrer, s.coins.id, 50);
            s.credit(u, s.coins.id, 50);
            s.notify(referrer, "generic", u.firstName + " joined with your code: 50 coins for you", null, 0);
        } else if (activation != null) {
            RewardRoutes.redeem(s, u, refCode.trim().toUpperCase());
        }
        s.sendCode(u.email);
        return s.signIn(u);
    }

    private Object forgetPassword(Req r) {
        User u = s.userByEmail(r.required("email"));
        if (u == null) throw ApiError.field("email", "No account uses this email");
        s.sendCode(u.email);
        return null;
    }

    private Object refresh(Req r) {
        Token t = s.refreshTokens.get(r.required("refresh_token"));
        if (t == null || t.refreshUntil < s.now()) throw new ApiError(401, "auth.invalid_refresh_token", "The refresh token is wrong or expired");
        s.refreshTokens.remove(t.refresh);
        s.accessTokens.remove(t.access);
        return signIn(s.users.get(t.userId), t.passwordCheckedAt);
    }

    /** Priority from how far the app's version is behind the latest: major high, minor medium, patch low. */
    private Object release(Req r) {
        if (!"android".equals(r.param("platform"))) throw ApiError.field("platform", "Only android is served");
        int[] have = version(r.required("version")), latest = version(s.latestVersion);
        String priority = "current";
        for (int i = 0; i < 3; i++) {
            if (have[i] != latest[i]) {
                priority = have[i] > latest[i] ? "current" : i == 0 ? "high" : i == 1 ? "medium" : "low";
                break;
            }
        }
        return obj("platform", "android", "version", s.latestVersion, "priority", priority);
    }

    private static int[] version(String text) {
        int[] v = new int[3];
        String[] parts = text.split("\\.");
        for (int i = 0; i < Math.min(3, parts.length); i++) {
            v[i] = Integer.parseInt(parts[i].replaceAll("\\D.*", "0"));
        }
        return v;
    }

    /** ConfigsWrapper.Configs, with its fields under the names the app's code reads. */
    private Object configs(Req r) {
        Country c = r.country(s);
        Map<String, Object> cash = s.currency(s.cash.id), coins = s.currency(s.coins.id);
        return obj("country", c.code, "countryCode", c.code, "locales", c.locales, "languages", c.locales,
                "currency", cash, "cashbackCurrency", cash, "coinsCurrency", coins, "nortetroCurrency", coins, "account", coins,
                "extendedMode", c.bankMode, "mode", c.bankMode, "rewardActivitiesPageId", 360001L, "earningsPageId", 360002L,
                "tipsAndTricksPageId", 360003L, "receiptHosts", List.of("127.0.0.1", "receipts.example"));
    }

    /** The country's features; video only while the user has video rewards left today. */
    private Object features(User u) {
        List<Object> list = new ArrayList<>();
        for (String name : u.country.features) {
            if (!name.equals("video") || RewardRoutes.videoAdsLeft(s, u) > 0) list.add(obj("id", FEATURES.indexOf(name) + 1L, "name", name));
        }
        return list;
    }

    // ---- Profile ----

    private Object updateProfile(Req r) {
        User u = r.user;
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "first_name" -> {
                    if (v.isBlank()) throw ApiError.field("first_name", "The first name can't be empty");
                    u.firstName = v.trim();
                }
                case "last_name" -> u.lastName = v.trim();
                case "locale" -> {
                    if (!u.country.locales.contains(v)) throw ApiError.field("locale", "Language not offered in " + u.country.name);
                    u.locale = v;
                }
                case "gcm_token" -> u.gcmToken = v;
                default -> throw ApiError.field(e.getKey(), "This field can't be changed here");
            }
        }
        return s.user(u);
    }

    private void checkEmail(String email) {
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.field("email", "Not a valid email address");
        if (s.userByEmail(email.trim()) != null) throw ApiError.field("email", "This email is already registered");
    }

    private Object changeEmail(Req r) {
        String email = r.required("email");
        checkEmail(email);
        r.user.email = email.trim();
        r.user.emailVerified = false;
        r.user.emailResendAt = s.now() + State.MINUTE;
        r.user.emailCode = s.sendCode(r.user.email);
        return null;
    }

    private Object resendEmail(Req r) {
        User u = r.user;
        if (u.emailVerified) throw new ApiError(409, "verification.already_verified", "The email is already verified");
        if (s.now() < u.emailResendAt) throw new ApiError(429, "verification.too_early", "Wait before asking for another code");
        u.emailResendAt = s.now() + State.MINUTE;
        u.emailCode = s.sendCode(u.email);
        return s.email(u);
    }

    private Object verifyEmail(Req r) {
        User u = r.user;
        if (u.emailVerified) throw new ApiError(409, "verification.already_verified", "The email is already verified");
        String sent = u.emailCode != null ? u.emailCode : s.lastCode(u.email);
        checkCode(u, sent, r.required("verification_code"));
        u.emailVerified = true;
        u.emailCode = null;
        return null;
    }

    /** A wrong code counts against the user; too many suspend the account. */
    private void checkCode(User u, String sent, String given) {
        if (sent != null && sent.equals(given.trim())) {
            u.wrongCodes = 0;
            return;
        }
        if (++u.wrongCodes >= MAX_WRONG_CODES) {
            u.suspended = true;
            throw new ApiError(403, "exception.user.suspended", "Too many wrong codes: this account has been blocked");
        }
        throw ApiError.field("verification_code", "Wrong verification code");
    }

    private Object changePassword(Req r) {
        String password = r.required("password");
        if (password.length() < 6) throw ApiError.field("password", "The password needs at least 6 characters");
        r.user.password = password;
        return null;
    }

    private Object uploadImage(Req r) {
        if (r.files.isEmpty()) throw ApiError.field("image", "No image was sent");
        r.user.imageVersion++;
        return s.user(r.user);
    }

    private Object uploadIdVerification(Req r) {
        String owner = r.required("owner");
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) throw ApiError.field("image", "No image was sent");
        r.user.idVerifications.removeIf(v -> "pending".equals(v.get("status")));
        r.user.idVerifications.add(obj("id", s.newId(), "status", "pending", "owner", owner, "createdAt", iso(s.now())));
        return null;
    }

    // ---- Phone numbers ----

    private Object phones(Req r) {
        boolean verifiedOnly = "true".equals(r.query.get("filters[verified]")), primaryOnly = "true".equals(r.query.get("filters[isPrimary]"));
        return r.user.phones.stream().filter(p -> (!verifiedOnly || p.verified) && (!primaryOnly || p.primary))
                .map(s::phone).collect(Collectors.toList());
    }

    private Phone phone(Req r) {
        long id = r.id("id");
        return r.user.phones.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> ApiError.notFound("Phone number"));
    }

    private long telco(Req r) {
        long id = r.longParam("telco_id", 0);
        if (s.telcos.stream().noneMatch(t -> t.get("id").equals(id))) throw ApiError.field("telco_id", "Unknown operator");
        return id;
    }

    private Object addPhone(Req r) {
        String number = r.required("phone_number").replaceAll("[\\s-]", "");
        if (!number.matches("\\+?\\d{8,15}")) throw ApiError.field("phone_number", "Not a valid phone number");
        if (s.users.values().stream().anyMatch(u -> u.phones.stream().anyMatch(p -> p.number.equals(number)))) {
            throw ApiError.field("phone_number", "This number is already in use");
        }
        Phone p = new Phone();
        p.id = s.newId();
        p.number = number;
        p.telcoId = telco(r);
        p.primary = r.user.phones.isEmpty();
        p.resendAt = s.now() + State.MINUTE;
        p.code = s.sendCode(number);
        r.user.phones.add(p);
        return s.phone(p);
    }

    private Object updatePhone(Req r) {
        Phone p = phone(r);
        p.telcoId = telco(r);
        p.updates++;
        return s.phone(p);
    }

    private Object deletePhone(Req r) {
        Phone p = phone(r);
        r.user.phones.remove(p);
        if (p.primary) r.user.phones.stream().filter(x -> x.verified).findFirst().ifPresent(x -> x.primary = true);
        return null;
    }

    private Object makePrimary(Req r) {
        Phone p = phone(r);
        if (!p.verified) throw ApiError.field("phone_number", "Verify this number first");
        r.user.phones.forEach(x -> x.primary = x == p);
        return s.phone(p);
    }

    private Object resendPhone(Req r) {
        Phone p = phone(r);
        if (p.verified) throw new ApiError(409, "verification.already_verified", "The number is already verified");
        if (s.now() < p.resendAt) throw new ApiError(429, "verification.too_early", "Wait before asking for another code");
        p.resendAt = s.now() + State.MINUTE;
        p.code = s.sendCode(p.number);
        return s.phone(p);
    }

    private Object verifyPhone(Req r) {
        Phone p = phone(r);
        if (p.verified) throw new ApiError(409, "verification.already_verified", "The number is already verified");
        checkCode(r.user, p.code, r.required("verification_code"));
        p.verified = true;
        p.code = null;
        if (r.user.phones.stream().noneMatch(x -> x.primary && x.verified)) r.user.phones.forEach(x -> x.primary = x == p);
        return null;
    }

    // ---- Lookup lists and the bank account ----

    private Object bankAccount(Map<String, String> saved, boolean full) {
        if (saved == null) throw ApiError.notFound("Bank account");
        Map<String, Object> bank = s.banks.stream().filter(b -> String.valueOf(b.get("id")).equals(saved.get("bank"))).findFirst().orElse(null);
        Map<String, Object> m = obj("bank", bank, "holder", saved.get("bank_account_holder"), "number", saved.get("bank_account_number"));
        if (full) {
            m.putAll(obj("accountNumber", saved.get("bank_account_number"), "branchNumber", saved.get("bank_branch_number"),
                    "holderType", s.holderTypes.stream().filter(h -> String.valueOf(h.get("id")).equals(saved.get("holder_type"))).findFirst().orElse(null),
                    "phone", saved.get("phone"), "province", s.provinces.stream().filter(p -> String.valueOf(p.get("id")).equals(saved.get("province"))).findFirst().orElse(null),
                    "taxId", saved.get("tax_identifier"), "address", saved.get("account_holder_address"), "complement", saved.get("account_holder_complement"),
                    "addressNumber", saved.get("account_holder_number"), "district", saved.get("account_holder_district"),
                    "postalCode", saved.get("account_holder_postal_code"), "branchDigit", saved.get("bank_branch_digit")));
        }
        return m;
    }

    /** Takes the bank id as "bank" or "bank_id"; the other keys as the app's field errors name them. */
    private Object saveBankAccount(Req r, boolean full) {
        String bank = r.param("bank") != null ? r.param("bank") : r.required("bank_id");
        if (s.banks.stream().noneMatch(b -> String.valueOf(b.get("id")).equals(bank))) throw ApiError.field("bank", "Unknown bank");
        List<String> required = new ArrayList<>(List.of("bank_account_holder", "bank_account_number"));
        if (full) required.addAll(List.of("bank_branch_number", "account_holder_address", "account_holder_number",
                "account_holder_district"));
        for (String key : required) r.required(key);
        if (!r.param("bank_account_number").replace("-", "").matches("\\d{5,20}")) {
            throw ApiError.field("bank_account_number", "The account number takes 5 to 20 digits");
        }
        Map<String, String> saved = new HashMap<>(r.form);
        saved.put("bank", bank);
        if (full) r.user.fullBank = saved;
        else r.user.bank = saved;
        return bankAccount(saved, full);
    }

    // ---- Notifications and announcements ----

    private List<Notification> mine(User u) {
        return s.notifications.stream().filter(n -> n.userId == u.id).collect(Collectors.toList());
    }

    private Object notifications(Req r) {
        List<Object> list = new ArrayList<>();
        List<Notification> all = mine(r.user);
        for (int i = all.size() - 1; i >= 0; i--) {
            Notification n = all.get(i);
            list.add(obj("id", n.id, "type", n.type, "message", n.message, "status", n.read ? "read" : "new", "created_at", iso(n.createdAt),
                    "extra", n.extraKey == null ? null : obj(n.extraKey, n.extraId)));
        }
        return page("notifications", list, r.page(), 20);
    }

    private List<Announcement> active() {
        long now = s.now();
        return s.announcements.stream().filter(a -> a.start <= now && now < a.expire).collect(Collectors.toList());
    }

    private Map<String, Object> announcement(Announcement a, User u) {
        return obj("id", a.id, "name", a.name, "start_date", iso(a.start), "expire_date", iso(a.expire),
                "image", s.image("announcement-" + a.id), "status", "active", "read", u.readAnnouncements.contains(a.id));
    }

    private Object announcementById(Req r) {
        long id = r.id("id");
        Announcement a = active().stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> ApiError.notFound("Announcement"));
        Map<String, Object> view = announcement(a, r.user);
        r.user.readAnnouncements.add(a.id);
        return view;
    }
}
