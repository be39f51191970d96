/*
 * Declares Retrofit endpoints for provinces and their cities, each returned as an RxJava
 * Observable of a list, plus the value types they carry. ProvinceRef and Province are immutable
 * and built through constructors that reject a null name. City has no constructor, so Gson fills
 * its fields directly from the keys in SerializedName. All three types print only their name from
 * toString.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import app.model.IdOnly;
import retrofit2.http.Path;
import com.google.gson.annotations.SerializedName;

public interface ProvinceApi {

    /**
     * The query asks the server for all provinces sorted by name in ascending order.
     */
    @retrofit2.http.GET("geo/provinces/all?sort=name&sort_type=asc")
    rx.Observable<List<Province>> fetchProvinces();

    /**
     * The id fills the path, so id 3 requests geo/provinces/3/cities/all with the same name sort.
     */
    @retrofit2.http.GET("geo/provinces/{id}/cities/all?sort=name&sort_type=asc")
    rx.Observable<List<City>> fetchCities(@Path("id") long id);

    /**
     * Holds only an id and a name for a province; ProvinceRefAdapter maps it to and from JSON.
     */
    final class ProvinceRef implements Serializable {

        private final long id;
        private final String name;

        public ProvinceRef(long id, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
        }

        public final long getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ProvinceRef)) return false;
            ProvinceRef provinceRef = (ProvinceRef) other;
            if (id != provinceRef.id) return false;
            if (!Intrinsics.areEqual(this.name, provinceRef.name)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Calls name.hashCode() directly because the constructor has already rejected a null
            // name; id 2 with a name hash h gives 2*31 + h.
            return Long.hashCode(id) * 31 + name.hashCode();
        }

        @Override
        public String toString() {
            // toString returns only the name, so a ProvinceRef shown as text displays its name.
            return name;
        }
    }

    final class Province implements Serializable {

        private final long id;
        private final String name;
        private final String slug;

        public Province(long id, String name, String slug) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.slug = slug;
        }

        public final long getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final String getSlug() {
            return slug;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Province)) return false;
            Province province = (Province) other;
            if (id != province.id) return false;
            if (!Intrinsics.areEqual(name, province.name)) return false;
            if (!Intrinsics.areEqual(slug, province.slug)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(id);
            result = result * 31 + name.hashCode();
            // A null slug hashes to 0, and equals compares slug with a null-aware check, so two
            // provinces with no slug can still be equal.
            result = result * 31 + (slug == null ? 0 : slug.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Equality uses id, name and slug only; the province reference plays no part in equals or
     * hashCode.
     */
    final class City implements Serializable {
        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        @SerializedName("slug")
        private String slug;

        @SerializedName("province")
        private IdOnly province;

        public final String getSlug() {
            return slug;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof City)) {
                return false;
            }
            final City city = (City) other;
            if (id != city.id) {
                return false;
            } else if (!Intrinsics.areEqual(name, city.name)) {
                return false;
            } else if (!Intrinsics.areEqual(slug, city.slug)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (Long.hashCode(id) * 31 + name.hashCode()) * 31 + slug.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
