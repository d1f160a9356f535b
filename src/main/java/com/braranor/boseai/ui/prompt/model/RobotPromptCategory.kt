/*
 * Mutable view state for one category. The fragment rewrites isSelected and count on every change.
 */
package com.braranor.boseai.ui.prompt.model

/** A prompt category tab: its titles, whether shown, how many of its prompts are chosen, and its items. */
class RobotPromptCategory {
    var titleCN: String = ""
    var titleEN: String = ""
    var isSelected: Boolean = false
    var count: Int = 0
    var list: List<RobotPromptItem> = emptyList()
}
