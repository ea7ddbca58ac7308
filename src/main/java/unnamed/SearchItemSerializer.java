/*
 * The shared serializer for SearchItem; note that the durationS field uses the key duration_s.
 */
package unnamed;

public final class SearchItemSerializer extends DtoSerializer {
    public static final SearchItemSerializer INSTANCE = new SearchItemSerializer();

    private SearchItemSerializer() {
        super(SearchItem.class, "id", "title", "subtitle", "duration_s");
    }
}
