/*
 * serializer() returns the static SplitCreatedSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.Serializer;
import unnamed.SplitCreatedSerializer;

public final class SplitCreated$Companion {
    public final Serializer serializer() {
        return SplitCreatedSerializer.INSTANCE;
    }
}
