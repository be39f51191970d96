package com.fendanix.android.ui.verification;

import java.util.List;

import app.user.data.UserApi;
import rx.functions.Func1;

// Used with flatMapIterable so that each list item is emitted on its own
final class ProfileListIdentity<T, R> implements Func1 {

    public static final ProfileListIdentity INSTANCE = new ProfileListIdentity();

    @Override
    public Object call(Object list) {
        return this.identity((List<UserApi.IdVerification>) list);
    }

    /**
     * Returns the list unchanged; an empty list emits nothing, so firstOrDefault yields null.
     */
    public final List<UserApi.IdVerification> identity(List<UserApi.IdVerification> items) {
        return items;
    }
}
