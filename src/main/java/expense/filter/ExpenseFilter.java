/*
 * Immutable value holding a display name and a start and end date-time that together describe one
 * selectable date range. All three values must be non-null at construction. Equality, hashing and
 * the text form use all three fields in the same order, so two filters with the same name and the
 * same dates compare equal and hash alike.
 */
package expense.filter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ExpenseFilter implements Serializable {
    private final String name;
    private final dates.DateTime startDate;
    private final dates.DateTime endDate;

    public ExpenseFilter(String name, dates.DateTime startDate, dates.DateTime endDate) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public final dates.DateTime getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final dates.DateTime getStartDate() {
        return this.startDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExpenseFilter)) {
            return false;
        } else {
            ExpenseFilter filter = (ExpenseFilter)other;
            if (!Intrinsics.areEqual(this.name, filter.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, filter.startDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endDate, filter.endDate);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((name * 31) + start) * 31 + end. Overflow simply wraps, which
        // does no harm for hashing.
        return (this.name.hashCode() * 31 + this.startDate.hashCode()) * 31 + this.endDate.hashCode();
    }

    @Override
    public String toString() {
        return "ExpenseFilter(name=" + this.name + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ')';
    }
}
