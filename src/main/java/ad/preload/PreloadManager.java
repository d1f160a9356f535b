package ad.preload;

/** Preloads ads into the cache; the image listeners of a preload are made for one manager. */
public class PreloadManager {
}
