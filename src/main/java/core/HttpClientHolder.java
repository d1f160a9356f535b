package core;

/** Supplies the images of an animation in place of its assets folder. */
public interface HttpClientHolder {
}
