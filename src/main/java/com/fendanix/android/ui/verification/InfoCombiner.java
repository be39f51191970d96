package com.fendanix.android.ui.verification;

import com.fendanix.android.cashback_data.api.profile.EmailModels;
import common.data.model.profile.EmailAddress;
import common.data.model.profile.PhoneNumber;
import rx.functions.Func3;

/**
 * Argument order is phone, email, cashback, matching the zip order; reordering the zip sources
 * makes these casts throw ClassCastException.
 */
final class InfoCombiner<T1, T2, T3, R> implements Func3 {

    public static final InfoCombiner INSTANCE = new InfoCombiner();

    @Override
    public Object call(Object phone, Object email, Object cashback) {
        return this.create((PhoneNumber) phone, (EmailAddress) email, (EmailModels.CashbackInfo) cashback);
    }

    public final VerificationActivity.VerificationInfo create(PhoneNumber p, EmailAddress e, EmailModels.CashbackInfo cashback) {
        return new VerificationActivity.VerificationInfo(p, e, cashback);
    }
}
