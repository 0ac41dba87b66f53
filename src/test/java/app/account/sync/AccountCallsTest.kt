package app.account.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.AccountStore
import app.adapters.ResponseAdapterFactory
import app.api.FirehouseApi
import app.data.MessagingStore
import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.model.network.response.UserGroupsResponse
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import response.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.BackendServer

/** The account's calls, through the app's Retrofit client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCallsTest {
    private lateinit var server: BackendServer
    private lateinit var store: AccountStore

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        server.addAccount("chief@example.org", "KEY-1")
        server.addAccount("member@example.org", "KEY-2")
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirebaseApp.initializeApp(context)
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(FirehouseApi::class.java)
        val prefs = context.getSharedPreferences("secure", Context.MODE_PRIVATE)
        prefs.edit().putString("user", """{"email":"chief@example.org","licenceKey":"KEY-1"}""").commit()
        store = AccountStore(api, prefs, prefs, MessagingStore(context, null, FirebaseMessaging.getInstance()))
    }

    @After
    fun tearDown() = server.stop()

    private fun groups(): List<*> =
        ((runBlocking { store.userGroupsCall() } as Success).data as UserGroupsResponse).data ?: emptyList<Any>()

    private fun result(response: Any?): Int = ((response as Success).data as BaseResponse).responseResult

    @Test
    fun createInviteAndDeleteGroup() = runBlocking {
        assertEquals(0, result(store.createGroupCall("Station 1", "station1@example.org")))
        assertEquals(1, groups().size)
        val id = server.groups()[0].id
        assertEquals(0, result(store.inviteUserToGroupCall(id, "member@example.org")))
        assertEquals(1, server.invites().size)
        assertEquals(0, result(store.deleteGroupCall(id)))
        assertTrue(groups().isEmpty())
    }

    @Test
    fun licenceCheckIsRefused() = runBlocking {
        assertEquals(BaseResponse.RESPONSE_INVALID_CREDENTIALS, result(store.checkLicenceCall()))
    }

    @Test
    fun deviceSessionIsLoggedOut() = runBlocking {
        server.addSession("chief@example.org", "uuid-1", "Phone")
        assertEquals(0, result(store.logoutSessionJob("chief@example.org", "KEY-1", "uuid-1")))
        assertTrue(server.account("chief@example.org").sessions.isEmpty())
    }

    @Test
    fun inviteToUnknownEmailGetsTheServersError() = runBlocking {
        store.createGroupCall("Station 1", "station1@example.org")
        val id = server.groups()[0].id
        assertEquals(BackendServer.USER_NOT_EXISTS, result(store.inviteUserToGroupCall(id, "nobody@example.org")))
    }
}
