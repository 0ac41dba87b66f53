/*
 * Resolves an object, usually a ViewModelStoreOwner or an activity, reading source in a way fixed
 * by the integer kind. Some kinds cast source straight to a task or fragment; others expect
 * another DispatchLambda and either invoke it, chaining resolution, or read its source field.
 */
package app.ui.navigation

import androidx.lifecycle.ViewModelStoreOwner
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment
import app.ui.AlertSmsTask
import app.ui.HomeFragmentTask
import app.ui.UserDialogAction
import app.ui.SmsProfilesFragment
import app.ui.fragment.OnboardingNotificationsFragment
import app.ui.fragment.OnboardingOverlayFragment
import app.ui.fragment.OnboardingSmsFragment
import app.ui.fragment.OnboardingDndFragment

class DispatchLambda(val source: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {

        // Each kind fixes the runtime type source must have, and a mismatch throws
        // ClassCastException. Any unlisted kind, such as 12, 20 or 21, takes the else branch.
        return when (kind) {
            // The nullable casts let a null result pass through; kinds 14 and 18 return source
            // itself, null included.
            11 -> (source as HomeFragmentTask).invoke() as ViewModelStoreOwner?
            13 -> (source as DispatchLambda).invoke() as ViewModelStoreOwner?
            14 -> source as SmsProfilesFragment?
            15 -> (source as DispatchLambda).invoke() as ViewModelStoreOwner?
            16 -> (source as AlertSmsTask).fragment.requireActivity()
            17 -> (source as UserDialogAction).invoke() as ViewModelStoreOwner?
            18 -> source as UserGroupsFragment?
            19 -> (source as DispatchLambda).invoke() as ViewModelStoreOwner?
            22 -> (source as OnboardingDndFragment).requireActivity()
            // These branches unwrap the inner lambda's source one level without invoking it, so
            // DispatchLambda(DispatchLambda(fragment, 22), 23) yields fragment.requireActivity().
            23 -> ((source as DispatchLambda).source as OnboardingDndFragment).requireActivity()
            24 -> (source as OnboardingOverlayFragment).requireActivity()
            25 -> ((source as DispatchLambda).source as OnboardingOverlayFragment).requireActivity()
            26 -> (source as OnboardingNotificationsFragment).requireActivity()
            27 -> ((source as DispatchLambda).source as OnboardingNotificationsFragment).requireActivity()
            28 -> (source as OnboardingSmsFragment).requireActivity()
            else -> ((source as DispatchLambda).source as OnboardingSmsFragment).requireActivity()
        }
    }
}
