package app.ads.request;

/**
 * This is a primitive boolean, so unlike the boxed request fields it can never be null.
 */
public class CoppaData {
    @za.c_2("is_coppa")
    @za.a_2
    private boolean isCoppa;

    public CoppaData(boolean isCoppa) {
        this.isCoppa = isCoppa;
    }
}
