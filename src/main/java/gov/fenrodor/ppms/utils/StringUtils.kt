package gov.fenrodor.ppms.utils

import java.util.Locale

object StringUtils {
    /** A coordinate in decimal degrees with six fraction digits, as stamped on photos. */
    fun format_print_coordinate(coordinate: Double): String = String.format(Locale.US, "%.6f", coordinate)
}
