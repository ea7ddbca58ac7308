/*
 * serializer() returns the static SearchItemSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.SearchItemSerializer;
import unnamed.Serializer;

public final class SearchItem$Companion {
    public final Serializer serializer() {
        return SearchItemSerializer.INSTANCE;
    }
}
