package ads.mediation;

/** Download state callbacks a caller may hand to a native ad item. */
public interface DownloadStateListener {
}
