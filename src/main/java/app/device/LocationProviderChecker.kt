/*
 * Checks whether the device knows a GPS location provider and, as a Hilt component supplier,
 * builds an AppModule from the held context.
 */
package app.device

import android.content.Context
import android.location.LocationManager
import app.account.sync.ContextModule
import app.common.ExceptionMapper
import app.modules.StorageModule
import app.serialization.Converters
import dagger.hilt.android.internal.managers.ComponentSupplier

class LocationProviderChecker(private val context: Context, private val kind: Int) : ComponentSupplier {

    fun hasGpsProvider(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // allProviders lists providers whether or not they are enabled, so a true result does not
        // mean GPS is switched on.
        val providers = locationManager.allProviders
        return providers.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * Kind 0 supplies the application's component: one AppModule over the application and the
     * component's modules.
     */
    override fun get(): Any {
        return AppModule(ContextModule(context as BaseApplication), Converters(), StorageModule(), ExceptionMapper(0))
    }
}
