package app.ads.request;

/**
 * The fields are public and there is no constructor, so either one may be left null.
 */
public class DeviceIds {
    @za.c_2("app_set_id")
    @za.a_2
    public String appSetId;
    @za.c_2("android_id")
    @za.a_2
    public String androidId;
}
