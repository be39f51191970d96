package survey;

import java.io.Serializable;

import za.c_2;

/**
 * Fields are public and mutable, unlike the getter-only Coupon.
 */
public class Video implements Serializable {
    @c_2("id") public long id;
    @c_2("url") public String url;
}
