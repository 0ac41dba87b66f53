package app.locale

import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.N)
object LocaleHelper {
    /** Called before a locale list is built; the platform needs nothing prepared. */
    @JvmStatic
    fun prepareLocales() {
    }

    /** The locales in order of preference. */
    @JvmStatic
    fun toLocaleList(locales: Array<Locale>): LocaleList = LocaleList(*locales)
}
