/*
 * Exposes ZXing's digit check and prefixed-field scanning to this package's parsers.
 * matchPrefixedField walks the text once and collects each value that follows a prefix, and
 * matchSinglePrefixedField keeps only the first of them.
 */
package result.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of this package's parsers on ZXing's ResultParser, with the prefixed-field helpers that
 * ZXing keeps to its own package.
 */
public abstract class ResultParser extends com.google.zxing.client.result.ResultParser {

    protected static boolean isSubstringOfDigits(CharSequence value, int offset, int length) {
        return com.google.zxing.client.result.ResultParser.isSubstringOfDigits(value, offset, length);
    }

    /**
     * Every value after prefix in rawText, each ended by an unescaped endChar or by the end of the
     * text; null when there is none.
     */
    static String[] matchPrefixedField(String rawText, String prefix, char endChar, boolean trim) {
        List<String> matches = null;
        int i = 0;
        int max = rawText.length();
        while (i < max) {
            i = rawText.indexOf(prefix, i);
            if (i < 0) {
                break;
            }
            i += prefix.length();
            int start = i;
            int end = -1;
            while (end < 0) {
                // With prefix "N:" and end char ';', the text N:Smith\;J;X;N:Doe; gives "Smith\;J"
                // and "Doe", and the backslash stays in the value.
                i = rawText.indexOf(endChar, i);
                if (i < 0) {
                    i = max;
                    end = max;
                } else if (i > start && rawText.charAt(i - 1) == '\\') {
                    // An end char is skipped only when a backslash sits right before it, past the
                    // value's start. An end char directly after the prefix therefore ends an empty
                    // value, even when the prefix itself ends in a backslash.
                    i++;
                } else {
                    end = i;
                }
            }
            String element = rawText.substring(start, end);
            if (trim) {
                element = element.trim();
            }
            // Empty values are dropped, and so are blank ones when trim is set, so two adjacent
            // end chars add nothing.
            if (!element.isEmpty()) {
                if (matches == null) {
                    matches = new ArrayList<>();
                }
                matches.add(element);
            }
            // Scanning resumes after the end char; when end is the text length, the loop stops.
            i = end + 1;
        }
        return matches == null ? null : matches.toArray(new String[0]);
    }

    static String matchSinglePrefixedField(String rawText, String prefix, char endChar, boolean trim) {
        String[] matches = matchPrefixedField(rawText, prefix, endChar, trim);
        return matches == null ? null : matches[0];
    }
}
