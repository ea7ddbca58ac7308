/*
 * serializer() returns the static PaymentsDtoSerializer.INSTANCE, typed as Serializer; nothing is
 * created.
 */
package uz.ovozmix.app.data;

import unnamed.PaymentsDtoSerializer;
import unnamed.Serializer;

public final class PaymentsDto$Companion {
    public final Serializer serializer() {
        return PaymentsDtoSerializer.INSTANCE;
    }
}
