/*
 * Gives Gson lenient adapters for strings and numbers. For those types, create wraps the next
 * adapter in the chain: JSON null becomes "" or 0, and a number that arrives as a JSON string is
 * parsed from its trimmed text. Every other type gets null, so Gson uses its usual adapter.
 * Writing passes straight through unchanged.
 */
package com.zalvetra.chat.app.utile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets replies with null or blank values parse: a null string reads as "", and a null or blank
 * number as 0.
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        boolean isString = raw == String.class;
        // Counts primitives other than boolean and char, plus Number and its subclasses, as
        // numbers: for example int, Integer, double and BigDecimal.
        boolean isNumber = raw.isPrimitive() && raw != boolean.class && raw != char.class || Number.class.isAssignableFrom(raw);
        if (!isString && !isNumber) {
            return null;
        }
        // Asks for the adapter that comes after this factory, so reading does not loop back into
        // this wrapper.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    // Sending JsonPrimitive(0) through the delegate gives a zero of the right
                    // type, such as 0.0 for double or 0L for long.
                    return isString ? (T) "" : delegate.fromJsonTree(new com.google.gson.JsonPrimitive(0));
                }
                if (isNumber && token == JsonToken.STRING) {
                    String text = in.nextString().trim();
                    // A blank string such as "  " trims to empty and becomes 0, and "12 " becomes
                    // 12; text that is not a number still fails inside the delegate.
                    return delegate.fromJsonTree(new com.google.gson.JsonPrimitive(text.isEmpty() ? "0" : text));
                }
                return delegate.read(in);
            }
        };
    }
}
