/*
 * A request body that sends the string with the application/xml content type. The one-argument
 * form takes HttpClient's charset.
 */
package com.syvaren.sdk;

import java.nio.charset.Charset;

public class XmlRequestBody extends BodyPart {

    public XmlRequestBody(String source) {
        this(source, HttpClient.getInstance().getCharset());
    }

    public XmlRequestBody(String source, Charset charset) {
        super(source, charset, "application/xml");
    }

}
