/*
 * Fetches the user profile for the id currently held in the shared reference.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlin.jvm.internal.Ref

internal suspend fun ProfileDataLoader(viewModel: ProfileViewModel, userIdRef: Ref.IntRef, ) =
    viewModel.profileRepository.getUserProfile(userIdRef.element)
