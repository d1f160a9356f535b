/*
 * Barcode result for a URI with a title. The URI is normalized once in the constructor, so both
 * getters and the display form see the cleaned value. The display form joins title and URI through
 * maybeAppend.
 */
package result.parser;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>Represents a parsed result that encodes a URI.</p>
 */
public final class UriParsedResult extends ParsedResult {

    public final String uri;
    public final String title;

    public UriParsedResult(String uri, String title) {
        super(ParsedResultType.URI);
        this.uri = normalizeUri(uri);
        this.title = title;
    }

    // Checks whether the text after the colon, up to the next '/', is a port number
    public static boolean isPortNumber(String possiblePort, int index) {
        // Moves past the colon itself. For example, 'host:8080/x' with index 4 checks '8080'.
        index++;
        int slash = possiblePort.indexOf('/', index);
        if (slash < 0) {
            slash = possiblePort.length();
        }
        return ResultParser.isSubstringOfDigits(possiblePort, index, slash - index);
    }

    public static String normalizeUri(String rawUri) {
        rawUri = rawUri.trim();
        int index = rawUri.indexOf(':');
        return (index < 0 || isPortNumber(rawUri, index)) ? "http://" + rawUri : rawUri;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        ParsedResult.maybeAppend(title, result);
        ParsedResult.maybeAppend(uri, result);
        return result.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    @Deprecated
    public boolean isPossiblyMaliciousUri() {
        return UriValidator.isPossiblyMaliciousUri(uri);
    }

}
