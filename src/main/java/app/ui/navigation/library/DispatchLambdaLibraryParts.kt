// The library members that R8 merged into DispatchLambda (Compose holders, anchors, popups, saveable
// and snapshot state, the navigation controller of NavHostFragment, its inflater and deep links) and
// its kinds that no caller builds (12, 20, 21): the app never calls them; they stay here, out of the
// build (README).
package app.ui.navigation.library

import anchor.AnchorState
import android.os.Bundle
import androidx.lifecycle.c0_2
import androidx.lifecycle.n0_2
import androidx.navigation.fragment.NavHostFragment
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment
import extras.CreationExtras
import geometry.PackedPoint
import holder.Holder
import holder.HolderImpl
import navigation.NavBackStackEntryState
import navigation.NavController
import navigation.NavControllerViewModel
import navigation.NavDeepLink
import navigation.NavHostController
import navigation.NavInflater
import navigators.DialogFragmentNavigator
import navigators.FragmentNavigator
import node.NodeElement
import popup.PopupLayout
import reflect.ClassNames
import saveable.SaveableHolder
import saving.StateSaver
import scoped.AttachedFragment
import scoped.HostedFragment
import scoped.LinkedFragment
import scoped.ScopedFragment
import scoped.SharedFragment
import screens.FragmentActivityLambda
import screens.OwnerFragment
import screens.OwnerLambda
import screens.ParentOwnerLambda
import screens.StoreOwnerFragment
import snapshot.ScopeMap
import snapshot.StateObserver
import viewmodel.ViewModelProviderImpl

class DispatchLambdaLibraryParts(val source: Any?, val kind: Int) {

    constructor(holder: Holder, unused: Long) : this(holder, 0)

