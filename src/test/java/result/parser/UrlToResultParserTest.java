package result.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;

public class UrlToResultParserTest {

    private static UriParsedResult parse(String text) {
        return new UrlToResultParser().parse(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void urltoGivesTitleAndUriAndAddsSchemeBeforeAPort() {
        UriParsedResult result = parse("URLTO:Home:example.com:8080/a");
        assertEquals("Home", result.getTitle());
        assertEquals("http://example.com:8080/a", result.getUri());
    }

    @Test
    public void emptyTitleIsNullAndOtherTextIsNotParsed() {
        assertNull(parse("urlto::https://example.com").getTitle());
        assertNull(parse("Urlto:x:https://example.com"));
    }
}
