/*
 * Hosts the main tab screens. It binds the layout by hand, connects the navigation controller to
 * the action bar and bottom tab bar, and replaces the app's background refresh work with one
 * immediate and one periodic request. Each onResume refetches Remote Config and checks SMS/phone,
 * notification, overlay and full-screen-intent access. A prompt card stays visible until all four
 * pass; then the card hides and the map tab badge is removed. Item-list data is observed through
 * an ActionDispatcher, and a first-start preference flag is cleared whenever the activity stops.
 */
package com.gallevio.firehouse.ui.activities

import A5.TabDispatcher
import Q1.MenuDispatcher
import app.binding.MainBinding
import app.ui.handlers.ActivityHostBase
import permissions.PermissionChecks
import app.dispatch.ActionDispatcher
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import callbacks.FetchCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.gallevio.firehouse.R
import com.gallevio.firehouse.services.UpdateBackgroundDataWorker
import app.listeners.ClickDispatcher
import app.alerts3.ItemListViewModel
import java.util.concurrent.TimeUnit

class MainActivity : ActivityHostBase(6) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * These lateinit fields are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainBinding
    lateinit var navController: NavHostController
    lateinit var bottomNavigationView: BottomNavigationView
    private val viewModel: ItemListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child that is missing throws NullPointerException naming its resource; the
        // coordinator and container lookups only check presence.
        val view = layoutInflater.inflate(2131492900, null, false)
        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(view, 2131296375)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296375))
        ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131296454)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296454))
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297009)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297009))
        val layout = view as ConstraintLayout
        val mainBinding = MainBinding(layout, cardView)
        binding = mainBinding
        bottomNavigationView = bottomNav
        // The tab screens' snackbars sit above the tab bar.
        anchorView = bottomNav

        // The cast throws if the container does not hold a NavHostFragment at this point.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navController = navHostFragment.navController as NavHostController

        // These five destinations are top-level, so the action bar shows no up arrow on them.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.fragment_vyjezd,
            R.id.list_achievements,
            R.id.map,
            R.id.list_documents,
            R.id.fragment_more
        ).build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNavigationView.setupWithNavController(navController)

        // Setup badge on BottomNavigationView item
        val badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.map)
        val activeColor = ContextCompat.getColor(this, R.color.colorActiveDot)
        badgeDrawable.backgroundColor = activeColor

        binding.card.setOnClickListener(ClickDispatcher(this, 6))
        bottomNavigationView.setOnItemReselectedListener(TabDispatcher(this, 17))

        setContentView(binding.root as ConstraintLayout)

        val periodicUpdateConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Repeats every 4 hours with a 30-minute flex window, so each run falls in the last 30
        // minutes of its period, and only while a network is connected.
        val periodicUpdateRequest = PeriodicWorkRequestBuilder<UpdateBackgroundDataWorker>(4L, TimeUnit.HOURS, 30L, TimeUnit.MINUTES)
            .setConstraints(periodicUpdateConstraints)
            .build()

        val oneTimeUpdateConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val oneTimeUpdateRequest = OneTimeWorkRequestBuilder<UpdateBackgroundDataWorker>()
            .setConstraints(oneTimeUpdateConstraints)
            .build()

        // Cancels every WorkManager job of the app, not just these two, before both are enqueued
        // again. Plain enqueue does not deduplicate, so without this each onCreate would add
        // another periodic request.
        WorkManager.getInstance(applicationContext).cancelAllWork()
        WorkManager.getInstance(applicationContext).enqueue(oneTimeUpdateRequest)
        WorkManager.getInstance(applicationContext).enqueue(periodicUpdateRequest)

        addMenuProvider(MenuDispatcher(this, 1))

        viewModel.itemsLiveData.observe(this, Observer(ActionDispatcher(this, 10)))
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        val value = viewModel
        val remoteConfig = Firebase.remoteConfig
        // Values cached less than 4 hours (14400 seconds) ago are reused instead of fetched.
        remoteConfig.fetch(TimeUnit.HOURS.toSeconds(4L))
            .addOnCompleteListener(FetchCompleteListener(4, remoteConfig, value))

        // Hide or show the card
        binding.card.visibility = View.VISIBLE
        // The checks short-circuit left to right; the card hides only when all four pass.
        if (PermissionChecks.isSmsPhonePermissionGranted(this) && NotificationManagerCompat.from(this).areNotificationsEnabled() && PermissionChecks.canDrawOverlays(this) && PermissionChecks.canUseFullScreenIntent(this)) {
            binding.card.visibility = View.GONE
            bottomNavigationView.removeBadge(R.id.map)
        } else {
            binding.card.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()

        // Removes the flag on every stop; apply writes the change asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("SP_KEY_FIRST_START").apply()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller handles up first; the default runs only when it has nothing to
        // navigate up from.
        return navController.navigateUp()
                || super.onSupportNavigateUp()
    }

}
