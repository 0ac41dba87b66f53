/*
 * Shows one alert: the unit id from the launching intent is loaded into AlertViewModel2, and a
 * pager with tabs presents it while the window wakes the screen and appears over the lock screen.
 * View-model LiveData for state, errors and action events reaches AlertEventHandler instances, and
 * two broadcast receivers live between onStart and onStop. Location-dependent actions go through
 * runWithLocationAccess, and request codes 4, 10 and 11 are answered in
 * onRequestPermissionsResult. Photo capture writes to a temporary DCIM file whose path sits in the
 * view model's sourceLabel between takePhoto and onActivityResult, which restarts capture after
 * each saved photo.
 */
package com.gallevio.firehouse.ui.activities

import A5.TabDispatcher
import app.ui.adapter.AlertAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.AlertEventBinding
import com.gallevio.firehouse.R
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.services.SoundService
import com.gallevio.firehouse.ui.view.AlertEventHeaderView
import app.presentation.ActionOpenNavigation
import app.presentation.ActionOpenNavigationList
import app.presentation.MinimalLocation
import app.presentation.NavigationEvent
import app.presentation.NavigationListEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.email.UiEvent
import app.ui.handlers.AlertActionClickListener
import app.ui.handlers.AlertEventActionSupplier
import app.ui.handlers.AlertEventCoroutine
import app.ui.handlers.AlertEventHandler
import app.ui.handlers.AlertEventReceiver
import app.ui.handlers.ActivityHostBase
import app.alerts3.AlertViewModel2
import app.alerts3.LocationTrackCoroutine
import app.alerts3.PhotoTakeJob
import app.alerts3.SessionViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AlertEventActivity : ActivityHostBase(0), ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        const val INITIAL_VALUE = 0

        // Runs the action only with fine location granted and GPS enabled; otherwise asks for what is missing.
        @JvmStatic
        fun runWithLocationAccess(activity: AlertEventActivity, requestCode: Int, action: () -> Unit) {
            // The service key "location" is the same one Context.LOCATION_SERVICE names.
            val manager = activity.getSystemService("location") as LocationManager
            // Permission is checked before the GPS provider, so the request dialog comes first. In
            // neither fallback branch does the action run here; after a grant, only the matching
            // branch in onRequestPermissionsResult continues the work.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), requestCode)
            } else if (!manager.isProviderEnabled("gps")) {
                // Opens the system location settings; nothing in this method resumes the action
                // when the user returns.
                activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            } else {
                action()
            }
        }
    }

    /**
     * Activity-scoped view model, created on first access and kept across configuration changes.
     * The getter gets a JVM name of its own so it does not clash with the explicit getViewModel
     * below.
     */
    @get:JvmName("viewModelByDelegate") private val viewModel: AlertViewModel2 by viewModels()
    lateinit var pagerAdapter: AlertAdapter
    lateinit var binding: AlertEventBinding

    /**
     * Both receivers are registered in onStart and unregistered in onStop. Unregistering a
     * receiver that is not registered throws IllegalArgumentException, so the two places must stay
     * paired.
     */
    private val readingEndedReceiver = AlertEventReceiver(this, 1)
    private val answerSentReceiver = AlertEventReceiver(this, 0)

    fun getViewModel(): AlertViewModel2 {
        return viewModel
    }

    /**
     * With isNavigation true, it emits a navigation event to the alert contact's location, but
     * only when that location exists, and logs an analytics event first. Otherwise it emits a list
     * event. When suggestions are null or empty, it first seeds them with the current coordinates
     * so the list has an entry.
     */
    fun refreshAlertEmail(isNavigation: Boolean) {
        val vm = getViewModel()
        val actionEvents = vm.actionEvents

        if (isNavigation) {
            // Case: Navigate to the alert e-mail location
            val email = vm.alertContact
            val email_loc = email?.location
            if (email_loc != null) {
                vm.firebaseAnalytics.logEvent("alert_email", null)
                actionEvents.value = ActionOpenNavigation(UiEvent(NavigationEvent(email_loc)))
            }
        } else {
            // Case: Open the location list

            // If the list is empty, fall back to the current location coordinates
            if (vm.suggestions.isNullOrEmpty()) {
                val systemCoords = vm.currentLocation?.locationCoordinates

                if (systemCoords != null) {
                    // The fallback entry carries only coordinates; the other fields are null and
                    // the flag is false.
                    val fallbackItem = MinimalLocation(systemCoords, null, null, null, false)

                    vm.suggestions = listOf(fallbackItem)
                    // Re-run after replacing suggestions so the selection refers to the new
                    // one-entry list.
                    vm.updateSelection()
                }
            }

            // Sent even when currentLocation is null, in which case the event carries a null
            // location.
            actionEvents.value = ActionOpenNavigationList(UiEvent(NavigationListEvent(vm.currentLocation?.location)))
        }
    }

    /**
     * Does nothing when no app resolves the capture intent or the external files directory is
     * unavailable. The path is stored before launch because the camera writes to EXTRA_OUTPUT and
     * returns no file path. Request code 1 links the result to onActivityResult.
     */
    fun takePhoto() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                val vm = getViewModel()
                // Example: a capture at 14:05:09 gives a prefix ending in _140509, and
                // createTempFile adds a random number before .jpg.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val storageDir = VyjezdSMS.instance.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                val photoFile: File? = storageDir?.let {
                    File.createTempFile(
                        "JPEG_${timeStamp}",  /* prefix */
                        ".jpg",
                        it
                    ).also { f ->
                        vm.sourceLabel = f.absolutePath
                    }
                }
                photoFile?.also {
                    // getUriForFile throws IllegalArgumentException when no FileProvider with this
                    // authority covers the directory.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "$packageName.provider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, 1)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1 with RESULT_OK is handled; a cancelled capture returns another result code,
        // which ends the repeat loop.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val viewModel = getViewModel()
            // Needs both a stored path and a loaded alert. The job gets the alert's unitId and the
            // path, and the media scan makes the JPEG visible to gallery apps.
            viewModel.sourceLabel?.let { filePath ->
                viewModel.alert?.also { alert ->
                    viewModel.viewModelScope.launch(block = PhotoTakeJob(alert.unitId, filePath, viewModel))
                    val file = File(filePath)
                    MediaScannerConnection.scanFile(this, arrayOf(file.toString()), arrayOf("image/jpeg"), null)
                }
            }
            // Keep capturing until the camera is cancelled
            takePhoto()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The alert sound is stopped after the default back handling has run.
        SoundService.stopSound(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show over the lock screen and wake the display
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        // The window flags above cover releases below API 27, where these two methods do not
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
        }

        // Children are looked up by id by hand. Each missing required child throws
        // NullPointerException naming its resource, and the two Barrier lookups only check that
        // the view is present.
        val view = layoutInflater.inflate(2131492894, null, false)
        val root = view as ConstraintLayout
        val header = ViewBindings.findChildViewById<AlertEventHeaderView>(view, 2131296519)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296519))
        val readTextButton = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131296542)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296542))
        val stopSoundButton = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131296541)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296541))
        ViewBindings.findChildViewById<Barrier>(view, 2131296575)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296575))
        ViewBindings.findChildViewById<Barrier>(view, 2131296903)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296903))
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, 2131296904)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296904))
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131297019)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297019))
        binding = AlertEventBinding(root, root, header, readTextButton, stopSoundButton, tabs, pager)
        setContentView(root)

        // A missing extra yields 0L, and loadAlert then receives 0.
        val unitId = intent.extras?.getLong("UNIT_ID_DATA") ?: 0L
        // The action bar is hidden when the flag is true or absent; only an explicit false keeps
        // it, titled alert_event.
        if (intent.extras?.getBoolean("OPENED_FROM_ALERT_DATA") != false) {
            supportActionBar?.hide()
        } else {
            setTitle(R.string.alert_event)
        }

        getViewModel().loadAlert(unitId)

        // launchWhenStarted runs the block only while the activity is at least STARTED and
        // suspends it while stopped.
        lifecycleScope.launchWhenStarted(AlertEventCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        val actionListener = AlertEventHandler(this, 3)
        val onNavigateClick = AlertEventActionSupplier(this, 1)
        val onShowMapClick = AlertEventActionSupplier(this, 2)
        val onDialNumberClick = AlertEventActionSupplier(this, 3)

        pagerAdapter = AlertAdapter(
            this,
            actionListener,
            onNavigateClick,
            onShowMapClick,
            onDialNumberClick
        )

        binding.alertEventPager.adapter = pagerAdapter
        binding.alertEventPager.setPageTransformer(com.google.firebase.messaging.PageTransformDispatcher(1))
        // attach must follow setting the adapter, since TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.alertEventPager, TabDispatcher(this, 16)).attach()

        binding.stopSoundButton.setOnClickListener(
            AlertActionClickListener(this, 0)
        )
        binding.readTextButton.setOnClickListener(
            AlertActionClickListener(this, 1)
        )
    }

    /**
     * Repeats the extra handling of onCreate for an alert delivered to the running instance.
     * getIntent still returns the first intent, because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val unitId = intent.extras?.getLong("UNIT_ID_DATA") ?: 0L
        if (intent.extras?.getBoolean("OPENED_FROM_ALERT_DATA") != false) {
            supportActionBar?.hide()
        } else {
            setTitle(R.string.alert_event)
        }

        getViewModel().loadAlert(unitId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up stops the sound, and the default handling still runs afterwards.
                SoundService.stopSound(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 4 dials the alert number, code 10 opens the location list and code 11 starts
        // location tracking, each only when the first result is granted. An empty result array,
        // which Android returns for a cancelled request, counts as denied.
        if (requestCode == 4) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().dialAlertNumber()
            }
        } else if (requestCode == 10) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshAlertEmail(isNavigation = false)
            }
        } else if (requestCode == 11) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val vm = getViewModel()
                vm.viewModelScope.launch { LocationTrackCoroutine(vm) }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(
            this,
            readingEndedReceiver,
            IntentFilter("com.gallevio.firehouse.services.ACTION_READING_ENDED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            answerSentReceiver,
            IntentFilter("com.gallevio.firehouse.ACTION_ANSWER_SEND"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        // Unregistered before super.onStop, mirroring registration after super.onStart.
        unregisterReceiver(readingEndedReceiver)
        unregisterReceiver(answerSentReceiver)

        super.onStop()
    }

    override fun observeViewModel(baseViewModel: SessionViewModel) {
        super.observeViewModel(baseViewModel)
        // The activity is the lifecycle owner, so these observers get values only while it is
        // started and are removed when it is destroyed.
        getViewModel().stateLiveData.observe(this, Observer(AlertEventHandler(this, 0)))
        getViewModel().errorLiveData.observe(this, Observer(AlertEventHandler(this, 1)))
        getViewModel().actionEvents.observe(this, Observer(AlertEventHandler(this, 2)))
    }

}
