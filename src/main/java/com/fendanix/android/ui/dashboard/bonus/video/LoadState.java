/*
 * Tracks where a rewarded-ad load stands: Idle before a request, Loading while one runs, and
 * Failed with its exception once it fails. Idle and Loading carry no data, so each exists as one
 * shared INSTANCE behind a private constructor.
 */
package com.fendanix.android.ui.dashboard.bonus.video;

public abstract sealed class LoadState permits LoadState.Failed, LoadState.Idle, LoadState.Loading {
    private LoadState() {
    }

    public static final class Failed extends LoadState {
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

    public static final class Idle extends LoadState {
        /**
         * Idle and Loading keep identity equality, and == works on them because only their
         * INSTANCE can exist.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }
}
