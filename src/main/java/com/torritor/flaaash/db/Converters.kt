package com.torritor.flaaash.db

import androidx.room.TypeConverter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Record dates are stored as ISO-8601 text with their offset, e.g. "2024-03-05T10:15:30+08:00".
 * The text starts with the local year, month and day, so it sorts by time within one offset, and
 * the statistics queries take yyyyMM / yyyyMMdd keys from it with substr.
 */
class Converters {
    /**
     * ISO_OFFSET_DATE_TIME keeps the offset, so a value reads back with the offset it was written
     * with.
     */
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        // Null maps to null both ways; malformed text throws DateTimeParseException.
        return value?.let { formatter.parse(it, OffsetDateTime::from) }
    }

    @TypeConverter
    fun fromOffsetDateTime(date: OffsetDateTime?): String? {
        return date?.format(formatter)
    }
}
