/*
 * Matches text that starts with urlto: or URLTO: and splits the rest at the next colon into title
 * and URI; any other text gives null.
 */
package result.parser;

import com.google.zxing.Result;

/**
 * Parses a "URLTO" result of the form urlto:title:uri.
 */
public final class UrlToResultParser extends ResultParser {

    @Override
    public UriParsedResult parse(Result result) {
        String rawText = getMassagedText(result);
        if (!(rawText.startsWith("urlto:") || rawText.startsWith("URLTO:"))) {
            return null;
        }
        int titleEnd = rawText.indexOf(':', 6);
        if (titleEnd < 0) {
            return null;
        }
        String title = titleEnd <= 6 ? null : rawText.substring(6, titleEnd);
        String uri = rawText.substring(titleEnd + 1);
        return new UriParsedResult(uri, title);
    }

}
