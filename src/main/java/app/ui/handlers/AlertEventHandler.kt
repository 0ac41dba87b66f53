/*
 * Routes callbacks for the alert screen, and the constructor's caseIndex fixes what kind of value
 * each invoke receives. Index 0 takes UiState updates that fill the pager and lay out the header.
 * Index 1 takes TimerViewState ticks that show and animate the counter. Index 2 takes Action
 * events that open the gallery, navigation, dialer, speech or map. Any other index takes integer
 * button codes. Each Action's event is consumed first, and a null result skips it. Code 2 does not
 * open anything itself: it posts an ActionOpenGallery for an index-2 handler to act on.
 */
package app.ui.handlers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.alerts3.LocationTrackCoroutine
import kotlinx.coroutines.launch
import app.alerts2.openMapLocation
import app.email.TimerViewState
import app.email.UiEvent
import app.navigation.googleMaps
import app.navigation.osmAnd
import app.navigation.sygic
import app.navigation.waze
import app.presentation.Action
import app.presentation.ActionDialPhoneNumber
import app.presentation.ActionOpenGallery
import app.presentation.ActionOpenMap
import app.presentation.ActionOpenNavigation
import app.presentation.ActionOpenNavigationList
import app.presentation.ActionSpeak
import app.presentation.MainViewState
import app.presentation.OpenGalleryEvent
import app.presentation.SuccessResult
import app.presentation.UiState
import app.ui.PhoneNumberSheetFragment
import app.ui.handlers.AlertPagerRunnable as AlertEventPagerCallback
import com.gallevio.firehouse.R
import com.gallevio.firehouse.services.SoundService
import com.gallevio.firehouse.ui.activities.AlertEventActivity
import com.gallevio.firehouse.ui.activities.CallPhotosActivity

/**
 * Implements (Any?) -> Unit so an instance can be handed over directly as a callback. Because
 * caseIndex is fixed per instance, each handler serves exactly one input type.
 */
