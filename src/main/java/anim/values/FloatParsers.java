/*
 * One static reader that takes its float from the current JSON value and leaves the reader
 * positioned just past that value.
 */
package anim.values;

import java.io.IOException;

import json.JsonReader;

/** Reads one float where the JSON may hold a number or an array of numbers. */
public final class FloatParsers {

    /** A number is read as is; of an array, the first number is taken and the rest are read past. */
    public static float readFloat(JsonReader reader) throws IOException {
        // Token 7 is read straight as a double, token 1 is opened with beginArray, and any other
        // token throws.
        int token = reader.peek();
        if (token == 7) {
            return (float) reader.nextDouble();
        }
        if (token == 1) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            // The later numbers are read and dropped so that endArray finds the array finished.
            // For example, [2, 5, 9] gives 2.
            while (reader.hasNext()) {
                reader.nextDouble();
            }
            reader.endArray();
            return value;
        }
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
}
