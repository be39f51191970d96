package app.result;

import gk.Function1;
import hk.Lambda;

/**
 * Wraps any incoming item in a SuccessNotification.
 */
final class SuccessWrapper extends Lambda implements Function1 {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper();
    SuccessWrapper() {
        super(1);
    }
    @Override
    public final Resource invoke(Object obj) {
        return new Resource.SuccessNotification<>(obj);
    }
}
