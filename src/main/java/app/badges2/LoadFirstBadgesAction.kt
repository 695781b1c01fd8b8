package app.badges2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.badge.BadgesViewModel

class LoadFirstBadgesAction(private val model: BadgesViewModel) {
    suspend operator fun invoke() {
        // If getBadges throws, badges stays empty and loadState stays LOADING, which blocks
        // scroll-triggered loads.
        model.badges.clear()
        model.loadState = LoadState.LOADING
        val response = model.repository.userApi.getBadges(model.currentPage)
        model.nextCursor = response.next
        model.badges.addAll(response.results)
        model.loadState = LoadState.SUCCESS
    }
}
