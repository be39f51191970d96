package paging;

import java.io.Serializable;

/**
 * A page of a paged list; subclasses add the list itself.
 */
public class PageResponse implements Serializable {
    public Pagination pagination;
}
