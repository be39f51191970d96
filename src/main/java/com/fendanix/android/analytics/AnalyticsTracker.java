/*
 * Collects user attributes and analytics events and passes them on to listeners added at run time;
 * it keeps no destination of its own. Attribute calls such as trackEmail go through
 * notifyListeners to every StringListener as a key and a string value. Event calls create an
 * EventBuilder, fill its parameter map through the put methods and end with send, which logs the
 * event and hands it to every ObjectListener. Both listener lists are static, so the whole process
 * shares them. Nothing is buffered, so a listener added later never sees anything tracked before
 * it was added.
 */
package com.fendanix.android.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracking.ObjectListener;
import analytics.StringListener;
import app.log.Log2;

public class AnalyticsTracker {

    /**
     * Receives every event from EventBuilder.send, in the order the listeners were added. Nothing
     * is ever removed, and a listener added twice gets each event twice.
     */
    private static final List<ObjectListener> objectListeners = new ArrayList<>();
    /**
     * Receives each user attribute from notifyListeners, with the same ordering and duplicate
     * rules as objectListeners.
     */
    private static final List<StringListener> stringListeners = new ArrayList<>();

    /**
     * The array goes out as one attribute whose value is a single bracketed string, not as
     * separate values.
     */
    public static void trackArray(String jsonObjectKey,String[] values) {
        notifyListeners(jsonObjectKey,formatArray(values));
    }

