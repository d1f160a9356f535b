package app.widget

/**
 * A drawable that paints its own shadow (RoundedShadowDrawable).
 */
interface ShadowProvider
