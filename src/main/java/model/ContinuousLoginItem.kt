package model

/** One day of the 7-day login reward row. */
data class ContinuousLoginItem(val title: String?, val points: Int, val isReceived: Boolean)
