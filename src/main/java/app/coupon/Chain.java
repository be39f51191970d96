/*
 * Serializable pair of a chain id and a display name, both rejected by the constructor when null.
 * Equality and hashing use both fields, so two chains with the same id but different names are not
 * equal.
 */
package app.coupon;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Chain implements Serializable
{
    private final String id;
    private final String name;
    
    public Chain(final String id, final String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chain)) {
            return false;
        }
        final Chain chain = (Chain)o;
        return Intrinsics.areEqual(this.id, chain.id) && Intrinsics.areEqual(this.name, chain.name);
    }
    
    @Override
    public int hashCode() {
        // Both fields are non-null after construction, so their hashCode methods are called
        // without a null test.
        return this.id.hashCode() * 31 + this.name.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Chain(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
