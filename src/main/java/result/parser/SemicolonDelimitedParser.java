/*
 * Shortcuts over ResultParser's prefixed-field matchers, with ';' fixed as the field terminator.
 * splitBySemicolon always trims the values it returns, while splitBySemicolonWithFlag lets the
 * caller decide whether to trim.
 */
package result.parser;

/**
 * <p>Base parser for semicolon delimited prefixed fields.</p>
 */
public abstract class SemicolonDelimitedParser extends ResultParser {

    public static String[] splitBySemicolon(String semicolonDelimitedString, String prefix) {
        return ResultParser.matchPrefixedField(semicolonDelimitedString, prefix, ';', true);
    }

    public static String splitBySemicolonWithFlag(String semicolonDelimitedString, String prefix, boolean trim) {
        return ResultParser.matchSinglePrefixedField(semicolonDelimitedString, prefix, ';', trim);
    }

}
