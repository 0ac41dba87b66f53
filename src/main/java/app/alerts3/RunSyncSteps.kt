package app.alerts3

internal class RunSyncSteps(
    private val owner: GroupsViewModel
) {
    suspend operator fun invoke() {
        // The settings step finishes before the user repository sync starts.
        owner.settingsRepository.K()

        owner.userRepository.sync()
    }
}
