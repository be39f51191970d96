/*
 * Turns an unsuccessful Retrofit response, one with a status outside 200 to 299, into a thrown
 * HttpException; successful responses pass silently.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseExtensionsKt {

    public static final <T> void checkResponse(Response<T> response) throws HttpException {
        Intrinsics.checkNotNullParameter(response, "<this>");
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }
}