class AlertEventHandler(
    private val activity: AlertEventActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /** A command code from the pager rows' buttons (see the else branch below). */
    fun handleEvent(code: Int) = invoke(code)

    /**
     * Each branch casts without checking, so a value of another type throws. Branches 0 to 2 use
     * nullable casts and accept null, but null reaching the integer branch throws at the Int cast.
     */
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                // A null state or a subtype not listed below falls through the when and changes
                // nothing.
                var it = event as UiState?

                when (it) {
                    is MainViewState -> {
                        val pagerAdapter = activity.pagerAdapter

                        // Builds up to three pager pages in the fixed order SMS, email, phone
                        // call, and listOfNotNull drops each one that is absent. For example, a
                        // state with only an email yields a single page. Each presentation object
                        // is copied field by field into its app.email counterpart, and a new
                        // AlertEventPagerCallback bound to the activity is passed along with the
                        // list.
                        pagerAdapter.submitList(
                            listOfNotNull(
                                it.alertSms?.let { app.email.AlertSms(
                                    it.type,
                                    it.subType,
                                    it.datetime,
                                    it.location,
                                    it.other,
                                    it.answer,
                                    it.technics,
                                    it.plainText,
                                    it.bestProfileId,
                                    it.locationCoordinates,
                                    it.backgroundColor,
                                    it.smsProfileStyle as List<app.email.SmsProfileStyle>,
                                    it.showNavigationButton,
                                    it.showSaveLocationButton,
                                    it.showCameraButton,
                                    it.showAnswerButtons
                                )
                                },

                                it.alertEmail?.let { app.email.AlertEmail(it.datetime,
                                    it.title,
                                    it.text,
                                    it.rawContent,
                                    it.type,
                                    it.data,
                                    it.location,
                                    it.callerNumber,
                                    it.showLocationButton,
                                    it.showCameraButton)
                                },
                                it.alertPhoneCall?.let { app.email.AlertPhoneCall(it.phoneCallId,it.callerNumber,it.datetime,it.showCameraButton) }

                            ),
                            AlertEventPagerCallback(activity, 0)
                        )

                        with(activity.binding) {
                            tabLayout.setVisibility(if (it.showTabs) View.VISIBLE else View.GONE)
                            stopSoundButton.setVisibility(if (it.showStopSound) View.VISIBLE else View.GONE)
                            readTextButton.setVisibility(if (it.showReadText) View.VISIBLE else View.GONE)

                            constraintLayoutRoot.run {
                                val constraintSet = ConstraintSet()

                                // The set starts as a copy of the root's current constraints, so
                                // applyTo below changes only the one anchor cleared here.
                                constraintSet.clone(constraintLayoutRoot)

                                // Exactly one constraint is cleared. With neither header nor tabs,
                                // the pager loses its top anchor. With tabs but no header, one
                                // view's bottom anchor is dropped; otherwise another view's bottom
                                // anchor is dropped.
                                when {
                                    !it.showEventHeader && !it.showTabs -> constraintSet.clear(
                                        R.id.alert_event_pager,
                                        ConstraintSet.TOP
                                    )
                                    !it.showEventHeader -> constraintSet.clear(2131296904, ConstraintSet.BOTTOM)
                                    else -> constraintSet.clear(2131296519, ConstraintSet.BOTTOM)
                                }

                                constraintSet.applyTo(constraintLayoutRoot)
                                // Clears any ConstraintSet held by the layout itself, then
                                // requests layout so the constraints just applied take effect.
                                setConstraintSet(null)

                                constraintLayoutRoot.requestLayout()
                            }

                            alertEventHeader.run {
                                val title = it.eventTitle
                                val description = it.eventDescription
                                val datetime = it.eventDatetime
                                var showViews = it.showEventHeader

                                // The header and its three text views share one flag. When it is
                                // on, title and description are hidden again individually if
                                // empty. So a header with an empty title still shows its
                                // description and date.
                                binding.titleView.setVisibility(if (showViews) View.VISIBLE else View.GONE)

                                binding.descriptionView.setVisibility(if (showViews) View.VISIBLE else View.GONE)

                                binding.dateView.setVisibility(if (showViews) View.VISIBLE else View.GONE)

                                setVisibility(if (showViews) View.VISIBLE else View.GONE)

                                if (showViews) {
                                    binding.titleView.text = title
                                    binding.descriptionView.text = description
                                    binding.dateView.text = dateFormat.format(datetime)

                                    binding.titleView.setVisibility(if (title.isNotEmpty()) View.VISIBLE else View.GONE)

                                    binding.descriptionView.setVisibility(if (description.isNotEmpty()) View.VISIBLE else View.GONE)
                                }
                            }
                        }
                    }

                    is SuccessResult -> activity.showMessage(activity.getString(it.resId))
                }
            }

            1 -> {
                val binding = activity.binding
                var it = event as TimerViewState?
                val counterValue = it?.counterValue

                // The header's visibility here depends only on whether a counter value exists, so
                // a null state or a null counterValue hides the whole header. This overrides the
                // visibility set in branch 0, and whichever branch runs last wins.
                with(binding.alertEventHeader) {
                    setVisibility(if (counterValue != null) View.VISIBLE else View.GONE)
                    this.binding.timeContainer.setVisibility(if (counterValue != null) View.VISIBLE else View.GONE)

                    if (counterValue != null) {
                        this.binding.timeView.text = timeFormat.format(counterValue)

                        // Every tick restarts a combined animation. The fade goes from transparent
                        // to opaque in 50 ms and stays opaque through fillAfter. The scale goes
                        // from 80% to 120% over 1000 ms around the view's centre.
                        val al = AlphaAnimation(0.0f, 1.0f).apply {
                            duration = 50
                            interpolator = DecelerateInterpolator(0.5F)
                            setFillEnabled(true)
                            fillAfter = true
                        }
                        // Pivots of 0.5 relative to the view's own size put the scale's centre in
                        // the middle of the time text. The scale has no fill, so the text returns
                        // to its normal size when the animation ends.
                        val sa = ScaleAnimation(
                            0.8f, 1.2f, 0.8f, 1.2f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 1000
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        val animationSet = AnimationSet(true).apply {
                            addAnimation(al)
                            addAnimation(sa)
                        }

                        this.binding.timeView.startAnimation(animationSet)
                    }
                }
            }

            2 -> {
                var it = event as Action?

                when (it) {
                    is ActionOpenGallery -> it.event.consume()?.let {
                        val activity = activity
                        // The gallery opens only when unitId is non-null, and the id is passed as
                        // CALL_ID_DATA.
                        it.unitId?.let { callId ->
                            activity.startActivity(
                                Intent(activity, CallPhotosActivity::class.java)
                                    .putExtra("CALL_ID_DATA", callId)
                            )
                        }
                    }

                    is ActionOpenNavigationList -> it.event.consume()?.let {
                        val activity = activity

                        // The location query travels to the sheet fragment as its
                        // ARG_LOCATION_QUERY argument.
                        val arguments = Bundle().apply {
                            it.run {
                                putString("ARG_LOCATION_QUERY", locationQuery)
                            }
                        }

                        PhoneNumberSheetFragment().run {
                            this.arguments = arguments

                            show(activity.supportFragmentManager, tag)
                        }
                    }

                    is ActionOpenNavigation -> with(activity) {
                        // Builds each navigation intent in turn and uses the first that resolves
                        // to an installed activity. If only the second resolves, for instance,
                        // that one is used. When none resolves, it falls back to a
                        // google.navigation URI bound to the maps package, without a resolve
                        // check. A consumed event or a null location leaves intent null, and
                        // nothing starts.
                        val intent: Intent? = it.event.consume()?.location?.run {
                            when {
                                googleMaps(latitude, longitude).resolveActivity(packageManager) != null -> googleMaps(latitude, longitude)
                                waze(latitude, longitude).resolveActivity(packageManager) != null -> waze(latitude, longitude)
                                sygic(latitude, longitude).resolveActivity(packageManager) != null -> sygic(latitude, longitude)
                                osmAnd(latitude, longitude).resolveActivity(packageManager) != null -> osmAnd(latitude, longitude)
                                else -> {
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("google.navigation:q=${latitude},${longitude}")
                                    ).apply {
                                        setPackage("com.google.android.apps.maps")
                                    }
                                }
                            }
                        }

                        intent?.let(this::startActivity)
                    }

                    is ActionDialPhoneNumber -> it.event.consume()?.let {
                        // With CALL_PHONE already granted, it dials directly through ACTION_CALL.
                        // Otherwise it only requests the permission with request code 4. Since the
                        // event is already consumed, this branch does not place the call after the
                        // request.
                        val permission = Manifest.permission.CALL_PHONE

                        if (ContextCompat.checkSelfPermission(
                                activity,
                                permission
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            activity.startActivity(Intent(Intent.ACTION_CALL).apply {
                                data = Uri.parse("tel:${it.phoneNumber}")
                            })
                        } else {
                            ActivityCompat.requestPermissions(activity, arrayOf(permission), 4)
                        }
                    }

                    is ActionSpeak -> it.event.consume()?.let {
                        val context = activity

                        // Starts SoundService as a foreground service with the reading action,
                        // read_once set to true, and the text to speak.
                        val intent = Intent(context, SoundService::class.java)
                            .setAction("com.gallevio.firehouse.services.ACTION_START_READING")
                            .putExtra("read_once", true)
                            .putExtra("text", it.text)
                        ContextCompat.startForegroundService(context, intent)
                    }

                    is ActionOpenMap -> it.event.consume()?.let {
                        openMapLocation(activity, it.latitude, it.longitude, null)
                    }

                }
            }

            else -> when (event as Int) {
                // Code 0 checks in order and performs at most one step per press. If fine-location
                // permission is missing, it requests it with code 10. Otherwise, if the GPS
                // provider is off, it opens the location settings. Only when both checks pass does
                // it refresh the alert email with isNavigation false.
                0 -> {
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                    val permission = Manifest.permission.ACCESS_FINE_LOCATION

                    when {
                        ContextCompat.checkSelfPermission(
                            activity,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED -> {
                            ActivityCompat.requestPermissions(activity, arrayOf(permission), 10)
                        }

                        !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }

                        else -> activity.refreshAlertEmail(isNavigation = false)
                    }
                }

                // Code 1 defers to runWithLocationAccess with request code 11. The lambda launches
                // LocationTrackCoroutine in the view model's viewModelScope, so the work is
                // cancelled when that view model is cleared.
                1 -> AlertEventActivity.runWithLocationAccess(
                    activity,
                    11,
                    { activity.getViewModel().let { vm -> vm.viewModelScope.launch { LocationTrackCoroutine(vm) } } }
                )

                2 -> {
                    val viewModel = activity.getViewModel()
                    // Wraps the alert's unitId in a fresh UiEvent and posts it to actionEvents.
                    // Nothing happens when no alert is loaded.
                    viewModel.alert?.let {
                        viewModel.actionEvents.setValue(ActionOpenGallery(UiEvent(OpenGalleryEvent(it.unitId))))
                    }
                }

                3 -> activity.takePhoto()

                4 -> {
                    // Codes 4 and 5 answer the alert through the view model with true and false
                    // respectively. Any other code is ignored.
                    activity.getViewModel().answerAlert(true, activity)
                }

                5 -> {
                    activity.getViewModel().answerAlert(false, activity)
                }
            }
        }
    }
}
