package survey;

import java.io.Serializable;

import za.c_2;

/**
 * Holds only an id; no other survey data is kept here.
 */
public final class SuggestedSurvey implements Serializable {
    @c_2("id") private long id;

    public final long getId() {
        return id;
    }
}
