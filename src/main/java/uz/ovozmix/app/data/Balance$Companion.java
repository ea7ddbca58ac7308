/*
 * serializer() returns BalanceSerializer.INSTANCE as a Serializer, the same object each call.
 */
package uz.ovozmix.app.data;

import unnamed.BalanceSerializer;
import unnamed.Serializer;

public final class Balance$Companion {
    public final Serializer serializer() {
        return BalanceSerializer.INSTANCE;
    }
}
