/*
 * A two-case result type. The private constructor limits it to SuccessNotification, which holds
 * data and no error, and ErrorNotification, which holds a Throwable and has null data. isError,
 * isFailure, getValue, data and error are final aliases built on the abstract isSuccess, getData
 * and getError, so both cases answer them consistently. Equality compares only the case and the
 * held value.
 */
package app.result;

/**
 * The outcome of loading one item: a SuccessNotification with its data or an ErrorNotification
 * with the error. Streams carry it so that an error does not end them.
 */
public abstract class Resource<T> {

    private Resource() {
    }

    public abstract boolean isSuccess();

    /**
     * Exactly the negation of isSuccess; isFailure repeats it.
     */
    public final boolean isError() {
        return !isSuccess();
    }

    public final boolean isFailure() {
        return isError();
    }

    /** The data of a success, null for an error. */
    public abstract T getData();

    /** The error of a failure, null for a success. */
    public abstract Throwable getError();

    /**
     * A success holding null and any error both return null here, so check isSuccess to tell them
     * apart.
     */
    public final T getValue() {
        return getData();
    }

    public final T data() {
        return getData();
    }

    public final Throwable error() {
        return getError();
    }

    public static final class SuccessNotification<T> extends Resource<T> {
        private final T data;

        public SuccessNotification(T data) {
            this.data = data;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public T getData() {
            return data;
        }

        @Override
        public Throwable getError() {
            return null;
        }

        @Override
        public boolean equals(Object o) {
            // Successes are equal when their data are equal, two nulls included. A success never
            // equals an error, even when both return null data.
            return o instanceof SuccessNotification && java.util.Objects.equals(data, ((SuccessNotification<?>) o).data);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: null data hashes to 0.
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SuccessNotification(data=" + data + ')';
        }
    }

    public static final class ErrorNotification<T> extends Resource<T> {
        private final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public T getData() {
            return null;
        }

        @Override
        public Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            // Throwable doesn't override equals, so for plain exceptions this compares identity
            // and two errors with the same message differ.
            return o instanceof ErrorNotification && java.util.Objects.equals(error, ((ErrorNotification<?>) o).error);
        }

        @Override
        public int hashCode() {
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ErrorNotification(error=" + error + ')';
        }
    }
}
