package handler;

/**
 * Receives one item that a list row hands back, such as the coupon that was tapped.
 */
public interface JobHandler<T> {
    void handle(T item);
}
