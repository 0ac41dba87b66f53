package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.alerts.BitmapImage
import app.alerts.ResourceImage
import app.boot.BootEntry
import app.device.AppModule
import dagger.hilt.android.EntryPointAccessors
import androidx.preference.PreferenceManager
import app.email.AlertItem
import app.history.HistoryListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * getView inflates its own row layout, so the resource id given to ArrayAdapter is not used for
 * these rows.
 */
class HistoryAdapter(context: Context, list: ArrayList<AlertItem>, val listener: HistoryListener) : ArrayAdapter<AlertItem>(context, 2131296897, list) {
    /**
     * This holds the unitIds of highlighted rows; getView checks each row's item against it.
     */
    @JvmField var selectedIds: ArrayList<Long> = arrayListOf()
    /**
     * One formatter is shared by all rows and is built once in init.
     */
    val LocationSetupRequest: SimpleDateFormat

    /**
     * Overrides the default getItemId() method to return the unique ID of an item.
     *
     * Parameters:
     *     - position: Int | The position of the item in the list.
     *
     * Returns:
     *     - Long | The unique ID of the item.
     */
    override fun getItemId(position: Int): Long {
        // Get the item at the given position.
        val item = getItem(position)
        // The id is the item's unitId, so it follows the item rather than its position. A null
        // item falls back to ArrayAdapter's default id.
        return if (item != null) {
            // Return the unique ID of the item.
            item.unitId
        } else {
            // Return the default ID of the item.
            super.getItemId(position)
        }
    }

    /**
     * Overrides the default getView() method to return a view for an item.
     *
     * Parameters:
     *     - position: Int | The position of the item in the list.
     *     - convertView: View? | The view to be recycled.
     *     - parent: ViewGroup | The parent view group.
     *
     * Returns:
     *     - View | The view for an item.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflate the row layout if it does not exist.
        val originalView = convertView ?: run {
            // A new row is inflated only when there is no recycled view. Every field below is set
            // on every bind so a recycled row shows no stale values; for a null item the view is
            // returned unchanged.
            LayoutInflater.from(context).inflate(2131493052, parent, false)
        }

        // Get the item at the given position.
        val item = getItem(position)

        // The background is a fixed highlight color for rows whose unitId is in ListenerToActions,
        // and transparent otherwise, so a recycled row drops an old highlight.
        if (item != null) {
            // Set the background color of the row.
            originalView.setBackgroundColor(if (selectedIds.contains(item.unitId)) Color.GRAY else Color.TRANSPARENT)

            // Get the views from the layout.
            val imageView = originalView.findViewById<ImageView>(2131296520)!!
            val textView1 = originalView.findViewById<TextView>(2131296524)!!
            val textView2 = originalView.findViewById<TextView>(2131296516)!!
            val textView3 = originalView.findViewById<TextView>(2131296525)!!
            val textView4 = originalView.findViewById<TextView>(2131296513)!!

            // Set the image for the item.
            if (item.image is BitmapImage) {
                imageView.setImageBitmap((item.image as BitmapImage).bitmap)
            } else if (item.image is ResourceImage) {
                // A ResourceImage with a null resId falls back to the same default icon as an
                // unknown image type.
                imageView.setImageResource((item.image as ResourceImage).resId ?: 2131230973)
            } else {
                imageView.setImageResource(2131230973)
            }

            // Set the datetime for the item.
            textView2.text = LocationSetupRequest.format(item.time)

            // Set the title for the item.
            textView3.text = item.title

            // Set the text for the item.
            textView1.text = item.text

            // Set the location for the item.
            if (item.location != null) {
                // Only a null location hides the field; a non-null location is shown as it is.
                textView4.visibility = View.VISIBLE
                textView4.text = item.location
            } else {
                textView4.visibility = View.GONE
            }

            // Get the nav map view from the layout.
            val textView5 = originalView.findViewById<TextView>(2131296998)!!

            // Set the click listener for the nav map view.
            if (item.latitude != null && item.longitude != null) {
                // The map link appears only when both coordinates are non-null. Its listener
                // receives them as doubles together with the item.
                val latitude = item.latitude.toDouble()
                val longitude = item.longitude.toDouble()
                textView5.setOnClickListener(LocationClickListener(this, latitude, longitude, item))
                textView5.visibility = View.VISIBLE
            } else {
                textView5.visibility = View.GONE
            }

            // Get the icon from the layout.
            val imageView2 = originalView.findViewById<ImageView>(2131296410)!!

            // Set the correct reply icon depending on the reply status.
            if (item.answer == 1) {
                // The icon depends on the answer: 1 and 0 each have their own icon, and any other
                // value gets a third. The icon shows only when the "sms_answer" preference is
                // true, and false is used when it is unset.
                imageView2.setImageResource(2131230972)
            } else if (item.answer == 0) {
                imageView2.setImageResource(2131230938)
            } else {
                imageView2.setImageResource(2131230959)
            }

            // Show the icon if the setting is on.
            imageView2.visibility = if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sms_answer", false)) View.VISIBLE else View.GONE
        }

        // Return the view.
        return originalView
    }

    /**
     * This runs after the property initializers. It calls createActionsManager for its effect,
     * replaces the highlight list with a new empty one, and builds the row formatter.
     */
    init {
        (EntryPointAccessors.fromApplication(context.applicationContext, BootEntry::class.java) as AppModule).createActionsManager()
        selectedIds = ArrayList()
        // The pattern produces a zero-padded day.month.year followed by a 24-hour time, for
        // example "21:05:03" for the time part.
        LocationSetupRequest = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    }
}
