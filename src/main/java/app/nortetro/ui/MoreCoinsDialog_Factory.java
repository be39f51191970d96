/*
 * Dagger factory that returns a new MoreCoinsDialog on every get(). The factory itself is a lazily
 * created singleton held in a nested class.
 */
package app.nortetro.ui;

import dagger.internal.Factory;

public final class MoreCoinsDialog_Factory implements Factory<MoreCoinsDialog> {

    private static final class Holder {
        private static final MoreCoinsDialog_Factory INSTANCE = new MoreCoinsDialog_Factory();
    }

    public static MoreCoinsDialog_Factory getInstance() {
        return MoreCoinsDialog_Factory.Holder.INSTANCE;
    }

    public static MoreCoinsDialog newInstance() {
        return new MoreCoinsDialog();
    }

    @Override
    public MoreCoinsDialog get() {
        return newInstance();
    }
}