    /**
     * Joins the values with a comma and a space inside square brackets. For example, {"a","b","c"}
     * gives "[a, b, c]" and an empty array gives "[]". A null element appears as the text null,
     * and a null array throws NullPointerException.
     */
    private static String formatArray(String[] values) {
        StringBuilder builder = new StringBuilder("[");
        for (int i=0;i<values.length;++i) {
            builder.append(values[i]);
            // Leaves out the separator after the last element, so no trailing ", " appears.
            if(i< values.length-1) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Upper-cases with the device's default locale, so "us" becomes "US". A null country throws
     * before any listener is called.
     */
    public static void trackCountry(String country) {
        notifyListeners("Country",country.toUpperCase());
    }

    public static void trackEmail(String value) {
        notifyListeners("Email", value);
    }

    public static void trackFirstName(String value) {
        notifyListeners("First Name", value);
    }

    public static void trackUserId(String value) {
        notifyListeners("User Id", value);
    }

    /**
     * Upper-cased the same way as trackCountry, so "en" becomes "EN".
     */
    public static void trackLanguage(String value) {
        notifyListeners("Language",value.toUpperCase());
    }

    /**
     * Does nothing when no StringListener has been added. Each listener gets the same key and
     * value in turn, and an exception from one keeps the later ones from being called.
     */
    public static void notifyListeners(String key, String value) {
        for (StringListener listener : stringListeners) {
            listener.setAttribute(key,value);
        }
    }

    public static void trackLastName(String lastName) {
        notifyListeners("Last Name",lastName);
    }

    /**
     * Uses the same "Level Status" text as the event name in trackLevelStatusPage, but this value
     * goes to string listeners as an attribute, not to object listeners as an event.
     */
    public static void trackLevelStatusName(String name) {
        notifyListeners("Level Status",name);
    }

    public static void trackLocale(String locale) {
        notifyListeners("Locale",locale);
    }

    /**
     * Always sends a "Menu" event carrying the destination's display text. For ten drawer entries
     * it then sends a second event, with no parameters, named after that entry. For example,
     * PROFILE sends "Menu" with Destination=Profile and then "Profile Menu", while DRAWER_HEADER
     * sends Destination=Header and then "Profile Header Menu".
     */
    public static void trackMenu(ScreenDestination destination) {
        newEvent("Menu")
            .putDestination("Destination", destination)
            .send();
        // Destinations not listed here, such as SPIN, get only the "Menu" event. A null
        // destination never reaches this switch, because putDestination has already thrown on it.
        switch (destination) {
            case DRAWER_HEADER:
                newEvent("Profile Header Menu").send();
                break;
            case RECEIPT_HISTORY:
                newEvent("Receipt History Menu").send();
                break;
            case CASH_OUT_HISTORY:
                newEvent("Cashout History Menu").send();
                break;
            case EXPENSE:
                newEvent("Expense Tracker Menu").send();
                break;
            case ACTIVATION_CODE:
                newEvent("Activation Code Menu").send();
                break;
            case FEEDBACK:
                newEvent("Feedback Menu").send();
                break;
            case HELP_CENTER:
                newEvent("Help Center Menu").send();
                break;
            case PROFILE:
                newEvent("Profile Menu").send();
                break;
            case SETTINGS:
                newEvent("Settings Menu").send();
                break;
            case LOG_OUT:
                newEvent("Logout Menu").send();
                break;
        }
    }

    public static void trackFullName(String fullName) {
        notifyListeners("Full Name",fullName);
    }

    public static void trackType(String shooter) {
        notifyListeners("Type",shooter);
    }

    /**
     * Each constant carries the display text that events report, so the values sent look like
     * "Cash Out" rather than CASH_OUT.
     */
    public enum ScreenDestination {
        LEVEL_PROGRESS("Level Progress"),
        LEVEL_STATUS("Level Status"),
        CASH_OUT("Cash Out"),
        HELP_TIPS_AND_TRICKS("Help Tips and Tricks"),
        HELP_REWARD_ACTIVITIES("Help Reward Activities"),
        EXPAND_BALANCE("Expand Balance"),
        COLLAPSE_BALANCE("Collapse Balance"),
        HELP_EARNINGS("Help Earnings"),
        LEARN_MORE("Learn More"),
        SKIP("Skip"),
        NEXT("Next"),
        TIPS("Tips"),
        RETAKE("Retake"),
        NORTETRO("Nortetro"),
        SURVEY("Survey"),
        SHOOT("Shoot"),
        VIDEO("Video"),
        COUPON("Coupon"),
        PLAYTIME("Playtime"),
        SNAP_RECEIPT("Snap Receipt"),
        START("Start"),
        SPIN("Spin"),
        COMPLETE("Complete"),
        HELP("Help"),
        DRAWER_HEADER("Header"),
        RECEIPT_HISTORY("Receipt History"),
        CASH_OUT_HISTORY("Cash Out History"),
        EXPENSE("Expense"),
        ACTIVATION_CODE("Activation Code"),
        FEEDBACK("Feedback"),
        HELP_CENTER("Help Center"),
        PROFILE("Profile"),
        SETTINGS("Settings"),
        LOG_OUT("Log Out"),
        NAME("Name"),
        EMAIL("Email"),
        PASSWORD("Password"),
        PHONE_NUMBER("Phone Number"),
        BANK_ACCOUNT("Bank Account");
        /**
         * This private field, read as destination.name, holds the display text. It is not the
         * Enum.name() method, which would return the constant's own name.
         */
        private final String name;

        ScreenDestination(String name) {
            this.name = name;
        }
    }

    /**
     * Source or channel values for the login, registration and demographics events. Their display
     * text is sent through putAuthChannel.
     */
    public enum AuthChannel {
        EMAIL("Email"),
        FACEBOOK("Facebook"),
        CASH_OUT("Cash out"),
        NORTETRO("Nortetro"),
        SURVEY("Survey"),
        VIDEO("Video"),
        SHOOT("Shoot"),
        COUPON("Coupon"),
        PLAYTIME("Playtime"),
        SNAP_RECEIPT("Snap Receipt"),
        DRAWER_HEADER("Header"),
        DRAWER_PROFILE("Profile");

        private final String name;

        AuthChannel(String name) {
            this.name = name;
        }
    }

    /**
     * Reported by trackCashOut under "Cashout Channel"; for example, BANK_TRANSFER sends "Bank
     * Transfer".
     */
    public enum CashOutChannel {
        PHONE_CREDIT("Phone Credit"),
        BANK_TRANSFER("Bank Transfer"),
        VOUCHER("Voucher");

        private final String name;

        CashOutChannel(String name) {
            this.name = name;
        }
    }

    /**
     * The user's answer as sent by trackRateUs; DONT_SHOW_AGAIN is sent as "Do not show again".
     */
    public enum RateUsChoice {
        RATE_US("Rate Us"),
        LATER("Later"),
        DONT_SHOW_AGAIN("Do not show again");

        private final String name;

        RateUsChoice(String name) {
            this.name = name;
        }
    }

    /**
     * The reaction that trackFeedback sends under the "Action" key.
     */
    public enum FeedbackReaction {
        LIKE("Like"),
        CONFUSED("Confused"),
        DISAPPOINTED("Disappointed");

        private final String name;

        FeedbackReaction(String name) {
            this.name = name;
        }
    }

    public static void trackSnapAttributes(ScreenDestination destination) {
        newEvent("Snap Attributes")
            .putDestination("Action", destination)
            .send();
    }

    public static void trackSnapOnboarding(ScreenDestination destination) {
        newEvent("Snap Onboarding")
            .putDestination("Action", destination)
            .send();
    }

    /**
     * Sends the same value putDestination would, under the "Nortetro" event name that
     * trackNortetroReward also uses.
     */
    public static void trackNortetroAction(ScreenDestination destination) {
        newEvent("Nortetro")
            .putString("Action", destination.name)
            .send();
    }

    /**
     * Shares the "Nortetro" event name with trackNortetroAction. Only the "Complete" action
     * and the reward fields tell the two apart.
     */
    public static void trackNortetroReward(String rewardCurrency, double rewardValue, double nortetroCost) {
        newEvent("Nortetro")
            .putDestination("Action", ScreenDestination.COMPLETE)
            .putString("Reward Currency",rewardCurrency)
            .putDouble("Reward Value",rewardValue)
            .putDouble("Nortetro Cost",nortetroCost)
            .send();
    }

    /**
     * Every survey event keys the survey by "Id" as a long, so the start, cancel and complete
     * events for one survey carry the same value.
     */
    public static void trackSurveyComplete(long id, String rewardCurrency, double rewardValue) {
        newEvent("Complete Survey")
            .putLong("Id", id)
            .putString("Reward Currency", rewardCurrency)
            .putDouble("Reward Value", rewardValue)
            .send();
    }

    /**
     * The amount is boxed to Double in the parameter map.
     */
    public static void trackCashOut(CashOutChannel channel, double value) {
        newEvent("Cash Out")
            .putString("Cashout Channel", channel.name)
            .putDouble("Cash Out Value", value)
            .send();
    }

    public static void trackSurveyStart(long id) {
        newEvent("Start Survey")
            .putLong("Id", id)
            .send();
    }

    public static void trackSurveyCancel(long id) {
        newEvent("Cancel Survey")
            .putLong("Id", id)
            .send();
    }

    public static void trackSnapStart() {
        newEvent("Start Snap")
            .send();
    }

    public static void trackSnapCancel() {
        newEvent("Cancel Snap")
            .send();
    }

    public static void trackSnapComplete(int snapLength, String photoMode) {
        newEvent("Complete Snap")
            .putInt("Snap Length", snapLength)
            .putString("Purchase Decision Maker",photoMode)
            .send();
    }

    public static void trackDemogsStage1Start() {
        newEvent("Start Demogs Stage 1")
            .send();
    }

    public static void trackDemogsStage1Complete() {
        newEvent("Complete Demogs Stage 1")
            .send();
    }

    public static void trackDemogsStage2Start() {
        newEvent("Start Demogs Stage 2")
            .send();
    }

    /**
     * Only stage 3 of the demographics flow records where it was started from; stages 1 and 2 send
     * events with no parameters.
     */
    public static void trackDemogsStage3Start(AuthChannel authChannel) {
        newEvent("Start Demogs Stage 3")
            .putAuthChannel("Source",authChannel)
            .send();
    }

    public static void trackDemogsStage2Complete() {
        newEvent("Complete Demogs Stage 2")
            .send();
    }

    public static void trackDemogsStage3Complete() {
        newEvent("Complete Demogs Stage 3")
            .send();
    }

    public static void trackRegistrationStart(AuthChannel channel) {
        newEvent("Start Registration")
            .putAuthChannel("Registration Channel", channel)
            .send();
    }

    /**
     * Adds the activation code to what the start and cancel events carry. All three use the
     * "Registration Channel" key, so they can be matched by channel.
     */
    public static void trackRegistrationComplete(AuthChannel channel, String activationCode) {
        newEvent("Complete Registration")
            .putAuthChannel("Registration Channel", channel)
            .putString("Activation Code", activationCode)
            .send();
    }

    public static void trackRegistrationCancel(AuthChannel channel) {
        newEvent("Cancel Registration")
            .putAuthChannel("Registration Channel", channel)
            .send();
    }

    public static void trackLoginStart(AuthChannel channel) {
        newEvent("Start Login")
            .putAuthChannel("Login Channel", channel)
            .send();
    }

    public static void trackLoginComplete(AuthChannel channel) {
        newEvent("Complete Login")
            .putAuthChannel("Login Channel", channel)
            .send();
    }

    public static void trackLoginCancel(AuthChannel channel) {
        newEvent("Cancel Login")
            .putAuthChannel("Login Channel", channel)
            .send();
    }

    public static void trackLogOut() {
        newEvent("Log Out").send();
    }

    public static void trackNotification(long id) {
        newEvent("Notification")
            .putLong("Id", id)
            .send();
    }

    public static void trackAnnouncement(long id) {
        newEvent("Announcement")
            .putLong("Id",id)
            .send();
    }

    public static void trackAppOpen() {
        newEvent("Open App").send();
    }

    public static void trackBannerOpen(long bannerId) {
        // The key here is in lowercase snake_case, unlike most events in this class, so consumers
        // must look it up as banner_id.
        newEvent("Open Banner")
            .putLong("banner_id",bannerId)
            .send();
    }

    public static void trackLevelStatusOpen() {
        newEvent("Open Level Status").send();
    }

    public static void trackEditProfile(ScreenDestination destination) {
        newEvent("Edit Profile")
            .putDestination("Destination", destination)
            .send();
    }

    public static void trackRateUs(RateUsChoice choice) {
        newEvent("Rate Us")
            .putString("Action", choice.name)
            .send();
    }

    public static void trackForgotPassword() {
        newEvent("Forgot Password").send();
    }

    public static void trackBonusPage(ScreenDestination destination) {
        newEvent("Bonus Page")
            .putDestination("Destination", destination)
            .send();
    }

    public static void trackCashbackPage(ScreenDestination destination) {
        newEvent("Cashback Page")
            .putDestination("Destination", destination)
            .send();
    }

    public static void trackHelpPage(ScreenDestination destination) {
        newEvent("Help Page")
            .putDestination("Destination", destination)
            .send();
    }

    public static void trackOnboardComplete() {
        newEvent("Complete Onboard").send();
    }

    public static void trackContactUs(String ticketName) {
        newEvent("Contact Us")
            .putString("Destination", ticketName)
            .send();
    }

    /**
     * Sends a Contact Us event whose Destination is a fixed string rather than a name given by the
     * caller.
     */
    public static void trackViewAllTickets() {
        trackContactUs("View All Tickets");
    }

    /**
     * Uses the same coupon_name and coupon_id keys as trackCouponSpecificPage.
     */
    public static void trackCouponBooked(String couponName,long couponId) {
        newEvent("Coupon Booked")
            .putString("coupon_name", couponName)
            .putLong("coupon_id", couponId)
            .send();
    }

    public static void trackCouponGeneralPage() {
        newEvent("Coupon General Page").send();
    }

    public static void trackCouponSpecificPage(String couponName, long couponId) {
        newEvent("Coupon Specific Page")
            .putString("coupon_name", couponName)
            .putLong("coupon_id", couponId)
            .send();
    }

    /**
     * Each call creates a new builder, so parameters never carry over from one event to the next.
     */
    private static EventBuilder newEvent(String name) {
        return new EventBuilder(name);
    }

    public static void trackFeedback(FeedbackReaction reaction) {
        newEvent("Feedback")
            .putString("Action", reaction.name)
            .send();
    }

    public static void trackLevelStatusPage(ScreenDestination destination) {
        newEvent("Level Status")
            .putDestination("Destination", destination)
            .send();
    }

    /**
     * Collects one event's parameters through chained put calls. send must come last, because
     * nothing is dispatched until it runs. If the same key is put twice, only the last value is
     * kept.
     */
    private static class EventBuilder {
        private final String eventName;
        EventBuilder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * This is a HashMap, so the parameter order in the logged text, and when listeners iterate
         * the map, does not follow the order of the put calls.
         */
        private final Map<String,Object> params = new HashMap<>();

        EventBuilder putInt(String key, int value) {
            params.put(key, value);
            return this;
        }

        EventBuilder putLong(String key, long value) {
            params.put(key, value);
            return this;
        }

        EventBuilder putDouble(String key, double value) {
            params.put(key, value);
            return this;
        }

        /**
         * Stores the destination's display text, so COMPLETE becomes "Complete". A null
         * destination throws NullPointerException.
         */
        EventBuilder putDestination (String key, ScreenDestination value) {
            return putString(key,value.name);
        }

        EventBuilder putAuthChannel (String key, AuthChannel value) {
            return putString(key,value.name);
        }

        /**
         * Every typed put writes into the same map, so a string and a number put under one key
         * overwrite each other.
         */
        EventBuilder putString (String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Can be called more than once; each call logs and dispatches the current parameters
         * again.
         */
        void send() {
            // Logs the event name followed by the map's text, such as Start Survey{Id=42}, whether
            // or not any listener is registered.
            Log2.error(eventName + params.toString());
            // Listeners are called in the order they were added, and an exception from one keeps
            // the later ones from seeing the event.
            for (ObjectListener listener : objectListeners) {
                listener.onEvent(eventName,params);
            }
        }
    }

    public static void addObjectListener(ObjectListener listener) {
        objectListeners.add(listener);
    }

    public static void addStringListener(StringListener listener) {
        stringListeners.add(listener);
    }
}
