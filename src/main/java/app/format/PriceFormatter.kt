/*
 * Trims and parses the text; text that cannot be parsed becomes zero.
 */
package app.format

import java.math.BigDecimal

/** Shows an amount as yuan with two decimals, e.g. "9.9" -> "¥9.90"; a missing or bad amount shows as "¥0.00". */
object PriceFormatter {
    fun formatPrice(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // HALF_UP rounding turns "2.345" into ¥2.35 and "9.995" into ¥10.00.
        return "¥" + value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
    }
}
