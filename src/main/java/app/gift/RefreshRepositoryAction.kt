package app.gift

class RefreshRepositoryAction(private val fragment: CheerLoginDialogFragment) {
    /**
     * Suspends until the repository answers whether the setting flag is set.
     */
    suspend fun run(): Boolean = fragment.accountRepository.hasSettingFlag()
}
