package app.cache;

import java.io.Serializable;

/**
 * A cached item together with the time (epoch millis) it was stored, so readers can tell whether
 * it is still fresh.
 */
public final class TimedValue<T> implements Serializable {
    private final long lastUpdate;
    private final T item;

    public TimedValue(long lastUpdate, T item) {
        this.lastUpdate = lastUpdate;
        this.item = item;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public T getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimedValue)) return false;
        TimedValue<?> other = (TimedValue<?>) o;
        return lastUpdate == other.lastUpdate && (item == null ? other.item == null : item.equals(other.item));
    }

    @Override
    public int hashCode() {
        return Long.hashCode(lastUpdate) * 31 + (item != null ? item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TimedValue(lastUpdate=" + lastUpdate + ", item=" + item + ")";
    }
}
