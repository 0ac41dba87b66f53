/*
 * Shows the checklist. The constructor prepares a lazily resolved OnboardingViewModel whose owner
 * lazy yields the host activity. onCreateView() inflates and validates the layout and installs an
 * empty CheckListAdapter, and onResume() builds the item list from permission and
 * installed-package checks. The adapter is the only field written in onCreateView() and read in
 * onResume().
 */
package app.ui.fragment;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import permissions.PermissionChecks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checklist.CheckListAdapter;
import checklist.CheckListItem;

import com.google.android.material.button.MaterialButton;

import app.permissions.PermissionRequester;

import java.util.ArrayList;

import app.alerts3.OnboardingViewModel;

/**
 * Checklist screen. Its items are rebuilt on every onResume() call, so the list follows the current
 * device state.
 */
public final class OnboardingFragment extends BaseHiltFragment {
    /**
     * Set once per onCreateView(). onResume() swaps its items list rather than creating a new
     * adapter.
     */
    public CheckListAdapter adapter;
    public final ViewModelLazy viewModel;

    public OnboardingFragment() {
        // The owner chain is kind 0, which yields requireActivity() of this fragment, wrapped by
        // kind 1 inside a lazy. The view model is resolved only on first getValue().
        IndexedProviderLambda ownerProducer = new IndexedProviderLambda(this, 0);
        // NONE means no locking, so this lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProviderLambda(ownerProducer, 1));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(OnboardingViewModel.class);
        // The store and extras producers share ownerLazy with the factory producer, so all of them
        // resolve against the same activity instance.
        calendar.StateValueSupplier storeProducer = new calendar.StateValueSupplier(ownerLazy, 27);
        calendar.StateValueSupplier extrasProducer = new calendar.StateValueSupplier(ownerLazy, 28);
        StoreProviderLambda factoryProducer = new StoreProviderLambda(1, this, ownerLazy);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated unattached, through getLayoutInflater(), not through the inflater
        // argument.
        View view = getLayoutInflater().inflate(2131492943, null, false);
        // missingId is moved to each view's ID just before that view is looked up. On a null
        // result it still names the view that was missing, and checking stops at the first miss.
        int missingId = 2131296389;
        View button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296389);
        if (button != null) {
            missingId = 2131296645;
            // The image view, the guideline and both text views are only required to exist; none
            // of them is kept.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296645) != null) {
                missingId = 2131296803;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296803);
                if (recyclerView != null) {
                    missingId = 2131296959;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131296959) != null) {
                        missingId = 2131296980;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296980) != null) {
                            missingId = 2131296993;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296993) != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                button.setOnClickListener(new OnboardingButtonListener(this, 21));
                                Context context = requireContext();
                                ArrayList items = new ArrayList<>();
                                // The list starts empty, and onResume() fills it.
                                recyclerView.setAdapter(this.adapter = new CheckListAdapter(context, items, this, 1));
                                requireContext();
                                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Example: if the RecyclerView lookup returns null, missingId already holds its ID, and
        // the message shows that resource's name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        // The adapter is set in onCreateView(), so this runs only after the view exists. Without
        // it, this throws.
        super.onResume();
        CheckListAdapter checkListAdapter = this.adapter;
        if (checkListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The first getValue() creates the view model, and later resumes get the same instance.
        OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.viewModel.getValue();
        Context context = requireContext();
        ArrayList items = new ArrayList<>();
        // Added only when isBatteryOptimizationIgnored() returns false.
        if (!PermissionChecks.isBatteryOptimizationIgnored(context)) {
            items.add(new CheckListItem(2131952039, 4, 2131951804, false, false));
        }
        // This item is added on every resume, so the list never ends up empty.
        items.add(new CheckListItem(2131951700, 7, 2131952028, false, 4));
        PermissionRequester.instance.getClass();
        // The auto-start item depends on the shared PermissionRequester instance reporting
        // availability for this context.
        if (PermissionRequester.isAutoStartAvailable((PermissionRequester) PermissionRequester.instance.getValue(), context)) {
            items.add(new CheckListItem(2131951729, 8, 2131952028, false, 4));
        }
        // Extra items only for devices that have the MIUI security center and power keeper
        securityCenter: {
            try {
                // A missing package surfaces as NameNotFoundException, and the labeled break skips
                // the add.
                context.getPackageManager().getPackageInfo("com.miui.securitycenter", 0);
            } catch (PackageManager.NameNotFoundException e) {
                break securityCenter;
            }
            items.add(new CheckListItem(2131951732, 10, 2131951728, false, 4));
        }
        // Each package check is independent. Example: optimization already ignored, auto-start
        // unavailable and both packages present gives three items, the always-present one plus the
        // two package items.
        powerKeeper: {
            try {
                context.getPackageManager().getPackageInfo("com.miui.powerkeeper", 0);
            } catch (PackageManager.NameNotFoundException e) {
                break powerKeeper;
            }
            items.add(new CheckListItem(2131951731, 11, 2131951728, false, 4));
        }
        // The whole list is replaced, then the adapter is told through notifyDataSetChanged().
        checkListAdapter.items = items;
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A full refresh, since the new list can differ in length and order from the old one.
        listAdapter.notifyDataSetChanged();
    }
}
