package paging;

import java.io.Serializable;

/**
 * Where a page stands in a paged list, as the server sends it with each page. Pages count from 1.
 */
public class Pagination implements Serializable {
    public int page;
    public int limit;
    public int offset;
    public int total;
    public int totalPages;
    public boolean hasNext;

    @Override
    public String toString() {
        return "Pagination{page=" + page + ", limit=" + limit + ", offset=" + offset + ", total=" + total
                + ", totalPages=" + totalPages + ", hasNext=" + hasNext + '}';
    }
}
