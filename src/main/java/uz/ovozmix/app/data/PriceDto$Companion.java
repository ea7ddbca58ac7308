/*
 * serializer() returns PriceDtoSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.PriceDtoSerializer;
import unnamed.Serializer;

public final class PriceDto$Companion {
    public final Serializer serializer() {
        return PriceDtoSerializer.INSTANCE;
    }
}
