// The library members that R8 merged into DelegatingAdapter (FragmentManager results, ViewPager2 paging,
// Snackbar insets, WorkManager constraints, DataStore, Emoji2, Crashlytics settings, Compose text units):
// the app never calls them; they stay here, out of the build (README).
package app.support.library

import accessibility.PageCommand

import activityresult.ActivityResult
import activityresult.ActivityResultCallback

import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import app.snackbar.TransientBar


import common.CommonUtils

import compat.ModeOperation

import constraints.ConstraintCheck
import constraints.NetworkStatusCheck
import constraints.NetworkTypeCheck
import constraints.TrackerConstraintCheck

import datastore.SingleProcessStore
import datastore.ValueStore

import emoji.FixedBoolState

import emoji2.EmojiCompat

import emojistatus.FontLoadCallback

import fragment.FragmentManager
import fragment.FragmentManagerImpl
import fragment.HostActivity
import fragment.LaunchedFragmentInfo

import handlers.ModeHandler

import inject.Dependency
import inject.Factory

import insets.OnApplyWindowInsetsListener
import insets.WindowInsetsCompat

import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque
import java.util.HashMap

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.Flow

import model.AlertRepository
import model.AlertStore

import org.json.JSONException
import org.json.JSONObject

import pool.Reusable

import prefs.UpdateBlock

import providers.Source

import remoteconfig.internal.ConfigGetParameterHandler


import runtime.Policies
import runtime.SnapshotStates
import runtime.State

import settings.Settings
import settings.SettingsJsonTransform

import threads.HandlerFactory

import time.CurrentTimeProvider

import trackers.TrackerSet

import unit.TextUnitOps
import unit.TextUnitTypeOps

import upload.UploadSetting
import upload.Uploader

import wiring.ValueBundle

import workconstraints.WorkConstraints

import workcore.Logger

class DelegatingAdapter : PageCommand , ValueStore, OnApplyWindowInsetsListener, ActivityResultCallback, Factory {
    private var delegate: Any? = null

    constructor(workDatabase: WorkDatabase) {
        delegate =workDatabase
    }

    override fun onActivityResult(output: Any?) {
        val result = output as ActivityResult?
        val fm: FragmentManager = delegate as FragmentManagerImpl
        // pollLast takes the most recently launched request, so results must arrive in reverse
        // launch order to match.
        val requestId = fm.mLaunchedFragments.pollLast() as LaunchedFragmentInfo?
        if (requestId == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val who = requestId.mWho
            val frag = fm.mFragmentStore.findFragmentByWho(who)
            if (frag == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                // result is forced non-null here, so a null output throws once a launched request
                // and fragment are found.
                frag.onActivityResult(requestId.mRequestCode, result!!.resultCode, result.data)
            }
        }

    }

    override fun scrollForward(view: View?): Boolean {
        val viewPager = view as ViewPager2
        val actual = viewPager.currentItem
        (delegate as AlertStore).viewPager.apply { this as ViewPager2
            // The target is taken from the pager passed in, but it is applied to the AlertStore's
            // pager.
            val target = actual + 1
            // Paging by accessibility only works while user input is enabled
            if (mUserInputEnabled) {
                setCurrentItemInternal(target)
            }
        }
        // Returns true even when user input is disabled and the page does not change.
        return true
    }

    override fun applyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsetBottom = insets.systemWindowInsetBottom
        val bar = delegate as TransientBar
        bar.extraBottomMarginWindowInset = statusBarInsetBottom
        bar.extraLeftMarginWindowInset = insets.systemWindowInsetLeft
        bar.extraRightMarginWindowInset = insets.systemWindowInsetRight

        bar.updateMargins()

