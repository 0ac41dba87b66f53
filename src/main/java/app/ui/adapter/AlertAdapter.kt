/*
 * Shows a list of alerts in a RecyclerView, with one row layout per alert kind. getItemViewType
 * takes each item's own view type, and onCreateViewHolder uses it to pick a layout: 0 builds an
 * AlertContextViewHolder, 1 builds a SummaryViewHolder, and any other value builds an
 * ItemViewHolder. onBindViewHolder then chooses its branch by holder class and casts the item to
 * AlertSms, AlertEmail or AlertPhoneCall, so each item's getViewType must match its model class or
 * the cast throws. Button clicks go to the constructor callbacks through listener objects, each
 * tagged with an integer code.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallevio.firehouse.ui.activities.AlertEventActivity
import app.binding.AlertSummaryItemBinding
import app.binding.AlertCallItemBinding
import app.binding.AlertSmsItemBinding
import app.ui.diff.ItemDiffCallback
import app.email.AlertEmail
import app.email.AlertPhoneCall
import app.email.AlertSms
import app.email.SmsProfileStyle
import app.instant.StringUtils
import app.listeners.ClickDispatcher
import app.style.TextStyles
import app.ui.handlers.AlertEventActionSupplier
import app.ui.handlers.AlertEventHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The five constructor values are kept for the adapter's lifetime. activity serves as the inflater
 * context, the nested list's context and the SMS holder's context. The four callbacks are wrapped
 * in new listener objects on every bind.
 */
