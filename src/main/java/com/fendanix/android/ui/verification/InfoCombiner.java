/*
 * Func3 given to Observable.zip that casts the three zipped values and packs them, unchanged, into
 * one VerificationInfo. The phone and ID verification values arrive as null when their lists were
 * empty, because each request ends in firstOrDefault(null).
 */
package com.fendanix.android.ui.verification;

import app.user.data.UserApi;
import app.model.Email;
import app.model.Phone;
import rx.functions.Func3;

final class InfoCombiner<T1, T2, T3, R> implements Func3 {

    public static final InfoCombiner INSTANCE = new InfoCombiner();

    @Override
    public Object call(Object phone, Object email, Object cashback) {
        return this.create((Phone) phone, (Email) email, (UserApi.IdVerification) cashback);
    }

    public final VerificationActivity.VerificationInfo create(Phone phone, Email email, UserApi.IdVerification cashback) {
        return new VerificationActivity.VerificationInfo(phone, email, cashback);
    }
}
