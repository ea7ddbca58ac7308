// Stand-in for kotlinx.serialization's renamed JSON encoder (StreamingJsonEncoder): collects array elements into an org.json JSONArray.
package kotlinx.serialization.json.internal;

import org.json.JSONArray;
import unnamed.Descriptor;

public final class b {
    public final JSONArray array = new JSONArray();

    /** encodeLongElement: elements arrive in index order. */
    public void n(Descriptor descriptor, int index, long value) {
        array.put(value);
    }
}
