package app.user

import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel

suspend fun RecommendedUsersViewModel.deleteRecommendedUser(user: UserItemState) {
  // Cleared before the suspending removal call, so it stays false while that call runs.
  user.isDeleteEnabled.value = false
  userRepository.removeRecommendedUser(user.id)
  // Drop the removed user from the displayed list.
  loading.value?.firstOrNull { it.id == user.id }?.let {
    // Drops only the first entry with this id.
    loading.value = loading.value?.minus(it)
  }
}
