package json;

/** Reader of animation JSON; JsonReaderOptions are the key names a reader matches against. */
public abstract class JsonReader {

    /** A fixed list of key names; a key's position in it is its index. */
    public static final class JsonReaderOptions {
        public final String[] strings;

        private JsonReaderOptions(String[] strings) {
            this.strings = strings;
        }

        public static JsonReaderOptions of(String... strings) {
            return new JsonReaderOptions(strings.clone());
        }
    }
}
