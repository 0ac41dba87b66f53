/*
 * A view model that keeps a repository and a session under the UserRepository and UserSession
 * types, and exposes loading, error, user, success and message holders; refreshUser does nothing
 * but ask messages and dispatchers to refresh.
 */
package com.gallevio.firehouse.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2

import com.google.firebase.analytics.FirebaseAnalytics

import base.BaseViewModel

import core.AppDispatchers
import core.Messages
import core.UserSession

import data.UserRepository
import data.UserRepositoryImpl

import ld.z0_2

import session.UserSessionImpl

class UserViewModel(
    savedStateHandle: SavedStateHandle,
    repository: UserRepositoryImpl,
    userSession: UserSessionImpl,
    dispatchers: AppDispatchers,
    messages: Messages,
    analytics: FirebaseAnalytics
) : BaseViewModel(dispatchers, messages, analytics, true) {
    var job: z0_2? = null
    /**
     * Held as UserRepository rather than UserRepositoryImpl, so users of this field see only that
     * type.
     */
    val repository: UserRepository = repository
    val userSession: UserSession = userSession
    val loading  = i0_2<Boolean>()
    val error    = i0_2<String?>()
    val user     = i0_2<UserResponse?>()
    val success  = i0_2<Boolean>()
    val message   = i0_2<String?>()

    /**
     * Calls messages before dispatchers and changes none of the holders above.
     */
    suspend fun refreshUser() {
        messages.refresh()
        dispatchers.refresh()
    }

}
