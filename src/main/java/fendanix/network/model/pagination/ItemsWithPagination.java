/*
 * A page response that also exposes its items as a typed list, which subclasses supply.
 */
package fendanix.network.model.pagination;

import androidx.annotation.Keep;

import java.util.List;

import paging.PageResponse;

@Keep
public abstract class ItemsWithPagination<T> extends PageResponse {

    public abstract List<T> getItems();

}
