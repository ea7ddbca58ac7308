// Stand-in for kotlinx.serialization's CompositeDecoder (renamed), reading the elements of an org.json JSONArray.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public final class ElementDecoder {
    public final JSONArray array;

    public ElementDecoder(JSONArray array) {
        this.array = array;
    }

    public long decodeLongElement(Descriptor descriptor, int index) {
        try {
            return array.getLong(index);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
