/*
 * serializer() returns the static SearchResponseSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.SearchResponseSerializer;
import unnamed.Serializer;

public final class SearchResponse$Companion {
    public final Serializer serializer() {
        return SearchResponseSerializer.INSTANCE;
    }
}
