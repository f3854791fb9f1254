/*
 * Extends a list reply with paging data: explicit page number and size, item and page counts, and
 * links to the previous and next pages. getCurrentPage and getNextPage fall back to the "page"
 * query parameter of those links when no explicit number is given. withItems rebuilds the reply
 * around a new item list while keeping every paging value unchanged.
 */
package network.responses;

import java.util.List;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;
import url.UrlUtils;

public class PagedResponse<T> extends ListResponse<T> {

    @SerializedName("next")
    private final String nextUrl;

    @SerializedName("page_number")
    private final Integer pageNumber;

    @SerializedName("page_size")
    private final Integer pageSize;

    @SerializedName("previous")
    private final String previousUrl;

    /**
     * Gson accepts either "total_items_count" or "count" for this value.
     */
    @SerializedName(alternate = {"count"}, value = "total_items_count")
    private final Integer totalItemsCount;

    @SerializedName("total_pages_count")
    private final Integer totalPagesCount;

    public PagedResponse(List<? extends T> items, Integer pageNumber, Integer pageSize, Integer totalPagesCount, Integer totalItemsCount, String previousUrl, String nextUrl) {
        super(items);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.totalPagesCount = totalPagesCount;
        this.totalItemsCount = totalItemsCount;
        this.previousUrl = previousUrl;
        this.nextUrl = nextUrl;
    }

    // Without an explicit page number, the page after the one in the previous link is used, else 1.
    public final int getCurrentPage() {
        String pageParam;
        Integer previousPage;
        Integer pageNumber = this.pageNumber;
        if (pageNumber != null) {
            return pageNumber.intValue();
        }
        Integer currentPage = null;
        String previousUrl = this.previousUrl;
        // A non-numeric page parameter makes parseInt throw NumberFormatException. Example: with
        // no page_number and a previous link ending in ?page=2, this yields 3.
        if (previousUrl == null || (pageParam = UrlUtils.getQueryParameter(previousUrl, "page")) == null) {
            previousPage = null;
        } else {
            previousPage = Integer.parseInt(pageParam);
        }
        if (previousPage != null) {
            currentPage = Integer.valueOf(previousPage.intValue() + 1);
        }
        if (currentPage != null) {
            return currentPage.intValue();
        }
        return 1;
    }

    public final Integer getNextPage() {
        String pageParam;
        String nextUrl = this.nextUrl;
        // Returns null when there is no next link or it has no page parameter; a next link ending
        // in ?page=4 gives 4.
        if (nextUrl == null || (pageParam = UrlUtils.getQueryParameter(nextUrl, "page")) == null) {
            return null;
        }
        return Integer.valueOf(Integer.parseInt(pageParam));
    }

    public final Integer getPageSize() {
        return this.pageSize;
    }

    public final Integer getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Only the items are swapped while the paging values stay, so a page of one element type can
     * be mapped to another without losing its position.
     */
    public final <R> PagedResponse<R> withItems(List<? extends R> items) {
        e_2.i(items, "items");
        return new PagedResponse<>(items, this.pageNumber, this.pageSize, this.totalPagesCount, this.totalItemsCount, this.previousUrl, this.nextUrl);
    }
}
