package app.bonus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many bonuses of each kind wait for the user; the dashboard cards show them as badges.
 */
public class BonusAvailability implements Serializable {

    @SerializedName("surveys")
    public int surveyCount;

    @SerializedName("profile_surveys")
    public int profileSurveyCount;

    @SerializedName("shoots")
    public int shootCount;

    @SerializedName("coupons")
    public int couponCount;

    @SerializedName("unread")
    public int unreadCount;

    @SerializedName("pending")
    public int pendingCount;
}
