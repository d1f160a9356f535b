/*
 * Concrete final builder that sets the self type to itself.
 */
package request;

public final class RequestBuilder<TranscodeType> extends BaseRequestBuilder<RequestBuilder<TranscodeType>,TranscodeType> {
}
