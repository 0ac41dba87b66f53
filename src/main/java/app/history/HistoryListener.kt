package app.history

/**
 * Called when a history row's map link is tapped, with the alert's coordinates and place text.
 */
fun interface HistoryListener {
    fun invoke(latitude: Double, longitude: Double, location: String?)
}
