package app.alerts3

import app.email.PhotoEntity
import app.event.MessageEvent
import app.repository.InsertPhotoTask
import com.google.firebase.analytics.FirebaseAnalytics

class PhotoTakeJob(
    val timestamp: Long,
    val path: String,
    val viewModel: CameraViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as PhotoTakeJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return PhotoTakeJob(timestamp, path, viewModel, completion)
    }

    override fun q(result: Any?): Any? {
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        val unit = w7.p_2.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            L7.a_2.R(result)
        } else {
            L7.a_2.R(result)
            // The entity is built only on a fresh start, because on resume the insert has already
            // been issued.
            val photo = PhotoEntity(timestamp, path)
            label = 1
            val provider = viewModel.provider
            val outcome = T7.y_2.E(T7.G_2.b, InsertPhotoTask(provider, photo, null), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val analytics: FirebaseAnalytics = viewModel.analytics
        // A failing analytics call is handed to v5.b_2 instead of propagating, so the message
        // below is still posted.
        try {
            analytics.a(null, "photo_take")
        } catch (e: Exception) {
            v5.b_2.a().b(e)
        }
        // Posted only after the insert completes, whether directly or on resume.
        viewModel.messages.f(MessageEvent(2131952049))
        return unit
    }
}
