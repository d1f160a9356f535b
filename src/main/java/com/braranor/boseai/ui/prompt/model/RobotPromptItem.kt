package com.braranor.boseai.ui.prompt.model

/** type 0: a group header; type 1: a prompt (key shown, value added to the prompt text). */
class RobotPromptItem(val key: String, val value: String, var selected: Boolean, val type: Int)
