/*
 * Retrofit builds the implementation of this interface, and each suspend method here sends one
 * POST request whose body is its single @Body argument, serialised to JSON. The answer comes back
 * as a NetworkResponse that holds either the parsed answer type or an ApiNetworkError. Only logout
 * also sends a header. The login, checkUserLicence and forgottenLicenceKey methods declare a
 * non-null NetworkResponse; every other method declares a nullable one, so callers of those must
 * handle null before they look at success or failure. No method here keeps state, and the methods
 * need no call order between them.
 */
package app.api

import com.gallevio.firehouse.model.network.request.AcceptGroupInviteRequest
import com.gallevio.firehouse.model.network.request.CheckUserLicenceRequest
import com.gallevio.firehouse.model.network.request.CreateGroupRequest
import com.gallevio.firehouse.model.network.request.DeleteGroupRequest
import com.gallevio.firehouse.model.network.request.DeleteUserFromGroupRequest
import com.gallevio.firehouse.model.network.request.ForgottenLicenceKeyRequest
import com.gallevio.firehouse.model.network.request.GrantGroupAdminAccess
import com.gallevio.firehouse.model.network.request.InviteUserToGroupRequest
import com.gallevio.firehouse.model.network.request.LeaveGroupRequest
import com.gallevio.firehouse.model.network.request.LoginRequest
import com.gallevio.firehouse.model.network.request.LogoutRequest
import com.gallevio.firehouse.model.network.request.LogoutSessionRequest
import com.gallevio.firehouse.model.network.request.RegisterUserRequest
import com.gallevio.firehouse.model.network.request.UpdateNotificationTokensRequest
import com.gallevio.firehouse.model.network.request.UserGroupsRequest
import com.gallevio.firehouse.model.network.request.UserRequest
import com.gallevio.firehouse.model.network.response.BaseResponse
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse
import com.gallevio.firehouse.model.network.response.LoginResponse
import com.gallevio.firehouse.model.network.response.RegisterResponse
import com.gallevio.firehouse.model.network.response.UpdateFirebaseTokenResult
import com.gallevio.firehouse.model.network.response.UserGroupsResponse
import com.gallevio.firehouse.network.ApiNetworkError
import com.gallevio.firehouse.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's backend, relative to AppConfig.baseUrl. Every call posts a JSON body carrying the
 * account's e-mail and licence key; the answer's responseResult says whether the server accepted
 * it (BaseResponse codes). An error status comes back as a failure carrying an ApiNetworkError.
 */
interface FirehouseApi {

    /**
     * Both this method and checkUserLicence parse their answer as a LoginResponse, so the code
     * that reads a login answer can read either one. Because the return type is non-null, callers
     * can branch on success or failure directly.
     */
    @POST("login")
    suspend fun login(@Body credentials: LoginRequest): NetworkResponse<LoginResponse, ApiNetworkError>

    /**
     * The nullable return type means a caller must first test for null and only then read the
     * RegisterResponse or the ApiNetworkError.
     */
    @POST("register")
    suspend fun register(@Body credentials: RegisterUserRequest): NetworkResponse<RegisterResponse, ApiNetworkError>?

    @POST("checkUserLicence")
    suspend fun checkUserLicence(@Body request: CheckUserLicenceRequest): NetworkResponse<LoginResponse, ApiNetworkError>

    /**
     * Its path is "user", whatever the method's name says. It is the only endpoint here whose
     * answer is an ExtendedUserResponse, so any change to the user fields the server returns is
     * handled in that type.
     */
    @POST("user")
    suspend fun signIn(@Body request: UserRequest): NetworkResponse<ExtendedUserResponse, ApiNetworkError>?

    @POST("updateNotificationTokens")
    suspend fun updateNotificationTokens(@Body credentials: UpdateNotificationTokensRequest): NetworkResponse<UpdateFirebaseTokenResult, ApiNetworkError>?

    @POST("userGroups")
    suspend fun userGroups(@Body request: UserGroupsRequest): NetworkResponse<UserGroupsResponse, ApiNetworkError>?

    @POST("createGroup")
    suspend fun createGroup(@Body request: CreateGroupRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("deleteGroup")
    suspend fun deleteGroup(@Body request: DeleteGroupRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("leaveGroup")
    suspend fun leaveGroup(@Body request: LeaveGroupRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("inviteUserToGroup")
    suspend fun inviteUserToGroup(@Body request: InviteUserToGroupRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("deleteUserFromGroup")
    suspend fun deleteUserFromGroup(@Body request: DeleteUserFromGroupRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("grantGroupAdmin")
    suspend fun grantGroupAdmin(@Body request: GrantGroupAdminAccess): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("acceptGroupInvite")
    suspend fun acceptGroupInvite(@Body request: AcceptGroupInviteRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    /** The session token goes in the Authorization header ("Bearer ..."). */
    @POST("logout")
    suspend fun logout(@Body credentials: LogoutRequest, @Header("Authorization") token: String): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("logoutSession")
    suspend fun logoutSession(@Body request: LogoutSessionRequest): NetworkResponse<BaseResponse, ApiNetworkError>?

    @POST("forgottenLicenceKey")
    suspend fun forgottenLicenceKey(@Body request: ForgottenLicenceKeyRequest): NetworkResponse<BaseResponse, ApiNetworkError>
}
