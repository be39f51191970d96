/*
 * Immutable category mapped by Gson, with an id and a required name, compared by value on both
 * fields.
 */
package entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CategoryEntity {
    @SerializedName("id")
    private final long id;

    @SerializedName("name")
    private final String name;

    public CategoryEntity(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof CategoryEntity)) return false;

        CategoryEntity categoryEntity = (CategoryEntity) obj;
        // Both id and name must match; since the class is final, instanceof admits only
        // CategoryEntity itself.
        if (this.id != categoryEntity.id) return false;
        if (!Intrinsics.areEqual(this.name, categoryEntity.name)) return false;

        return true;
    }

    public int hashCode() {
        // Mixes the id hash with the name hash using multiplier 31, matching equals; name is
        // assumed non-null as the constructor enforces.
        return (Long.hashCode(this.id) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "CategoryEntity(id=" + this.id + ", name=" + this.name + ")";
    }
}
