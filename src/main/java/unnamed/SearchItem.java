/*
 * One search hit. SearchTask collects these into searchResults and SendTask sends one to the user.
 * durationS is a boxed Double, so it may be null.
 */
package unnamed;

import uz.ovozmix.app.data.SearchItem$Companion;

public final class SearchItem {
    public static final SearchItem$Companion Companion = new SearchItem$Companion();
    public final String id;
    public final String title;
    public final String subtitle;
    public final Double durationS;

    public SearchItem(String id, String title, String subtitle, Double durationS) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.durationS = durationS;
    }
}
