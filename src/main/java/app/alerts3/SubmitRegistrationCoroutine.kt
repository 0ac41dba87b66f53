package app.alerts3

import app.account.sync.RegisterUserJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns whatever RegisterUserJob returns. Every field is passed through unchanged, and the job
 * runs on the IO dispatcher.
 */
internal suspend fun SubmitRegistrationCoroutine(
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
    enableNotifications: Boolean
) = withContext(Dispatchers.IO) {
    
    RegisterUserJob(
        repository.userRepository,
        firstName,
        lastName,
        email,
        phone,
        address,
        city,
        zipCode,
        country,
        notes,
        enableNotifications
    )
}
