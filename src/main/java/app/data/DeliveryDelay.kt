package app.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs how many seconds an alert push took to arrive, per push provider. */
fun FirebaseAnalytics.logDeliveryDelay(provider: String, delaySeconds: Long) {
    logEvent("alert_delivery_delay", Bundle().apply {
        putString("provider", provider)
        putLong("delay_seconds", delaySeconds)
    })
}
