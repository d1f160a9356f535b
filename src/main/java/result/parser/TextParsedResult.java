/*
 * Immutable plain-text barcode result that holds the text and a language tag. Its display form is
 * just the text, without the language.
 */
package result.parser;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>Represents a parsed result that is simply plain text.</p>
 */
public final class TextParsedResult extends ParsedResult {

    public final String text;
    /**
     * Not validated and may be null; it plays no part in getDisplayResult.
     */
    public final String language;

    public TextParsedResult(String text, String language) {
        super(ParsedResultType.TEXT);
        this.text = text;
        this.language = language;
    }

    @Override
    public String getDisplayResult() {
        return text;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

}
