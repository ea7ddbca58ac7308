/*
 * One page of search results. SearchTask treats a null items list as empty, replacing the results
 * on page 1 and appending later pages.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.SearchResponse$Companion;

public final class SearchResponse {
    public static final SearchResponse$Companion Companion = new SearchResponse$Companion();
    public final List<SearchItem> items;
    public final Boolean hasMore;

    public SearchResponse(List<SearchItem> items, Boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
