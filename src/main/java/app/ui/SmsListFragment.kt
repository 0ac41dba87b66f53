/*
 * Fragment that lists the non-empty SMS profile groups. It reloads them whenever its view is
 * created, shows them through a multi-mode adapter and attaches a profile click listener built
 * from the fragment itself.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.alerts2.SmsProfileManager
import app.email.AlertSmsProfileGroupEntity
import app.ui.adapter.MultiModeArrayAdapter
import app.ui.handlers.ProfileItemClickListener
import com.gallevio.firehouse.R

class SmsListFragment(val clickListener: (AlertSmsProfileGroupEntity) -> Unit) : AnalyticsBaseFragment() {

    var listView: ListView? = null

    var entries: ArrayList<AlertSmsProfileGroupEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sms_profile_list_view_layout, container, false)
        // Casting to a non-null ListView throws if the layout lacks this view, so once this line
        // passes, listView is set.
        listView = view.findViewById<View>(R.id.list_view_sms_categories) as ListView
        // The groups are reloaded each time the view is created, and the same list backs both the
        // adapter and entries.
        entries = SmsProfileManager.loadNonEmptyProfiles(requireContext())
        with(MultiModeArrayAdapter(context, entries)) {
            listView?.adapter = this
        }
        listView?.onItemClickListener = ProfileItemClickListener(this, 2)
        return view
    }
}
