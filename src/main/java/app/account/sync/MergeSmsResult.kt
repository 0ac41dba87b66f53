package app.account.sync

/**
 * The SMS text after joining a multipart part, and whether it starts a new message (false when the
 * part was merged into the stored text).
 */
data class MergeSmsResult(
    val smsText: String,
    val isNew: Boolean,
)
