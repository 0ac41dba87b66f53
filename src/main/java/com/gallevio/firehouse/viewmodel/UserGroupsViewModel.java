/*
 * Loads the user's groups through a coroutine and exposes two LiveData streams, one for loading
 * state and one for the list.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;
import gc.LoadGroupsAction;

import ld.ViewModelKt;

import o9.Extensions;

import ub.AppConfig;
import ub.ErrorTracker;

public final class UserGroupsViewModel extends BaseViewModel {
   public final MutableLiveData groupsState;
   public final MutableLiveData groupsList;

   public UserGroupsViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.groupsState = new MutableLiveData();
      this.groupsList = new MutableLiveData();
   }

   /**
    * Each call launches a new LoadGroupsAction in viewModelScope, so repeated calls can run at the
    * same time. All are cancelled when the view model is cleared.
    */
   public final void loadGroups() {
      Extensions.launch$default(ViewModelKt.viewModelScope(this), null, 0, new LoadGroupsAction(this, null), 3);
   }
}
