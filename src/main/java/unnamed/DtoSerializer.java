/*
 * Converts between org.json objects and DTO instances by reflection. fromJson reads each key in
 * spec order, converts the value through the key's child serializer or by the constructor
 * parameter type, and calls the first public constructor. toJson reads the public field named by
 * camel-casing each key. listOf builds anonymous serializers for JSON arrays, which also serve
 * list fields that have no child serializer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Serializer of a DTO with public fields: spec lists the JSON keys in constructor order, each key
 * optionally followed by the field's own serializer (nested DTO or list), or a Lazy of one. A
 * constructor with one more parameter takes the presence mask first.
 */
public class DtoSerializer extends Serializer {
    private final Class<?> type;
    private final ArrayList<String> keys = new ArrayList<>();
    /**
     * Parallel to keys: the child serializer or Lazy given for each key, or null when the spec
     * gives none.
     */
    private final ArrayList<Object> kids = new ArrayList<>();

    protected DtoSerializer(Class<?> type, Object... spec) {
        // keysOf is run twice so the element-descriptor array gets one null slot per key.
        super(new Descriptor(type.getSimpleName(), DescriptorKind.CLASS, keysOf(spec), new StructureDescriptor[keysOf(spec).length]));
        this.type = type;
        for (Object item : spec) {
            if (item instanceof String) {
                keys.add((String) item);
                kids.add(null);
            } else {
                // A non-string item attaches to the key before it, so spec must begin with a key.
                kids.set(kids.size() - 1, item);
            }
        }
    }

    private static String[] keysOf(Object[] spec) {
        ArrayList<String> names = new ArrayList<>();
        for (Object item : spec) {
            if (item instanceof String) names.add((String) item);
        }
        return names.toArray(new String[0]);
    }

    private Serializer kid(int i) {
        Object kid = kids.get(i);
        // A Lazy is resolved on every use, not at construction.
        return (Serializer) (kid instanceof Lazy ? ((Lazy) kid).getValue() : kid);
    }

    @Override
    public Object fromJson(Object json) {
        JSONObject object = (JSONObject) json;
        // Takes the first public constructor reflection reports; each DTO shown here declares
        // exactly one.
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        // offset is 1 when the constructor has a leading mask parameter, else 0; Balance has two
        // parameters for two keys, so its offset is 0.
        int offset = types.length - keys.size();
        Object[] args = new Object[types.length];
        int mask = 0;
        for (int i = 0; i < keys.size(); i++) {
            Object v = object.opt(keys.get(i));
            // An absent key and a JSON null both leave the argument null and its mask bit clear.
            if (v == null || v == JSONObject.NULL) continue;
            // Bit i marks key i as present; for Balance with only daily_left given, the mask is 2.
            mask |= 1 << i;
            Class<?> t = types[i + offset];
            Serializer kid = kid(i);
            // The child serializer wins over the parameter type; an array without a matching type
            // becomes a plain list, and anything else passes through unchanged.
            if (kid != null) v = kid.fromJson(v);
            else if (t == String.class) v = String.valueOf(v);
            else if (t == Long.class) v = ((Number) v).longValue();
            else if (t == Double.class) v = ((Number) v).doubleValue();
            else if (t == Integer.class) v = ((Number) v).intValue();
            else if (t == SettingPrimitive.class) v = new SettingPrimitive(String.valueOf(v), v instanceof String);
            else if (v instanceof JSONArray) v = listOf(null).fromJson(v);
            args[i + offset] = v;
        }
        // The mask goes in boxed as an Integer into the first parameter.
        if (offset == 1) args[0] = mask;
        try {
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Unwraps the exception thrown inside the constructor so the caller sees it as the
            // cause.
            throw new IllegalArgumentException(e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public Object toJson(Object value) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                StringBuilder field = new StringBuilder();
                for (String part : key.split("_")) {
                    // Turns the key into a field name: daily_left becomes dailyLeft, the first
                    // part kept as is.
                    field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
                }
                Object v = type.getField(field.toString()).get(value);
                Serializer kid = kid(i);
                // Null fields are omitted, so a round trip through fromJson yields null again with
                // the bit clear.
                if (v == null) continue;
                if (kid != null) v = kid.toJson(v);
                else if (v instanceof SettingPrimitive) {
                    SettingPrimitive p = (SettingPrimitive) v;
                    // A string primitive is written as its text; any other is reparsed, so content
                    // 12 writes the number 12.
                    v = p.isString ? p.content : new JSONTokener(p.content).nextValue();
                } else if (v instanceof List) v = listOf(null).toJson(v);
                object.put(key, v);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** A list of items, each through item (or kept as it is when item is null). */
    public static Serializer listOf(Serializer item) {
        return new Serializer(new Descriptor("List", DescriptorKind.LIST, new String[0], new StructureDescriptor[] {item == null ? null : item.descriptor})) {
            @Override
            public Object fromJson(Object json) {
                JSONArray array = (JSONArray) json;
                ArrayList<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // With a null item, elements stay as org.json parsed them, including
                    // JSONObject.NULL for null entries.
                    list.add(item == null ? array.opt(i) : item.fromJson(array.opt(i)));
                }
                return list;
            }

            @Override
            public Object toJson(Object value) {
                JSONArray array = new JSONArray();
                for (Object element : (List<?>) value) {
                    array.put(item == null ? element : item.toJson(element));
                }
                return array;
            }
        };
    }
}
