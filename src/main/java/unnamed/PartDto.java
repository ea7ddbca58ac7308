/*
 * A named part with a URL: two final strings, each stored as passed and possibly null.
 */
package unnamed;

import uz.ovozmix.app.data.PartDto$Companion;

public final class PartDto {
    public static final PartDto$Companion Companion = new PartDto$Companion();
    public final String name;
    public final String url;

    public PartDto(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
