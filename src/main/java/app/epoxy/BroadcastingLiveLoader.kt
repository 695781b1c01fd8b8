/*
 * Fetches the broadcasting live stream for the user id currently held in the shared reference.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlin.jvm.internal.Ref

internal suspend fun BroadcastingLiveLoader(viewModel: ProfileViewModel, userIdRef: Ref.IntRef) =
    viewModel.followRepository.liveApiClient.getBroadcastingLive(userIdRef.element)
