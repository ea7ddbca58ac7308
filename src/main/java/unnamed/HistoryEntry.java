package unnamed;

// A search-history entry: the query key and the label shown for it.
public final class HistoryEntry {
    public final String key;
    public final String label;

    public HistoryEntry(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
