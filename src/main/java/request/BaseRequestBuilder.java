package request;

/**
 * Base of the request builders. CHILD is the concrete builder type, so chained calls keep their
 * type; TranscodeType is the type the request loads.
 */
public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType> {
}
