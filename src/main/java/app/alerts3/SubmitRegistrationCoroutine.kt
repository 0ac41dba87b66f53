/*
 * Wraps one registration request as a suspend function. Each call sends the form fields to
 * registerUserJob on the IO dispatcher and returns its network response.
 */
package app.alerts3

import app.account.sync.registerUserJob
import app.network.ErrorResponse
import com.gallevio.firehouse.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SubmitRegistrationCoroutine(
    repository: SessionViewModel,
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    address: String,
    city: String,
    zipCode: String,
    country: String,
    notes: String,
    enableNotifications: Boolean,
    completion: Continuation<*>?
) : suspend () -> NetworkResponse<*, *> {

    // notes is the form's VAT ID (the field checked against the country prefix), address its company ID.
    private val request: suspend () -> NetworkResponse<*, *> = { withContext(Dispatchers.IO) {
    
    // The arguments go in a different order from the constructor's: notes comes right after email,
    // and address comes last before the flag. A null reply becomes an ErrorResponse.
    repository.userRepository.registerUserJob(
        firstName,
        lastName,
        email,
        notes,
        phone,
        country,
        city,
        zipCode,
        address,
        enableNotifications
    ) ?: ErrorResponse(Throwable("No answer."))
    } }

    /**
     * Each call sends a new request.
     */
    override suspend fun invoke(): NetworkResponse<*, *> = request()
}
