/*
 * Wraps each case-insensitive match in a blue HTML font tag.
 */
package com.braranor.boseai.ui.prompt

object HighlightHelper {
    fun highlight(data: String, text: String): String {
        // The inserted text is data, so highlight("cat", "Cat") gives "cat" inside the tag.
        return text.replace(data, "<font color=\"#006FFF\">$data</font>", true);
    }
}
