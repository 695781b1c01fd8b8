package app.epoxy

class SettingsStateCollector(private val fragment: ProfileFragment) {
    /**
     * Suspends for as long as bottomMenuItem keeps emitting; each value goes to
     * BadgeVisibilityCollector.
     */
    suspend fun collectBottomMenuItem() {
        fragment.viewModel.bottomMenuItem.collect(BadgeVisibilityCollector(fragment, 1))
    }
}
