package app.account.sync

class LoadProfileImageCoroutine(
    private val dao: AlertStore,
    private val profileId: Long
) {
    /**
     * The result may be null, so callers must handle a missing blob.
     */
    suspend fun invoke(): Any? = dao.getProfile(profileId)?.profileImage
}
