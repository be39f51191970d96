/*
 * A set of states for an operation: Success holding a value, Failure holding a non-null Throwable,
 * and Loading carrying no data. Success and Failure compare by content. Loading has no equals of
 * its own, so two Loading instances are equal only when they are the same object.
 */
package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    public static final class Success<T> extends Result<T> {
        private final T value;

        public Success(T value) {
            super((DefaultConstructorMarker) null);
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        /**
         * Equal to another Success whose value matches by Intrinsics.areEqual, which treats two
         * nulls as equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.value, success.value)) {
                return false;
            }
            return true;
        }

        /**
         * A null value hashes to 0, which stays consistent with equals treating two null values as
         * equal.
         */
        public int hashCode() {
            if (this.value == null) {
                return 0;
            }
            return this.value.hashCode();
        }

        public String toString() {
            return "Success(item=" + ((Object) this.value) + ')';
        }
    }

    public static final class Failure<T> extends Result<T> {
        private final Throwable error;

        /**
         * Null errors are rejected here, and hashCode relies on that check.
         */
        public Failure(Throwable error) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(error, "e");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            if (!Intrinsics.areEqual(this.error, failure.error)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Failure(e=" + this.error + ')';
        }
    }

    public static final class Loading<T> extends Result<T> {
        public Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    private Result() {
    }

    public /* synthetic */ Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
