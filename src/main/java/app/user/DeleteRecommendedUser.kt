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

/** Follows or unfollows one recommended user; the button is disabled while the request runs. */
suspend fun RecommendedUsersViewModel.toggleFollowRecommendedUser(user: UserItemState) {
  user.isFollowEnabled.value = false
  if (user.isFollowing.value) {
    userRepository.unfollowUser(user.id)
    user.isFollowing.value = false
  } else {
    userRepository.followUser(user.id, null)
    user.isFollowing.value = true
  }
  user.isFollowEnabled.value = true
}
