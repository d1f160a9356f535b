/*
 * An abstract pull reader of JSON tokens. Each subclass provides peek, array entry and exit,
 * hasNext and nextDouble. JsonReaderOptions holds a fixed, indexed list of key names.
 */
package json;

import java.io.IOException;

/**
 * Reader of animation JSON, one token at a time. peek() gives the next token's kind as a number:
 * 1 the start of an array, 7 a number. JsonReaderOptions are the key names a reader matches
 * against.
 */
public abstract class JsonReader {

    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract double nextDouble() throws IOException;

    /** A fixed list of key names; a key's position in it is its index. */
    public static final class JsonReaderOptions {
        public final String[] strings;

        private JsonReaderOptions(String[] strings) {
            this.strings = strings;
        }

        public static JsonReaderOptions of(String... strings) {
            // Cloning means a later change to the caller's array does not change these options.
            return new JsonReaderOptions(strings.clone());
        }
    }
}
