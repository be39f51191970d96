/*
 * Immutable pair of a result list and the query that produced it, with value equality over both
 * fields.
 */
package app.search;

import app.balance.ProviderDenomination;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResult {
    private final List<ProviderDenomination> items;
    private final String query;

    /**
     * Both arguments are checked for null, which lets hashCode use them without guards; the list
     * is stored, not copied.
     */
    public SearchResult(List<ProviderDenomination> items, String query) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(query, "query");
        this.items = items;
        this.query = query;
    }

    public final List<ProviderDenomination> getItems() {
        return items;
    }

    public final String getQuery() {
        return query;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) obj;
        // Uses list equality, so the same items in another order make two results unequal.
        if (!Intrinsics.areEqual(items, searchResult.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(query, searchResult.query)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the list's hash and the query's hash with factor 31, over the same two fields that
     * equals compares.
     */
    public int hashCode() {
        return (items.hashCode() * 31) + query.hashCode();
    }

    public String toString() {
        return "SearchResult(items=" + items + ", query=" + query + ")";
    }
}
