/*
 * Models the outcome of loading a rewarded ad as one of two final subclasses: Failed carries the
 * exception and Loaded carries the RewardedAdWrapper. The private constructor and the sealed
 * permits clause keep these the only kinds, so an instanceof chain over them can cover every case.
 * Each subclass compares by its single field.
 */
package com.fendanix.android.ui.dashboard.bonus.video;

public abstract sealed class LoadResult permits LoadResult.Failed, LoadResult.Loaded {
    private LoadResult() {
    }

    public static final class Failed extends LoadResult {
        private final Exception exception;

        public Failed(Exception exception) {
            super();
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Failed)) return false;
            Failed that = (Failed) other;
            // Throwable does not override equals, so unless the exception type does, two failures
            // match only when they hold the same exception object.
            if (!java.util.Objects.equals(this.exception, that.exception)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failed(exception=" + this.exception + ')';
        }
    }

    public static final class Loaded extends LoadResult {
        private final RewardedAdWrapper item;

        public Loaded(RewardedAdWrapper item) {
            super();
            this.item = item;
        }

        public final RewardedAdWrapper getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loaded)) return false;
            Loaded that = (Loaded) other;
            if (!java.util.Objects.equals(this.item, that.item)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            return "Loaded(item=" + this.item + ')';
        }
    }
}
