/*
 * Offset and limit pair for a page request; only the limit has a getter.
 */
package app.coupon;

public final class PageWindow
{
    private final int limit;
    private final int offset;
    
    public PageWindow(final int offset, final int limit) {
        this.offset = offset;
        this.limit = limit;
    }
    
    public final int getLimit() {
        return this.limit;
    }
}
