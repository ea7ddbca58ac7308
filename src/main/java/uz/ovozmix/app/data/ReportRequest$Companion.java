/*
 * serializer() returns the static ReportRequestSerializer.INSTANCE, typed as Serializer; nothing
 * is created.
 */
package uz.ovozmix.app.data;

import unnamed.ReportRequestSerializer;
import unnamed.Serializer;

public final class ReportRequest$Companion {
    public final Serializer serializer() {
        return ReportRequestSerializer.INSTANCE;
    }
}
