package app.alerts3

import android.content.SharedPreferences
import app.prefs.SaveLoginTask
import app.repository.UnassignFcmTask
import com.google.android.gms.internal.measurement.K1_2
import com.gallevio.firehouse.model.network.response.LoginResponse

class LoginResponseHandlerJob(
    val email: String,
    val viewModel: LoginViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    /**
     * Holds the LoginResponse passed to j. m copies it into the new instance, and q reads it back
     * after each suspension.
     */
    var response: Any? = null

    override fun j(o: Any?, o1: Any?): Any? {
        val loginResponse = o as LoginResponse
        return (m(o1 as A7.d_2, loginResponse) as LoginResponseHandlerJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        val job = LoginResponseHandlerJob(email, viewModel, completion)
        job.response = value
        return job
    }

    override fun q(result: Any?): Any? {
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        val unit = w7.p_2.a
        val viewModel = this.viewModel
        val current: LoginResponse
        if (label != 0) {
            if (label != 1) {
                // Label 2 means SaveLoginTask has finished, and only publishing the result
                // remains.
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                current = response as LoginResponse
                L7.a_2.R(result)
                viewModel.loginResult.f(current)
                viewModel.finishLoading()
                return unit
            }
            current = response as LoginResponse
            L7.a_2.R(result)
        } else {
            L7.a_2.R(result)
            current = response as LoginResponse
            val responseEmail = current.email
            // Only a matching successful login or result 2 is stored
            if ((email != responseEmail || current.responseResult != 0) && current.responseResult != 2) {
                viewModel.loginResult.f(current)
                viewModel.finishLoading()
                return unit
            }
            response = current
            // UnassignFcmTask must finish before the login is saved. Label 1 resumes straight into
            // the save.
            label = 1
            val api: K1_2 = viewModel.api
            val outcome = T7.y_2.E(T7.G_2.b, UnassignFcmTask(api, null), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        response = current
        label = 2
        val preferences = viewModel.userRepository.preferences as SharedPreferences
        var outcome = T7.y_2.E(T7.G_2.b, SaveLoginTask(current, preferences, null), this)
        if (outcome !== suspended) {
            outcome = unit
        }
        if (outcome === suspended) {
            return suspended
        }
        // On every path loginResult is posted before finishLoading is called.
        viewModel.loginResult.f(current)
        viewModel.finishLoading()
        return unit
    }
}
