/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.braranor.boseai.ui.toolbox.face;

public final class FaceTemplateStubB {
}
