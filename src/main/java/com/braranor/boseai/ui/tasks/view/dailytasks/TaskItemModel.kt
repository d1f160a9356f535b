/*
 * Daily task row data that counts as done once its count reaches its target, e.g. complete_num 2
 * with times 2; a times of 0 is done at once.
 */
package com.braranor.boseai.ui.tasks.view.dailytasks

/** One daily task row: done complete_num of times, points each, btn_name while not complete. */
data class TaskItemModel(
    val type: Int,
    val title: String?,
    val subtitle: String?,
    val points: Int,
    val times: Int,
    val complete_num: Int,
    val btn_name: String?
) {
    val isComplete: Boolean get() = complete_num >= times
}