        // The insets are returned unconsumed, so later listeners still receive them.
        return insets
    }

    override fun create(): Any {
        val bundle = delegate as ValueBundle
        // The bundle slots do not follow the Uploader argument order. Slots 2–4 come second, and
        // 5–6 come after them.
        val  a: Source? = bundle.first as Source?
        val  b: UploadSetting? = bundle.fifth as UploadSetting?
        val  c: UploadSetting? = bundle.sixth as UploadSetting?

        val  d: Source? = bundle.second as Source?
        val  e: Source? = bundle.third as Source?
        val  f: Source? = bundle.fourth as Source?
        val  g: Dependency? = bundle.seventh as Dependency?
        return Uploader(a,d, e, f, b, c, g)
    }

    constructor(trackers: TrackerSet) {
        // The order of this list sets the order in which unmet checks are named in the debug log.
        delegate = listOf<ConstraintCheck<*>>(
                TrackerConstraintCheck(trackers.chargingTracker, 0),
                TrackerConstraintCheck(trackers.batteryTracker),
                TrackerConstraintCheck(trackers.storageTracker, 4),
                TrackerConstraintCheck(trackers.networkTracker, 2),
                TrackerConstraintCheck(trackers.networkTracker, 3),
                NetworkTypeCheck(trackers.networkTracker),
                NetworkStatusCheck(trackers.networkTracker)
        )
    }

    override fun execute(extitem: Function2<Any?, Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
        val block = UpdateBlock(extitem, null)
        return (delegate as SingleProcessStore).execute(block, continuation)
    }

    override fun getContext(): Flow<Any?> {
        return (delegate as SingleProcessStore).data
    }

    fun checkConstraints(workSpec: AlertRepository): Boolean {
        // A check counts as unmet only if it applies to this spec and its tracker's current state
        // constrains it. The result is true only when no check is unmet.
        val unmetConstraints = (delegate as List<ConstraintCheck<Any?>>).filter {
            it.hasConstraint(workSpec) && it.isConstrained(it.tracker.readSystemState())
        }
        if (unmetConstraints.isNotEmpty()) {
            Logger.get().debug(WorkConstraints.TAG, "Work ${workSpec.id} constrained by " +
                    unmetConstraints.joinToString {
                        it.javaClass.simpleName
                    })
        }
        return unmetConstraints.isEmpty()
    }


    constructor(kind:Int)
    {
        // Each kind picks the type of delegate, and the members that cast delegate work only with
        // the matching kind. Kinds 17 on API 28 and up, and any unlisted kind, give types other
        // than those.
        delegate =when(kind){
            4->HandlerFactory.createAsync(Looper.getMainLooper())
            17-> if(android.os.Build.VERSION.SDK_INT >= 28) ModeHandler(10) else ModeOperation(11)
            23->SparseArray<Any>(10)
            26->ArrayDeque<Any>()
            else->{HashMap<Any,Any>()}
        }
    }

    fun writeByte2(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte (0, 1 or 2) and, unless the type is 0, the value as a float
    fun writeCompactLong(long:Long) {
        // The type is compared against 0, 1 shl 32 and 2 shl 32. These map to the bytes 0, 1 and
        // 2, and any other type also gets byte 0.
        val big=TextUnitOps.type(long)
        var bits = 0
        bits = if (TextUnitTypeOps.equal(big, 0L)) {
            0
        } else if (TextUnitTypeOps.equal(big, 4294967296L)) {
            1
        } else if (TextUnitTypeOps.equal(big, 8589934592L)) {
            2
        } else {
            0
        }
        writeByte2(bits.toByte())
        // The type is read again here, so the float is skipped only when the type itself is 0,
        // whatever byte was written above.
        if (!TextUnitTypeOps.equal(TextUnitOps.type(long), 0L)) {
            writeFloat2(TextUnitOps.value(long))
        }
    }

    fun getFuture(): State {
        val workManagerImpl = EmojiCompat.get()
        // Load state 1 returns an already-true state. Otherwise the state stays false until the
        // registered callback updates it.
        if (workManagerImpl.loadState == 1) {
            return FixedBoolState(true)
        } else {
            val future = SnapshotStates.mutableStateOf(false, Policies.DEFAULT)
            workManagerImpl.registerInitCallback(FontLoadCallback(future, this))
            return future
        }
    }


    fun flush() {
        (delegate as HostActivity).mFragments.noteStateNotSaved()
    }


    /**
     * An empty pool yields a fresh Reusable, so callers always get an instance.
     */
    fun acquire(): Reusable {
        return synchronized(delegate as ArrayDeque<Reusable>) {
            (delegate as ArrayDeque<Reusable>).poll()
        } ?: Reusable()
    }

    fun release(b: Reusable?) {
        synchronized(delegate as ArrayDeque<Reusable?>) {
            // The pool holds at most 10 objects. A release beyond that drops the object, which is
            // left for garbage collection.
            if ((delegate as ArrayDeque<Reusable?>).size < 10) {
                (delegate as ArrayDeque<Reusable?>).offer(b)
            }
        }
    }
    @Throws(JSONException::class)
    fun parseSettings(JSONsettings: JSONObject): Settings {

        // A missing or non-integer "settings_version" throws JSONException to the caller.
        val settingsVersion = JSONsettings.getInt("settings_version")
        val settingsJsonTransform: SettingsJsonTransform

        // Only version 3 has its own transform. Any other version logs an error and builds the
        // default settings.
        settingsJsonTransform = when(settingsVersion) {
            3 -> ModeOperation(6)
            else -> {
                Log.e("FirebaseCrashlytics"
                        , "Could not determine SettingsJsonTransform for settings version $settingsVersion." +
                        " Using default settings values.", null )
                ModeHandler(5)
            }
        }

         return settingsJsonTransform.buildFromJson(delegate as CurrentTimeProvider, JSONsettings)
    }
    fun putAllBoxed(values:HashMap<String,Any?>)
    {
        // Entries are written as they are checked, so an invalid type throws only after earlier
        // keys are already stored.
        for ((key, value) in values.entries) {
            if (value == null) {
                (delegate as HashMap<String,Any?>)[key] = null
            } else {
                val clazz: Class<*> = value.javaClass
                if (clazz == Boolean::class.javaObjectType || clazz == Byte::class.javaObjectType || clazz == Int::class.javaObjectType ||
                        clazz == Long::class.javaObjectType || clazz == Float::class.javaObjectType || clazz == Double::class.javaObjectType ||
                        clazz == String::class.java || clazz == Array<Boolean>::class.java ||
                        clazz == Array<Byte>::class.java || clazz == Array<Int>::class.java ||
                        clazz == Array<Long>::class.java || clazz == Array<Float>::class.java ||
                        clazz == Array<Double>::class.java || clazz == Array<String>::class.java) {
                    (delegate as HashMap<String,Any?>)[key] = value
                } else if (clazz == BooleanArray::class.java) {
                    // Primitive arrays are stored as boxed arrays, so the map holds only the boxed
                    // forms listed above.
                    val original = value as BooleanArray
                    (delegate as HashMap<String,Array<Boolean>?>)[key] = original.toTypedArray()
                } else if (clazz == ByteArray::class.java) {
                    val original = value as ByteArray
                    (delegate as HashMap<String,Array<Byte>?>)[key] = original.toTypedArray()
                } else if (clazz == IntArray::class.java) {
                    val original = value as IntArray
                    (delegate as HashMap<String, Array<Int>?>)[key] = original.toTypedArray()
                } else if (clazz == LongArray::class.java) {
                    val original = value as LongArray
                    (delegate as HashMap<String, Array<Long>?>)[key] = original.toTypedArray()
                } else if (clazz == FloatArray::class.java) {
                    val original = value as FloatArray
                    (delegate as HashMap<String,Array<Float>?>)[key] = original.toTypedArray()
                } else if (clazz == DoubleArray::class.java) {
                    val original = value as DoubleArray
                    (delegate as HashMap<String,Array<Double>?>)[key] = original.toTypedArray()
                } else {
                    throw IllegalArgumentException("Key " + key + " has invalid type " + clazz)
                }
            }
        }

    }
    fun readCachedSettings(): JSONObject? {

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fis: FileInputStream? = null
        try {
            val settingsFile = delegate as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                // A malformed JSON body is caught below like any other error, so callers get null
                // rather than an exception.
                return JSONObject(CommonUtils.streamToString(fis))
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // This runs on every path, including when the file is missing and fis is still null.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }


    // FirebaseRemoteConfig.getLong("calendar_shift_correction"), as R8 inlined it into getCalendarShift
    fun calendarShiftCorrection(): Long {
        val handler = ((delegate as ConfigHolder).remoteConfig as FirebaseRemoteConfig).getHandler
        val activatedCache = handler.activatedConfigsCache
        val activated = activatedCache.getBlocking()
        var fallback: Long? = null
        val activatedValue: Long? = if (activated != null) {
            try {
                activated.configsJson.getLong("calendar_shift_correction")
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val correction: Long
        // The activated value wins, and listeners are notified only when it is the one used. The
        // defaults cache is the fallback, and 0 is used if both lack the key or it isn't a Long.
        if (activatedValue != null) {
            handler.callListeners("calendar_shift_correction", activatedCache.getBlocking())
            correction = activatedValue
        } else {
            val defaults = handler.defaultConfigsCache.getBlocking()
            if (defaults != null) {
                try {
                    fallback = defaults.configsJson.getLong("calendar_shift_correction")
                } catch (e: JSONException) {
                }
            }
            if (fallback != null) {
                correction = fallback
            } else {
                ConfigGetParameterHandler.logParameterValueDoesNotExist("calendar_shift_correction", "Long")
                correction = 0L
            }
        }
        return correction
    }
}
