/*
 * The nested classes mirror the JSON shape: categories hold groups, and groups hold entries
 * pairing a shown key with a value.
 */
package com.braranor.boseai.ui.prompt.model

/** One category of the asset robot_prompt.json: key (Chinese title), en, and its groups of key/value prompts. */
class PromptCategoryBean(val key: String, val en: String, val value: List<PromptGroup>) {
    class PromptGroup(val key: String, val value: List<PromptEntry>)
    class PromptEntry(val key: String, val value: String)
}
