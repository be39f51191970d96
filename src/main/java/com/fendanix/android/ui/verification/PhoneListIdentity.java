package com.fendanix.android.ui.verification;

import java.util.List;

import app.model.Phone;
import rx.functions.Func1;

// Used with flatMapIterable so that each phone number is emitted on its own
final class PhoneListIdentity<T, R> implements Func1 {
    public static final PhoneListIdentity INSTANCE = new PhoneListIdentity();

    @Override
    public Object call(Object list) {
        return this.identity((List<Phone>) list);
    }

    /**
     * Returns the list unchanged; an empty list emits nothing, so the phone falls back to null.
     */
    public final List<Phone> identity(List<Phone> phones) {
        return phones;
    }
}