    fun invoke(): Any? {

        return when (kind) {
            0 -> ((source as Holder) as HolderImpl).content
            1 -> {
                val anchorState = source as AnchorState
                // A position is used only when it is neither the fixed sentinel value nor flagged
                // invalid by PackedPoint. In every other case the result is null.
                if ((anchorState.positionState.value as PackedPoint).packedValue != 9205357640488583168L) {
                    val positionState = anchorState.positionState
                    if (!PackedPoint.isInvalid((positionState.value as PackedPoint).packedValue)) {
                        val packedValue = (positionState.value as PackedPoint).packedValue
                        return anchorState.target.current
                    }
                }
                null
            }
            2 -> source as NodeElement?
            3 -> {
                val navController = source as NavController
                NavInflater(navController.context, navController.navigatorProvider)
            }
            4 -> NavDeepLink(source as String, null, null)
            5 -> {
                val holder = source as SaveableHolder
                val saver = holder.saver
                // A null value throws instead of saving nothing.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            6 -> {
                val layout = source as PopupLayout
                // True only when the parent coordinates exist and are attached, and the popup
                // content size is known.
                PopupLayout.parentCoordinatesOf(layout)?.takeIf { it.isAttached } != null &&
                    layout.popupContentSize != null
            }
            7 -> {
                // Notify every scope in the invalidated sets, clear them, and repeat while changes remain.
                do {
                    val observer = source as StateObserver
                    synchronized(observer.scopeMaps) {
                        // The flag stops re-entrant notification: synchronized lets the same
                        // thread back in, so a nested call made while sending skips this pass. The
                        // finally clears the flag even if onChanged throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val size = scopeMaps.size
                                if (size > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Groups run from 0 to metadata.size - 2, so the final
                                        // metadata word is never scanned. A size below 2 means
                                        // nothing is scanned.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slots = metadata[group]
                                                // Skip groups whose eight slots are all empty or deleted.
                                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Earlier groups yield 8 slots and the last group
                                                    // yields 7. For group == lastGroup, (0).inv() is -1,
                                                    // and -1 ushr 31 is 1, giving 8 - 1 = 7. For earlier
                                                    // groups the difference is negative, its inverse is
                                                    // non-negative, and the shift gives 0.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // A control byte below 128 (high bit clear) marks a
                                                        // filled slot. Shifting by 8 brings the next slot's
                                                        // byte into the low position.
                                                        if ((slots and 0xffL) < 128L) {
                                                            // Each group holds eight elements, so group 2, slot
                                                            // 3 reads elements[19].
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.onChanged(element)
                                                        }
                                                        slots = slots shr 8
                                                    }
                                                    // Only the last group is short, so the scan ends
                                                    // here.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Cleared after each map, so the same invalidations are
                                        // not reported again on the next pass.
                                        invalidated.clear()
                                        index++
                                    } while (index < size)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(source as StateObserver))
                Unit
            }
            8 -> {
                // Build the NavController, attach it to the fragment and restore its saved state.
                val fragment = source as NavHostFragment
                // Fails fast when the fragment is not yet attached, because it has no context.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController: NavController = NavHostController(context)
                // The observer moves from any previous owner to the fragment, so only one
                // lifecycle drives the controller.
                if (fragment != navController.lifecycleOwner) {
                    val previousOwner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = navController.viewModel
                val factory = NavControllerViewModel.FACTORY
                val creationExtras = CreationExtras.Empty
                val provider = ViewModelProviderImpl(viewModelStore, factory, creationExtras)
                val modelClass = NavControllerViewModel::class
                val className = ClassNames.canonicalNameOf(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key matches ViewModelProvider's default key for this class, so any default
                // lookup on the same store returns the same instance. The view model may only be
                // swapped while the back queue is empty.
                if (currentViewModel != provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as NavControllerViewModel) {
                    if (!navController.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val storeProvider = ViewModelProviderImpl(viewModelStore, factory, creationExtras)
                    val storeModelClass = NavControllerViewModel::class
                    val storeClassName = ClassNames.canonicalNameOf(storeModelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    navController.viewModel = storeProvider.getViewModel(storeModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + storeClassName) as NavControllerViewModel
                }
                val dialogNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val navigatorContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                val fragmentId = fragment.id
                // An id of 0 or -1 gives no usable container, so a fixed resource id is used
                // instead.
                val containerId = if (fragmentId == 0 || fragmentId == -1) 2131296712 else fragmentId
                navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, fragmentManager, containerId))
                val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                var argumentsGraphId = 0
                if (savedState != null) {
                    // The class loader must be set before the parcelables below are read back.
                    savedState.setClassLoader(context.classLoader)
                    navController.navigatorStateToRestore = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Cleared first, so only the states in this bundle remain.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position. Both lists must be present, and backStackIds
                    // must be at least as long as destIds, or indexing throws.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each saved id keeps its states under the key with the id appended.
                            // Ids without an array are skipped.
                            val parcelables = savedState.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (parcelables != null) {
                                val states = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                                for (parcelable in parcelables) {
                                    states.add(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    navController.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registration comes after consuming the restored bundle, so the next save writes
                // the controller's current state.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", StateSaver(navController, 3))
                val graphIdState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", StateSaver(fragment, 4))
                val graphId = fragment.graphId
                val navInflater = navController.navInflaterDelegate
                var startDestinationArgs: Bundle? = null
                // A graph id from the field or from restored state wins. Arguments are consulted
                // only when that id is 0, and only they supply start-destination arguments. If
                // neither gives a graph, none is set.
                if (graphId != 0) {
                    navController.setGraph((navInflater.value as NavInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        argumentsGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentsGraphId != 0) {
                        navController.setGraph((navInflater.value as NavInflater).inflate(argumentsGraphId), startDestinationArgs)
                    }
                }
                navController
            }
            9 -> c0_2.i(source as n0_2)
            10 -> source as List<*>?
            12 -> source as OwnerFragment?
            20 -> (source as ScopedFragment).requireActivity()
            21 -> ((source as DispatchLambda).source as ScopedFragment).requireActivity()
            else -> throw AssertionError(kind)
        }
    }
}
