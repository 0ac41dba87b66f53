/*
 * Shows the saved SMS profiles in a multi-select list with an add button. onCreateView inflates
 * the layout and checks its three required views. It then wires the adapter, the multi-choice
 * action mode and the item and button click handlers. Next it observes the view model's liveState
 * and launches PublishStatusTask, which runs again when the detail activity returns RESULT_OK. The
 * ListViewModel comes from a ViewModelLazy built in the constructor, so the first getViewModel
 * call creates or fetches it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.alerts3.ListViewModel;
import app.alerts3.PublishStatusTask;
import app.dispatch.ActionDispatcher;
import ui.layout.SwitchLambda;
import calendar.ObserverAdapter;
import calendar.StateValueSupplier;
import app.ui.navigation.DispatchLambda;
import app.ui.adapter.SmsProfilesAdapter;
import app.ui.handlers.ActionModeCallback;
import app.ui.handlers.ProfileItemClickListener;
import kotlin.LazyKt;
import app.util.MessagingStore;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SmsProfilesFragment extends HiltHostFragmentBase {
   /**
    * Set in onCreateView once all required views are found; every later read checks it and throws
    * if it is still unset.
    */
   public MessagingStore binding;
   /**
    * Passed to the liveState observer and used by SmsProfileClickListener; it stays null until
    * onCreateView runs.
    */
   public SmsProfilesAdapter profilesAdapter;
   public final ViewModelLazy viewModelDelegate;

   public SmsProfilesFragment() {
      DispatchLambda ownerProducer = new DispatchLambda(this, 14);
      // The owner is computed once, on first use, with no synchronization.
      Lazy owner = (Lazy)LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 15));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
      StateValueSupplier storeProducer = new StateValueSupplier(owner, 9);
      StateValueSupplier extrasProducer = new StateValueSupplier(owner, 10);
      SwitchLambda factoryProducer = new SwitchLambda(18, this, owner);
      // ViewModelLazy resolves the store, factory and extras from these producers only on the
      // first getValue call, and then caches the view model.
      this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   public final ListViewModel getViewModel() {
      return (ListViewModel)this.viewModelDelegate.getValue();
   }

    /*
    Reloads the SMS profiles when SMSProfileDetailActivity (request 1) returns RESULT_OK.
     */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Other request codes are left to the superclass call above.
      if (requestCode == 1) {
         // A cancelled or failed result leaves the list as it is.
         if (resultCode == Activity.RESULT_OK) {
            ListViewModel vm = this.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishStatusTask(vm, null));
         }

      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; the inflater and container arguments are not used.
      View rootView = this.getLayoutInflater().inflate(2131492941, null, false);

      // id tracks the view being checked, so the exception at the end names the first one that is
      // missing.
      int id = 2131296340;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131296340);
      if (fab != null) {
         id = 2131296647;
         ListView listView = (ListView) ViewBindings.findChildViewById(rootView, 2131296647);
         if (listView != null) {
            id = 2131296863;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131296863);
            if (coordinator != null) {
               // The root cast assumes the layout's root is a ConstraintLayout.
               this.binding = new MessagingStore((ConstraintLayout)rootView, fab, listView, coordinator);

               /*
              The SmsProfilesAdapter will be responsible for displaying the list of SMS profiles
                */
               SmsProfilesAdapter smsProfilesAdapter = new SmsProfilesAdapter(this.requireContext(), new ArrayList());
               this.profilesAdapter = smsProfilesAdapter;

               /*
               Set up the list with its adapter, multi-choice mode handled by ActionModeCallback
               and the click handlers of the list items and the add button.
                */
               MessagingStore binding = this.binding;
               // binding was just assigned, so these checks pass here; if it were unset, each
               // would throw UninitializedPropertyAccessException.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The adapter starts with an empty list; SmsProfileClickListener adds entries to it
               // later.
               binding.listView.setAdapter(smsProfilesAdapter);
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // In CHOICE_MODE_MULTIPLE_MODAL, a long press starts an action mode whose events go
               // to the listener set next.
               binding.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.listView.setMultiChoiceModeListener(new ActionModeCallback(this, 4));
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // Mode 0 opens the detail activity with request code 1, which onActivityResult
               // handles.
               binding.fab.setOnClickListener(new SmsProfileClickListener(this, 0));
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.listView.setOnItemClickListener(new ProfileItemClickListener(this, 5));
               super.attachViewModel(this.getViewModel());
               LiveData liveState = this.getViewModel().liveState;
               FragmentActivity activity = this.requireActivity();
               // The observer is tied to the fragment view's lifecycle, so it is removed when this
               // view is destroyed.
               liveState.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ActionDispatcher(this.profilesAdapter, 17), 10));

               /*
               Request the profile data.
                */
               ListViewModel vm = this.getViewModel();
               // The task is launched in the view model's scope, so it survives view recreation
               // and is cancelled when the view model is cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishStatusTask(vm, null));
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // Returns the same root view that was inflated above.
               return binding.rootLayout;
            }
         }
      }

      // Reached when any of the three lookups returns null.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
