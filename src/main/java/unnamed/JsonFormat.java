/*
 * Turns objects into JSON text and back using a given Serializer.
 */
package unnamed;

import org.json.JSONTokener;

/** JSON text through a Serializer. */
public final class JsonFormat {
    public final String encode(Serializer serializer, Object value) {
        return String.valueOf(serializer.toJson(value));
    }

    public final Object decode(Serializer serializer, String text) {
        try {
            // nextValue reads any JSON value; a parse or mapping error becomes an ApiException
            // with code -1 and "bad_response" that keeps the cause.
            return serializer.fromJson(new JSONTokener(text).nextValue());
        } catch (Exception e) {
            throw new ApiException(-1, "bad_response", null, e);
        }
    }
}
