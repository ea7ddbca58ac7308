/*
 * The shared serializer for SearchResponse. The list serializer after "items" decodes each element
 * as a SearchItem, and has_more maps to hasMore.
 */
package unnamed;

public final class SearchResponseSerializer extends DtoSerializer {
    public static final SearchResponseSerializer INSTANCE = new SearchResponseSerializer();

    private SearchResponseSerializer() {
        super(SearchResponse.class, "items", listOf(SearchItemSerializer.INSTANCE), "has_more");
    }
}
