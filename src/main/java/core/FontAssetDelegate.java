package core;

/** Supplies the fonts of an animation in place of its assets folder. */
public interface FontAssetDelegate {
}
