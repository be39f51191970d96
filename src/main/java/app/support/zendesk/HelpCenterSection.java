package app.support.zendesk;

/**
 * Help center articles the app links to, found by their label in the help center.
 */
public enum HelpCenterSection {
    RANKING("ranking"),
    USER_BLOCKED_FAQ("user_blocked_faq"),
    USER_WARNED_FAQ("user_warned_faq"),
    REFERRAL_CODE("referral_code"),
    NOT_IN_HOUSEHOLD_FAQ("not_in_household_faq");

    private final String label;

    HelpCenterSection(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
