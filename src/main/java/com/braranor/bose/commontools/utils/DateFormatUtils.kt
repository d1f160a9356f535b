/*
 * Converts between date strings, Calendar values and year-month-day numbers with SimpleDateFormat
 * patterns, and exposes common patterns as constants. The string methods return "" for blank
 * input, and the two conversion methods also return "" when parsing fails. Each call builds its
 * own formatter. Months cross the API as 1 to 12 and are shifted to Calendar's zero-based months
 * inside.
 */
package com.braranor.bose.commontools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatUtils {
    
    // 常用日期格式常量
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_TIME_MINUTE_FORMAT = "yyyy-MM-dd HH:mm"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT_CHINESE = "yyyy年MM月dd日"
    
    /**
     * 格式化日期字符串
     * @param dateString 原始日期字符串
     * @param dateFormat 日期格式
     * @return 格式化后的日期字符串
     */
    fun formatDate(dateString: String, dateFormat: String): String {
        // Parses and re-formats with the same pattern, so the output is the input normalized to
        // that pattern. Nothing is caught here, so text that does not match reaches the caller as
        // a ParseException.
        return if (dateString.isNotBlank()) {
            val outputFormat = SimpleDateFormat(dateFormat)
            val date = outputFormat.parse(dateString) ?: return ""
            outputFormat.format(date)
        } else {
            ""
        }
    }

    /**
     * 将日期字符串格式化为中文
     * @param dateString 原始日期字符串
     * @return 中文格式的日期字符串
     */
    fun formatDateToChinese(dateString: String): String {
        return if (dateString.isNotBlank()) {
            try {
                val inputFormat = SimpleDateFormat(DATE_FORMAT)
                // The input must match DATE_FORMAT; anything else throws and the catch turns it
                // into "".
                val date = inputFormat.parse(dateString)?: return ""

                val outputFormat = SimpleDateFormat(DATE_FORMAT_CHINESE)
                outputFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 将日期字符串从一种格式转换为另一种格式
     * @param dateString 原始日期字符串
     * @param oldFormat 原始日期格式
     * @param newFormat 目标日期格式
     * @return 转换后的日期字符串
     */
    fun convertDateFormat(dateString: String, oldFormat: String, newFormat: String): String {
        return if (dateString.isNotBlank()) {
            try {
                val inputFormat = SimpleDateFormat(oldFormat)
                val date = inputFormat.parse(dateString)?: return ""

                val outputFormat = SimpleDateFormat(newFormat)
                outputFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 格式化指定日期
     * @param year 年
     * @param month 月 (1-12)
     * @param day 日
     * @param dateFormat 格式
     * @return 格式化后的日期字符串
     */
    fun formatDateFromParts(year: Int, month: Int, day: Int, dateFormat: String): String {
        // set keeps the current time of day from getInstance, and the lenient default calendar
        // rolls an out-of-range day forward, so month 2 with day 30 lands in March.
        val calendar = Calendar.getInstance().apply {
            set(year, month - 1, day)
        }
        val dateFormatter = SimpleDateFormat(dateFormat)
        return dateFormatter.format(calendar.time)
    }

    /**
     * 获取当前日期
     * @return 包含年月日的Triple
     */
    fun getCurrentDate(): Triple<Int, Int, Int> {
        val currentDate = Date()
        val calendar = Calendar.getInstance().apply {
            time = currentDate
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that
        // formatDateFromParts and getDaysInMonth take.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Triple(year, month, day)
    }

    /**
     * 获取指定月份的天数
     * @param year 年
     * @param month 月 (1-12)
     * @return 天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
        // For month 2 the calendar gets index 1, February, so the result is 29 or 28 depending on
        // whether the year is a leap year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取当前时间
     * @param dateFormat 格式
     * @return 时间
     */
   fun getCurrentTimeFormatted(dateFormat: String): String {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        return simpleDateFormat.format(Date())
    }
}