class AlertAdapter(
    val activity: AlertEventActivity,
    val onActionClick: AlertEventHandler,
    val onNavigateClick: AlertEventActionSupplier,
    val onShowMapClick: AlertEventActionSupplier,
    val onDialNumberClick: AlertEventActionSupplier
) : ListAdapter<AlertType, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {
    /**
     * Returns the view type for the item at the given position. The view type is used to determine which layout to use.
     *
     * Parameters:
     *   position: Int | The position of the item in the list.
     *
     * Returns:
     *   Int: The view type for the item.
     */
    override fun getItemViewType(position: Int): Int {
        // Get the item at the given position.
        val item = getItem(position)
        // Get the view type for the item.
        return item.getViewType()
    }

    /**
     * Each branch sets visibility in both directions and replaces listeners on every call, because
     * RecyclerView reuses holders. Without that, a recycled row could keep buttons or handlers
     * from the alert it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SummaryViewHolder -> {
                // A summary holder only comes from view type 1, so this cast holds only while
                // AlertEmail items report 1. An item of another class that reports 1 throws
                // ClassCastException here.
                val content = getItem(position) as AlertEmail

                val binding = holder.binding

                binding.contentText.text = content.rawContent

                // A new LinearLayoutManager is created and attached on every bind of this row,
                // replacing whatever manager the recycled nested list had before.
                val layoutManager = LinearLayoutManager(activity)
                val alertRecyclerView = binding.recyclerView

                alertRecyclerView.layoutManager = layoutManager

                alertRecyclerView.setHasFixedSize(true)

                val showLocationButton = content.showLocationButton

                // The navigate button and the map button share the one showLocationButton flag, so
                // they are always shown or hidden together.
                binding.navigateButton.visibility = if (showLocationButton) View.VISIBLE else View.GONE

                binding.mapButton.visibility = if (showLocationButton) View.VISIBLE else View.GONE

                val callerNumber = content.callerNumber
                // The only test is for null, so an empty callerNumber string still shows the dial
                // button.
                binding.dialButton.visibility = if (callerNumber != null) View.VISIBLE else View.GONE

                val showCameraButton = content.showCameraButton
                if (showCameraButton) {
                    binding.secondaryActionButton.visibility = View.VISIBLE
                    binding.primaryActionButton.visibility = View.VISIBLE
                    // Codes 0 and 1 go to onActionClick here. The phone-call branch gives the same
                    // handler 2 and 3, so the code, not the handler, tells the two row kinds
                    // apart.
                    binding.primaryActionButton.setOnClickListener(ActionClickListener(onActionClick, 0))
                    binding.secondaryActionButton.setOnClickListener(ActionClickListener(onActionClick, 1))
                } else {
                    binding.secondaryActionButton.visibility = View.GONE
                    binding.primaryActionButton.visibility = View.GONE
                }

                // These three listeners are attached even when their buttons are GONE. Each wraps
                // a different callback with its own code: 10 navigate, 11 map, 12 dial.
                binding.navigateButton.setOnClickListener(
                    ClickDispatcher(onNavigateClick, 10))
                binding.mapButton.setOnClickListener(
                    ClickDispatcher(onShowMapClick, 11))
                binding.dialButton.setOnClickListener(
                    ClickDispatcher(onDialNumberClick, 12))

                // Each bind builds a fresh AlertItemsAdapter and installs it, so no state from the
                // recycled row's inner list is carried over.
                val alertItemsAdapter = AlertItemsAdapter(activity)
                alertRecyclerView.adapter = alertItemsAdapter
                val data = content.data
                // data can be null here. ListAdapter.submitList(null) leaves the inner list empty,
                // which matches the empty case handled below.
                alertItemsAdapter.submitList(data)

                val fabEmpty = binding.listButton
                // The list button and contentText are exclusive. For example, a null or empty data
                // list hides the list button and shows contentText holding rawContent. A list of
                // three items shows the button and hides the text.
                if (data != null && data.isNotEmpty()) {
                    fabEmpty.visibility = View.VISIBLE

                    val alertEmpty = binding.contentText
                    alertEmpty.visibility = View.GONE
                } else {
                    fabEmpty.visibility = View.GONE

                    val alertEmpty = binding.contentText
                    alertEmpty.visibility = View.VISIBLE
                }

                // This dispatcher receives the holder itself, not one of the constructor
                // callbacks, with code 9.
                fabEmpty.setOnClickListener(
                    ClickDispatcher(holder, 9))
            }
            is AlertContextViewHolder -> {
                // Reached only for holders created for view type 0, so AlertSms items must report
                // 0.
                val content = getItem(position) as AlertSms
                val listener = onActionClick

                val binding = holder.item

                // Because of erasure, this cast checks only that the value is a List. An element
                // of another type would pass here and fail when the loop reads it.
                @Suppress("UNCHECKED_CAST")
                val smsProfileStyle = content.smsProfileStyle as List<SmsProfileStyle>
                for (style in smsProfileStyle) {
                    // componentId values 1 to 6 pick the date, type, subtype, location, other and
                    // technics views. Any other id is skipped. Styles run in list order, and a
                    // repeated id calls applyStyle on the same view again.
                    when (style.componentId) {
                        1 -> TextStyles.applyStyle(
                            binding.dateText,
                            style
                        )

                        2 -> TextStyles.applyStyle(
                            binding.typeText,
                            style
                        )

                        3 -> TextStyles.applyStyle(
                            binding.subTypeText,
                            style
                        )

                        4 -> TextStyles.applyStyle(
                            binding.locationText,
                            style
                        )

                        5 -> TextStyles.applyStyle(
                            binding.otherText,
                            style
                        )

                        6 -> TextStyles.applyStyle(
                            binding.technicsText,
                            style
                        )

                    }
                }

                val technics: String = content.technics
                // Each text view is hidden when its string is empty and shown otherwise. The text
                // itself is still assigned further down, so hidden views hold an empty string.
                binding.technicsText.visibility = if (technics.length > 0) View.VISIBLE else View.GONE
                val type: String = content.type
                binding.typeText.visibility = if (type.length > 0) View.VISIBLE else View.GONE
                val subType: String = content.subType
                binding.subTypeText.visibility = if (subType.length > 0) View.VISIBLE else View.GONE
                val location: String = content.location
                binding.locationText.visibility = if (location.length > 0) View.VISIBLE else View.GONE
                val other: String = content.other
                binding.otherText.visibility = if (other.length > 0) View.VISIBLE else View.GONE
                // ChoiceClickListener codes in this branch run from 0 to 5: 0 and 1 camera, 2 save
                // location, 3 and 4 the answer buttons, 5 navigate. All of them go to
                // onActionClick.
                if (content.showNavigationButton) {
                    binding.navigateButton.let {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(ChoiceClickListener(listener, 5))
                    }
                } else {
                    binding.navigateButton.visibility = View.GONE
                }

                if (content.showCameraButton) {
                    binding.secondaryActionButton.visibility = View.VISIBLE
                    // Only the primary button is made visible inside apply. The secondary one was
                    // set on the line above, so both still switch together.
                    binding.primaryActionButton.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ChoiceClickListener(listener, 0))
                    }
                    binding.secondaryActionButton.setOnClickListener(
                        ChoiceClickListener(
                            listener,
                            1
                        )
                    )
                } else {
                    binding.secondaryActionButton.visibility = View.GONE
                    binding.primaryActionButton.visibility = View.GONE
                }

                if (content.showSaveLocationButton) {
                    binding.saveLocationButton.let {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener(ChoiceClickListener(listener, 2))
                    }
                } else {
                    binding.saveLocationButton.visibility = View.GONE
                }

                // Only the enclosing layout's visibility follows showAnswerButtons. The two answer
                // listeners below are attached either way.
                binding.answerButtonsLayout.visibility = if (content.showAnswerButtons) View.VISIBLE else View.GONE

                binding.firstAnswerButton.setOnClickListener(ChoiceClickListener(listener, 3))
                binding.secondAnswerButton.setOnClickListener(ChoiceClickListener(listener, 4))


                val root = binding.rootLayout
                // The background is set on every bind, so a recycled row never keeps the previous
                // alert's color.
                root.setBackgroundColor(content.backgroundColor)

                // Get the date from the content
                val date: Date = content.datetime
                // Format the date to the desired output
                val outputFormatDate: String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                // Two formatters built with the device locale split one Date into a day.month.year
                // part and a 24-hour time part. These become the first and second format arguments
                // of the resource string shown in dateText.
                val outputFormatTime: String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
                // Get the string from the resources
                val dateTime: String = holder.context.getString(2131951767, outputFormatDate, outputFormatTime)
                // Set the text of the date and time view
                binding.dateText.text = dateTime
                // Set the text of the type view
                binding.typeText.text = type
                // Set the text of the subtype view
                binding.subTypeText.text = subType
                // Set the text of the other view
                binding.otherText.text = other
                // Set the text of the location view
                binding.locationText.text = location
                // Set the text of the technics view
                binding.technicsText.text = technics
            }
            is ItemViewHolder -> {
                // Any view type other than 0 or 1 ends up here, so every item class reporting such
                // a type must be an AlertPhoneCall. Only the two camera buttons of this row are
                // bound.
                val content = getItem(position) as AlertPhoneCall

                if (content.showCameraButton) {
                    val binding = holder.binding
                    binding.secondaryActionButton.visibility = View.VISIBLE
                    binding.primaryActionButton.visibility = View.VISIBLE
                    // Codes 2 and 3 to the same onActionClick handler that the summary row feeds
                    // with 0 and 1.
                    binding.primaryActionButton.setOnClickListener(ActionClickListener(onActionClick, 2))
                    binding.secondaryActionButton.setOnClickListener(ActionClickListener(onActionClick, 3))
                } else {
                    holder.binding.secondaryActionButton.visibility = View.GONE
                    holder.binding.primaryActionButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot false, since RecyclerView attaches the row itself.
     * The first two branches look up every child by id and fail fast when one is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView: View

        // View type 0 is the SMS row. Its views feed an AlertSmsItemBinding and an
        // AlertContextViewHolder, which also keeps activity for string lookups when binding.
        if (viewType == 0) {
            rootView = LayoutInflater.from(activity).inflate(2131493072, parent, false)
            // Each lookup is cast to a nullable type, so a missing id yields null and is reported
            // below. A view of the wrong class throws ClassCastException at the cast instead.
            val itemInformationLayout = StringUtils.findChildViewById(rootView, 2131296354) as LinearLayout?
            val dateText = StringUtils.findChildViewById(rootView, 2131296516) as AppCompatTextView?
            val subTypeText = StringUtils.findChildViewById(rootView, 2131296517) as AppCompatTextView?
            val locationText = StringUtils.findChildViewById(rootView, 2131296521) as AppCompatTextView?
            val typeText = StringUtils.findChildViewById(rootView, 2131296522) as AppCompatTextView?
            val technicsText = StringUtils.findChildViewById(rootView, 2131296523) as AppCompatTextView?
            val otherText = StringUtils.findChildViewById(rootView, 2131296526) as AppCompatTextView?
            val fabNavigate = StringUtils.findChildViewById(rootView, 2131296530) as FloatingActionButton?
            val fabCamera1 = StringUtils.findChildViewById(rootView, 2131296531) as FloatingActionButton?
            val fabCamera2 = StringUtils.findChildViewById(rootView, 2131296532) as FloatingActionButton?
            val fabSaveLocation = StringUtils.findChildViewById(rootView, 2131296534) as FloatingActionButton?

            val answerButtonsLayout = StringUtils.findChildViewById(rootView, 2131296627) as ConstraintLayout?
            val yesButton = StringUtils.findChildViewById(rootView, 2131296726) as MaterialButton?
            val noButton = StringUtils.findChildViewById(rootView, 2131296780) as MaterialButton?

            val finalItemInformationLayout =
                itemInformationLayout ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296354)}")
            // Checks run in this fixed order, so when several views are missing only the first one
            // is named in the NullPointerException, by its resource name.
            val finalDateText =
                dateText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296516)}")
            val finalSubTypeText =
                subTypeText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296517)}")
            val finalLocationText =
                locationText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296521)}")
            val finalTypeText =
                typeText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296522)}")
            val finalTechnicsText =
                technicsText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296523)}")
            val finalOtherText =
                otherText ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296526)}")
            val finalFabNavigate =
                fabNavigate ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296530)}")
            val finalFabCamera1 =
                fabCamera1 ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296531)}")
            val finalFabCamera2 =
                fabCamera2 ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296532)}")
            val finalFabSaveLocation =
                fabSaveLocation ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296534)}")

            // The elvis result is thrown away, but because the throw ends the branch, the compiler
            // treats answerButtonsLayout as non-null afterwards. That lets it go straight into the
            // binding.
            answerButtonsLayout
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296627)}")
            val finalYesButton =
                yesButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296726)}")
            val finalNoButton =
                noButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296780)}")

            // The inflated root must be a ConstraintLayout or this cast throws. It is passed to
            // the binding twice, as the first argument and as the last.
            val root = rootView as ConstraintLayout
            // The argument order must match the AlertSmsItemBinding constructor. Fields such as
            // dateText and navigateButton, read in onBindViewHolder, get their views purely by
            // position.
            val binding = AlertSmsItemBinding(
                root,
                answerButtonsLayout,
                finalDateText,
                finalSubTypeText,
                finalLocationText,
                finalTypeText,
                finalTechnicsText,
                finalOtherText,
                finalFabNavigate,
                finalFabCamera1,
                finalFabCamera2,
                finalFabSaveLocation,
                finalYesButton,
                finalNoButton,
                root
            )
            return AlertContextViewHolder(activity, binding)
        } else if (viewType == 1) {
            // View type 1 is the summary row. Its views are assigned as properties onto an empty
            // AlertSummaryItemBinding instead of passed to a constructor.
            rootView = LayoutInflater.from(activity).inflate(2131493070, parent, false)
            val barrier = StringUtils.findChildViewById(rootView, 2131296383) as Barrier?
            val emailButton = StringUtils.findChildViewById(rootView, 2131296384) as MaterialButton?
            val answerButton = StringUtils.findChildViewById(rootView, 2131296398) as MaterialButton?
            val navigateButton = StringUtils.findChildViewById(rootView, 2131296530) as FloatingActionButton?
            val primaryActionButton = StringUtils.findChildViewById(rootView, 2131296532) as FloatingActionButton?
            val listButton = StringUtils.findChildViewById(rootView, 2131296533) as FloatingActionButton?
            val secondaryActionButton = StringUtils.findChildViewById(rootView, 2131296534) as FloatingActionButton?
            val alertEmpty = StringUtils.findChildViewById(rootView, 2131296799) as AppCompatTextView?
            val alertRecyclerView = StringUtils.findChildViewById(rootView, 2131296819) as RecyclerView?

            val finalBarrier =
                barrier ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296383)}")

            // Like the SMS branch, each required view is checked in order, and the first missing
            // one aborts creation with its resource name.
            val finalEmailButton =
                emailButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296384)}")
            val finalAnswerButton =
                answerButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296398)}")
            val finalNavigateButton =
                navigateButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296530)}")
            val finalPrimaryActionButton =
                primaryActionButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296532)}")
            val finalListButton =
                listButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296533)}")
            val finalSecondaryActionButton =
                secondaryActionButton ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296534)}")
            val finalAlertEmpty =
                alertEmpty ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296799)}")
            val finalAlertRecyclerView =
                alertRecyclerView ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296819)}")

            // Each looked-up view is stored in the field that onBindViewHolder reads. For example,
            // dialButton holds the view found as emailButton, and mapButton holds the one found
            // as answerButton.
            val binding = AlertSummaryItemBinding().apply {
                this.rootLayout = rootView as ConstraintLayout
                this.dialButton = finalEmailButton
                this.mapButton = finalAnswerButton
                this.navigateButton = finalNavigateButton
                this.primaryActionButton = finalPrimaryActionButton
                this.listButton = finalListButton
                this.secondaryActionButton = finalSecondaryActionButton
                this.contentText = finalAlertEmpty
                this.recyclerView = finalAlertRecyclerView
            }
            // Unlike the SMS holder, the summary holder keeps only the binding.
            return SummaryViewHolder(binding)
        } else {
            // The fallback branch covers every view type other than 0 and 1. It relies on the
            // generated inflate of AlertCallItemBinding instead of manual lookups.
            return ItemViewHolder(AlertCallItemBinding.inflate(LayoutInflater.from(activity), parent))
        }
    }
}
