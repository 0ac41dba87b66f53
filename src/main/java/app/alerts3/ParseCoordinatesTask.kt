/*
 * Finds coordinates in the current SMS's plain text and sets them as the alert's location. All
 * matches of the owner's coordinatesPattern are gathered and the shortest is kept; its letters are
 * stripped and the rest is split on whitespace into two parts, read as decimal degrees or as
 * degrees, minutes and seconds. When no Coordinates come out, the matched text goes to
 * resolveLocation. If that gives null, or nothing matched, the SMS's extracted location text is
 * resolved instead, provided the alert has an smsId.
 */
package app.alerts3

import app.email.Coordinates
import java.util.ArrayList
import java.util.regex.Pattern

internal suspend fun ParseCoordinatesTask(owner: AlertViewModel2) {
    val smsProfile = owner.currentLocation ?: return
    val messageText = smsProfile.plainText ?: return

    val regex = owner.coordinatesPattern
    val matcher = Pattern.compile(regex, Pattern.UNIX_LINES or Pattern.MULTILINE).matcher(messageText)
    val matched = ArrayList<String>()
    while (matcher.find()) {
        matched.add(matcher.group())
    }

    val coordinatePart: String? = if (matched.isNotEmpty()) {
        if (matched.size > 1) {
            // Sorted by ascending length, so first() below is the shortest match.
            matched.sortWith(Comparator { s1, s2 -> s1.length.compareTo(s2.length) })
        }
        val first = matched.first()
        if (first.isNotEmpty()) {
            // Each ? becomes a degree sign so the split further down can use it.
            first.replace("?", "°").trim().toString()
        } else {
            null
        }
    } else {
        null
    }

    if (coordinatePart != null) {
        val coordinateDigitsOnly = buildString {
            for (char in coordinatePart) {
                if (!Character.isLetter(char)) {
                    append(char)
                }
            }
        }

        val coordinateTrimmed = coordinateDigitsOnly.trim().toString()
        // E.g. "47.5 8.25" gives two numbers; any count of parts but two yields null.
        val coordinates = Pattern.compile("\\s+").split(coordinateTrimmed).toList()
        // Decimal degrees first, then degrees, minutes and seconds
        val coordinateItem = if (coordinates.size == 2) {
            val parsedLatitude = coordinates[0].toDoubleOrNull()
            val parsedLongitude = coordinates[1].toDoubleOrNull()
            if (parsedLatitude != null && parsedLongitude != null) {
                Coordinates(parsedLatitude, parsedLongitude)
            } else {
                val latitudeParts = coordinates[0].split("°", "'", "''")
                val longitudeParts = coordinates[1].split("°", "'", "''")
                if (latitudeParts.size == 3 && longitudeParts.size == 3) {
                    // E.g. "47°30'36" splits into 47, 30 and 36, giving 47 + 0.5 + 0.01 = 47.51.
                    val latitude = latitudeParts[0].toDouble() + latitudeParts[1].toDouble() / 60.0 + latitudeParts[2].toDouble() / 3600.0
                    val longitude = longitudeParts[0].toDouble() + longitudeParts[1].toDouble() / 60.0 + longitudeParts[2].toDouble() / 3600.0
                    Coordinates(latitude, longitude)
                } else {
                    null
                }
            }
        } else {
            null
        }

        if (coordinateItem != null) return owner.updateLocation(coordinateItem, false)
        val parsedFromAlternate = owner.resolveLocation(coordinatePart)
        if (parsedFromAlternate != null) return
    }

    // Fall back to the location text extracted from the alert
    val currentAlert = owner.alert
    if (currentAlert != null) {
        val smsId = currentAlert.smsId
        if (smsId != null) {
            // An empty location string counts as none.
            val extracted = owner.currentLocation?.location?.ifEmpty { null }
            if (extracted != null) {
                owner.resolveLocation(extracted)
            }
        }
    }
}
