package app.receipt;

/**
 * Wraps a branch name; MerchantTypeAdapter reads and writes only the name key.
 */
public final class Merchant {
    private final String name;

    public Merchant(String name) {
        hk.m_2.f(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
