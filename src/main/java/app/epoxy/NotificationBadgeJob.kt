package app.epoxy

/**
 * Suspends while collecting. Each value updates the notification icon through caseId 0.
 */
internal suspend fun notificationBadgeJob(fragment: ProfileFragment) {
    fragment.viewModel.profileDataState.collect(
        BadgeVisibilityCollector(fragment, 0),
    )
}
