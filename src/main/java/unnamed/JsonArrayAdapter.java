/*
 * Converts Java arrays to and from JSON. toList encodes each element into a list, and
 * fromJsonArray rebuilds a typed array by decoding each element with JsonDecoder.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonArrayAdapter implements JsonAdapter, JsonConverter {

    @Override
    public final Object toList(Object value) {
        List list = new ArrayList();
        int count = Array.getLength(value);
        for (int i = 0; i < count; i++) {
            list.add(JsonEncoder.encode(Array.get(value, i)));
        }
        return list;
    }

    @Override
    public final boolean supportsType(Class<?> type) {
        return type.isArray();
    }

    @Override
    public final Object fromJsonArray(Object value, Type type) {
        // Any value not of exactly that class yields null rather than an exception.
        if (!value.getClass().equals(org.json.alipay.a.class)) {
            value = null;
        } else {
            org.json.alipay.a jsonArray = (org.json.alipay.a) value;
            if ((type instanceof GenericArrayType)) {
                throw new IllegalArgumentException("Does not support generic array!");
            }
            // Only plain Class types reach this line, so the element type comes from
            // getComponentType; a length of 0 yields an empty array of that type.
            Class componentType = ((Class) type).getComponentType();
            int length = jsonArray.a();
            Object result = Array.newInstance(componentType, length);
            int i = 0;
            for (; ; ) {
                // value is reset to result on each pass, so when the loop breaks the method
                // returns the filled array.
                value = result;
                if (i >= length) {
                    break;
                }
                value = jsonArray.a(i);
                Array.set(result, i, JsonDecoder.decode(value, componentType));
                i += 1;
            }
        }
        return value;
    }
}
