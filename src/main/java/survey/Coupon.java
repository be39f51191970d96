package survey;

import java.io.Serializable;

import za.c_2;

/**
 * Has no setters; id and name are only read from outside.
 */
public final class Coupon implements Serializable {
    @c_2("id") private long id;
    @c_2("name") private String name;

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
