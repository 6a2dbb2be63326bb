package unnamed

import java.time.LocalDate
import java.time.OffsetDateTime

/** Whether the date falls in the current year of the device's clock. */
fun OffsetDateTime.isThisYear(): Boolean = year == LocalDate.now().year
