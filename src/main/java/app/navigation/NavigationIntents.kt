package app.navigation

import android.content.Intent
import android.net.Uri

/*
 * Intents that start turn-by-turn navigation to a point in one navigation app each. The alert
 * screen uses the first one an installed app resolves.
 */

fun googleMaps(latitude: Double, longitude: Double): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
        .setPackage("com.google.android.apps.maps")

fun waze(latitude: Double, longitude: Double): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?ll=$latitude,$longitude&navigate=yes"))
        .setPackage("com.waze")

fun sygic(latitude: Double, longitude: Double): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("com.sygic.aura://coordinate|$longitude|$latitude|drive"))
        .setPackage("com.sygic.aura")

fun osmAnd(latitude: Double, longitude: Double): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("osmand.navigation:q=$latitude,$longitude"))
        .setPackage("net.osmand")
