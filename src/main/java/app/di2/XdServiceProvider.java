package app.di2;

import app.receipt.ReceiptApi;

import app.di6.b_2;
import app.di6.d_2;

import sj.a_2;

/**
 * Factory for ReceiptApi, built by ApiServiceModule.provideNotifyApi. Each get() goes back to the
 * module, since no instance is stored.
 */
public final class XdServiceProvider implements b_2<ReceiptApi> {
    private final ApiServiceModule module;

    private final a_2<ln.t_2> provider;

    public XdServiceProvider(ApiServiceModule module, a_2<ln.t_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static XdServiceProvider create(ApiServiceModule module, a_2<ln.t_2> provider) {
        return new XdServiceProvider(module, provider);
    }

    public static ReceiptApi provideXdService(ApiServiceModule instance, ln.t_2 retrofit) {
        return d_2.e(instance.provideNotifyApi(retrofit));
    }

    @Override
    public ReceiptApi get() {
        return provideXdService(module, provider.get());
    }
}
