package download;

/**
 * Download callbacks a caller may hand to an ad; kept by the ad for its network's download events.
 */
public interface AdDownloadListener {
}
