/*
 * Holds a merchant's name as parsed from receipt JSON; the constructor rejects a null name.
 */
package app.receipt;

public final class Merchant {
    private final String name;

    public Merchant(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
