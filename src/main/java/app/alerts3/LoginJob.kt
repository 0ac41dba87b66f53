/*
 * Runs one of four login requests as a resumable job whose branch is fixed by kind. Kind 0 runs a
 * LoginTask for LoginViewModel, 1 a CredentialsTask for CredentialsViewModel, and 2 a LicenceTask
 * for AccountViewModel. Kind 3 runs a LicenceTask for SessionViewModel, taking its e-mail and key
 * from two stored-login reads. k copies the job with a new completion and starts q, which resumes
 * by label. The holder and email fields carry values across suspensions.
 */
package app.alerts3

import app.data.UserRepository
import app.repository.CredentialsTask
import app.repository.LicenceTask
import app.repository.LoginTask
import com.gallevio.firehouse.model.network.response.LoginResponse

// One class serves four calls; kind selects which one runs.
class LoginJob : C7.i_2, I7.c_2 {

    /**
     * Resume point: 0 is a fresh start; 1 is after the task for kinds 0–2 or after the first
     * getLogin for kind 3; 2 is after the second getLogin; 3 is after the LicenceTask of kind 3.
     */
    var label = 0

    val kind: Int

    /**
     * The second String handed to the task for kinds 0–2, and the SessionViewModel itself for kind
     * 3.
     */
    val payload: Any?

    var holder: Any? = null

    /**
     * For kind 3 it keeps the e-mail from the first read across the second suspension, and it is
     * set back to null before the licence request.
     */
    var email: String? = null

    constructor(owner: BaseViewModel, email: String?, payload: String?, completion: A7.d_2?, kind: Int) : super(1, completion) {
        this.kind = kind
        holder = owner
        this.email = email
        this.payload = payload
    }

    /**
     * Kind 3 needs only the view model: email stays null until the first read fills it, and holder
     * later takes the repository.
     */
    constructor(viewModel: SessionViewModel, completion: A7.d_2?) : super(1, completion) {
        kind = 3
        payload = viewModel
    }

    /**
     * Builds a fresh job of the same kind and owner with the given completion and runs it. For
     * kind 3 the view model comes from payload rather than holder.
     */
    override fun k(o: Any?): Any? {
        val completion = o as A7.d_2
        return when (kind) {
            0 -> LoginJob(holder as LoginViewModel, email, payload as String?, completion, 0).q(w7.p_2.a)
            1 -> LoginJob(holder as CredentialsViewModel, email, payload as String?, completion, 1).q(w7.p_2.a)
            2 -> LoginJob(holder as AccountViewModel, email, payload as String?, completion, 2).q(w7.p_2.a)
            else -> LoginJob(payload as SessionViewModel, completion).q(w7.p_2.a)
        }
    }

    override fun q(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = B7.a_2.COROUTINE_SUSPENDED
                var outcome = result
                // Kinds 0 to 2 share one shape: with label 1 the task has already finished, and
                // result is its answer, which is returned unchanged.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    L7.a_2.R(outcome)
                } else {
                    L7.a_2.R(outcome)
                    val owner = holder as LoginViewModel
                    label = 1
                    val repository = owner.userRepository
                    outcome = T7.y_2.E(T7.G_2.b, LoginTask(repository, email, payload as String?, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                outcome
            }
            1 -> {
                val suspended = B7.a_2.COROUTINE_SUSPENDED
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    L7.a_2.R(outcome)
                } else {
                    L7.a_2.R(outcome)
                    val owner = holder as CredentialsViewModel
                    label = 1
                    val repository = owner.userRepository
                    outcome = T7.y_2.E(T7.G_2.b, CredentialsTask(repository, email, payload as String?, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                outcome
            }
            2 -> {
                val suspended = B7.a_2.COROUTINE_SUSPENDED
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    L7.a_2.R(outcome)
                } else {
                    L7.a_2.R(outcome)
                    val repository = (holder as AccountViewModel).userRepository
                    label = 1
                    val currentEmail = email
                    val second = payload as String?
                    outcome = T7.y_2.E(T7.G_2.b, LicenceTask(repository, currentEmail, second, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                outcome
            }
            else -> {
                val suspended = B7.a_2.COROUTINE_SUSPENDED
                var outcome = result
                var licenceKey = ""
                val viewModel = payload as SessionViewModel
                val currentEmail: String?
                val repository: UserRepository
                // Label 3 means the licence task has finished, so its result is returned directly;
                // any label outside 0 to 3 throws.
                if (label != 0 && label != 1 && label != 2) {
                    if (label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    L7.a_2.R(outcome)
                    return outcome
                }
                // Label 2 resumes after the second getLogin; the e-mail and repository are read
                // back from the fields because locals do not survive the suspension.
                if (label == 2) {
                    currentEmail = email
                    repository = holder as UserRepository
                    L7.a_2.R(outcome)
                } else {
                    if (label == 1) {
                        repository = holder as UserRepository
                        L7.a_2.R(outcome)
                    } else {
                        L7.a_2.R(outcome)
                        repository = viewModel.userRepository
                        holder = repository
                        label = 1
                        // Both reads call getLogin; a null answer from the first read leaves
                        // currentEmail empty rather than null.
                        val stored = repository.getLogin(this)
                        if (stored === suspended) {
                            return suspended
                        }
                        outcome = stored
                    }
                    // First read supplies the e-mail
                    val response = outcome as LoginResponse?
                    currentEmail = response?.email ?: ""
                    // The second read goes through viewModel.userRepository again, the same
                    // property already saved in holder.
                    val userRepository = viewModel.userRepository
                    holder = repository
                    email = currentEmail
                    label = 2
                    val stored = userRepository.getLogin(this)
                    if (stored === suspended) {
                        return suspended
                    }
                    outcome = stored
                }
                // Second read supplies the licence key
                val response = outcome as LoginResponse?
                if (response != null) {
                    // With no response or a null key, licenceKey keeps the value it was given at
                    // the start of the branch.
                    val key = response.licenceKey
                    if (key != null) {
                        licenceKey = key
                    }
                }
                // The fields are cleared before the last suspension because the label 3 resume
                // only returns the result and needs neither.
                holder = null
                email = null
                label = 3
                outcome = T7.y_2.E(T7.G_2.b, LicenceTask(repository, currentEmail, licenceKey, null), this)
                if (outcome === suspended) {
                    return suspended
                }
                outcome
            }
        }
    }
}
