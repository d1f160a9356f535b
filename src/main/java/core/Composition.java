/*
 * Holds a frame range and derives its length.
 */
package core;

/** An animation's frame range: from startFrame to endFrame. */
public class Composition {
    public float startFrame;
    public float endFrame;

    /**
     * Example: 10 to 70 gives 60; reversed bounds give a negative value.
     */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
