/*
 * Immutable article record mapped by Gson, grouping an id and a name with a section and a
 * category. Equality and hashing cover all four fields, and the section and category take part
 * through their own value equality.
 */
package entity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ArticleEntity {
    @SerializedName("id")
    private final long id;

    @SerializedName("name")
    private final String name;

    @SerializedName("section")
    private final SectionEntity section;

    @SerializedName("category")
    private final CategoryEntity category;

    /**
     * The Kotlin null-check helper throws before any field is assigned if name, section or
     * category is null; id is a primitive and needs no check.
     */
    public ArticleEntity(long id, String name, SectionEntity section, CategoryEntity category) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = id;
        this.name = name;
        this.section = section;
        this.category = category;
    }

    public final CategoryEntity getCategory() {
        return category;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final SectionEntity getSection() {
        return section;
    }

    /**
     * Two articles are equal only when id, name, section and category all match; section and
     * category compare by their own id and name.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArticleEntity)) return false;
        ArticleEntity articleEntity = (ArticleEntity) obj;
        if (this.id != articleEntity.id) return false;
        if (!Intrinsics.areEqual(this.name, articleEntity.name)) return false;
        if (!Intrinsics.areEqual(this.section, articleEntity.section)) return false;
        if (!Intrinsics.areEqual(this.category, articleEntity.category)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the same four fields that equals checks, using multiplier 31, so equal articles
        // hash alike. It calls hashCode on name, section and category directly, relying on the
        // constructor having rejected nulls.
        return ((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31) + this.section.hashCode()) * 31) + this.category.hashCode();
    }

    public String toString() {
        return "ArticleEntity(id=" + this.id + ", name=" + this.name + ", section=" + this.section + ", category=" + this.category + ")";
    }
}
