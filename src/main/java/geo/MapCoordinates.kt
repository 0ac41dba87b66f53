package geo

/**
 * A map area given in an alert SMS as a bounding box of four numbers, "lat1,lon1,lat2,lon2"
 * (commas or semicolons between them).
 */
class MapCoordinates(
    @JvmField val lat1: Double,
    @JvmField val lon1: Double,
    @JvmField val lat2: Double,
    @JvmField val lon2: Double,
) {
    companion object {
        private val BOX = Regex("^\\s*(-?\\d+(?:\\.\\d+)?)\\s*[,;]\\s*(-?\\d+(?:\\.\\d+)?)\\s*[,;]\\s*(-?\\d+(?:\\.\\d+)?)\\s*[,;]\\s*(-?\\d+(?:\\.\\d+)?)\\s*$")

        @JvmStatic
        fun isValid(text: String): Boolean = BOX.matches(text)

        @JvmStatic
        fun parse(text: String): MapCoordinates {
            val (lat1, lon1, lat2, lon2) = BOX.matchEntire(text)!!.destructured
            return MapCoordinates(lat1.toDouble(), lon1.toDouble(), lat2.toDouble(), lon2.toDouble())
        }
    }
}
