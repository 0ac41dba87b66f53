/*
 * Hilt component plumbing for CalendarFragment: it wraps the host context, builds the fragment
 * component once, injects on the first attach, and routes the layout inflater and the ViewModel
 * factory through Hilt. Both onAttach overloads call initContextWrapper and then inject at most
 * once, guarded by injected. generatedComponent creates the FragmentComponentManager lazily under
 * componentLock. getContext hands out the wrapper rather than the raw host context.
 */
package calendar;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.ui.AnalyticsBaseFragment;

import com.gallevio.firehouse.calendar.CalendarFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.fragment.CalendarFragmentInjector;

public abstract class ComponentFragment extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
   public FragmentContextWrapper contextWrapper;
   public boolean contextChecked;
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set before the component is read, so a second onAttach call skips injection.
    */
   public boolean injected;

   public ComponentFragment() {
      Object lock = new Object();
      this.componentLock = lock;
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A wrapper from an earlier attach that is tied to another activity means the fragment was
      // kept across hosts, and checkState rejects that with IllegalStateException.
      if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // The flag limits injection to one pass even when both onAttach overloads run for the same
      // attach.
      if(!this.injected) {
         this.injected = true;
         CalendarFragmentInjector injector = (CalendarFragmentInjector)this.generatedComponent();
         CalendarFragment fragment = (CalendarFragment)this;
         // fails fast when no component is available
         injector.getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         CalendarFragmentInjector injector = (CalendarFragmentInjector)this.generatedComponent();
         CalendarFragment fragment = (CalendarFragment)this;
         // fails fast when no component is available
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      // Cloning with the wrapper lets views inflated by this fragment resolve the fragment's
      // component through their context.
      return inflater.cloneInContext(wrapper);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The Hilt factory is layered over the default factory, which it receives to delegate to.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // The second check inside the lock stops two threads that both saw null from creating
            // separate managers.
            if(this.componentManager == null) {
               FragmentComponentManager manager = new FragmentComponentManager(this);
               this.componentManager = manager;
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         // super.getContext() returns the host context, not the wrapper that this class returns
         // from getContext.
         Context context = super.getContext();
         FragmentContextWrapper wrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextWrapper = wrapper;
         boolean checked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextChecked = checked;
      }

   }

   @Override
   public final Context getContext() {
      // Before the first attach this returns null. Once contextChecked is true, a null host
      // context no longer leads to null, and the stored wrapper is returned instead.
      if(super.getContext() == null && !this.contextChecked) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }
}
