package app.device

import android.content.Context
import android.location.LocationManager

class LocationProviderChecker(private val context: Context) {

    /**
     * allProviders lists every provider on the device, enabled or not, so only presence is
     * checked.
     */
    fun hasGpsProvider(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.allProviders
        return providers.contains(LocationManager.GPS_PROVIDER)
    }
}
