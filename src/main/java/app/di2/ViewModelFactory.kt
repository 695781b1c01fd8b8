/*
 * Builds the view model chosen by an integer id, and acts as a javax.inject Provider so a
 * dependency graph can hand out view models on demand. Each ViewModelFactory instance is fixed to
 * one providerId when it is constructed, and every call to get() runs the branch for that id and
 * calls a constructor, so each call yields a new view model object. Dependencies come from two
 * sources. The component supplies shared providers (read with get()), a context holder and
 * create-style use case factories. The holder supplies savedStateHandle and its own create-style
 * use case factories. The result is cast unchecked to T, and an id with no branch throws
 * AssertionError carrying that id.
 */
package app.di2

import com.android.billingclient.api.SearchHistoryRepository
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel
import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import jp.co.oblato.fenleno.auth.TwitterWebViewViewModel
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel
import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel
import jp.co.oblato.fenleno.auth.login.LoginViewModel
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel
import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel
import jp.co.oblato.fenleno.auth.signup.SignupViewModel
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel
import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel
import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel
import jp.co.oblato.fenleno.core.ui.webview.WebViewViewModel
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel
import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel
import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel
import jp.co.oblato.fenleno.edittags.EditTagsViewModel
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel
import jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel
import jp.co.oblato.fenleno.group.members.MembersViewModel
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import jp.co.oblato.fenleno.home.event.EventsViewModel
import jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import jp.co.oblato.fenleno.home.live.LivesViewModel
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel
import jp.co.oblato.fenleno.live.ended.DalnoBexViewModel
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel
import jp.co.oblato.fenleno.main.MainViewModel
import jp.co.oblato.fenleno.movie.CommentsViewModel
import jp.co.oblato.fenleno.movie.MovieItemViewModel
import jp.co.oblato.fenleno.movie.MoviesViewModel
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel
import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel
import jp.co.oblato.fenleno.notification.NotificationViewModel
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel
import jp.co.oblato.fenleno.notification.site.SiteNotificationViewModel
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel
import jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import jp.co.oblato.fenleno.profile.ProfileViewModel
import jp.co.oblato.fenleno.profile.badge.BadgesViewModel
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel
import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel
import jp.co.oblato.fenleno.search.artist.ArtistsViewModel
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel
import jp.co.oblato.fenleno.search.song.SongsViewModel
import jp.co.oblato.fenleno.search.tag.TagsViewModel
import jp.co.oblato.fenleno.search.user.UsersViewModel
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import jp.co.oblato.fenleno.settings.SettingsViewModel
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.settings.darkmode.DarkModeSettingsViewModel
import jp.co.oblato.fenleno.settings.keyboard.KeyboardSettingsViewModel
import jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import jp.co.oblato.fenleno.sing.SingViewModel
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import app.repository.RequiredTermsRepository
import javax.inject.Provider

/**
 * Provider that creates the view model selected by [providerId].
 */
class ViewModelFactory<T>(
    val component: SingletonComponentImpl,
    val holder: ViewModelFactoryImpl,
    val providerId: Int
) : Provider<T> {
    /**
     * The suppression covers the single `as T` at the end of get(). T is erased at runtime, so
     * that cast checks nothing here. If a providerId is paired with the wrong T, nothing fails
     * inside this method; a ClassCastException appears later, where the caller uses the value as
     * its concrete type. The id and T chosen at construction must therefore agree.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // The when is used as an expression. Every branch yields one object, and the trailing `as
        // T` applies to whichever branch ran. Kotlin evaluates arguments left to right, so in each
        // branch the provider get() calls and create calls run in the listed order before the
        // constructor is called.
        return when (providerId) {
            // Ids 0 to 2 each take one account use case from component. Holder also offers
            // createAccountUseCase(), used in ids 3, 23, 73, 78 and 79, so check which source a
            // constructor expects before moving an argument between branches.
            0 -> AccountNotificationViewModel(component.createAccountUseCase())
            1 -> AccountSettingsViewModel(component.createAccountUseCase())
            2 -> ActivateEmailViewModel(component.createAccountUseCase())
            // Branches that take holder.savedStateHandle get the handle of this factory's holder,
            // not anything from component. In every such branch except id 68, the handle is the
            // first argument.
            3 -> AddToPlaylistViewModel(holder.savedStateHandle, holder.createAccountUseCase())
            4 -> AdminSettingsViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            // RequiredTermsRepository is constructed inline around whatever
            // groupRepositoryProvider.get() returns. Each get() for id 5 therefore makes a new
            // repository object, and whether the inner object is shared depends on that provider.
            5 -> AgreeTermsViewModel(
                RequiredTermsRepository(component.groupRepositoryProvider.get())
            )
            // Id 6 takes the handle and the live use case, both from holder.
            6 -> AllowLiveMatchTypesViewModel(holder.savedStateHandle, holder.createLiveUseCase())
            // Ids 7 and 9 have identical argument lists: the account from accountProvider, then
            // the artist and user use cases from holder. A change to one of these constructors
            // does not carry over to the other branch.
            7 -> ArtistDetailViewModel(
                component.accountProvider.get(),
                holder.createArtistUseCase(),
                holder.createUserUseCase(),
            )
            // Ids 8 and 10 each need only holder's artist use case.
            8 -> ArtistSongsViewModel(holder.createArtistUseCase())
            9 -> PelreRaViewModel(
                component.accountProvider.get(),
                holder.createArtistUseCase(),
                holder.createUserUseCase(),
            )
            10 -> ArtistsViewModel(holder.createArtistUseCase())
            // Id 11 mixes both sources. Preferences, the data store repository, the account use
            // case and the favoriteProvider result come from component, while the live, song and
            // user use cases come from holder. The argument order must follow the constructor's
            // parameter order.
            11 -> AudienceViewModel(
                component.preferencesProvider.get(),
                component.createDataStoreRepository(),
                holder.createLiveUseCase(),
                holder.createSongUseCase(),
                component.createAccountUseCase(),
                component.favoriteProvider.get(),
                holder.createUserUseCase(),
            )
            // Ids 12 to 14 each take a single use case. Only ids 12 and 15 call
            // holder.createSongListUseCase().
            12 -> AudioSettingsViewModel(holder.createSongListUseCase())
            13 -> BadgesViewModel(holder.createUserUseCase())
            14 -> BlockUsersViewModel(component.createAccountUseCase())
            // Id 15 combines holder's live, song and song-list use cases with component's movie
            // use case and data store repository. The blank line inside the argument list has no
            // effect.
            15 -> BroadcasterViewModel(
                holder.createLiveUseCase(),
                holder.createSongUseCase(),
                component.createMovieUseCase(),
                holder.createSongListUseCase(),
                component.createDataStoreRepository()

            )
            // Ids 16 and 17 take one use case each: live from holder, account from component.
            16 -> ClipLorneMexViewModel(holder.createLiveUseCase())
            17 -> CoinHistoriesViewModel(component.createAccountUseCase())
            // Id 18 is one of two branches, with id 112, that call createBillingUseCase(). It also
            // reads historyProvider and favoriteProvider.
            18 -> EvraRaViewModel(
                component.historyProvider.get(),
                component.createAccountUseCase(),
                component.createBillingUseCase(),
                component.favoriteProvider.get(),
            )
            // Id 19 pairs the handle with holder's user use case.
            19 -> CommentFieldViewModel(holder.savedStateHandle,holder.createUserUseCase())
            // The context is read from component.contextHolder before the constructor runs. The
            // block's last expression, the constructor call, is the value this branch hands to the
            // cast.
            20 -> {
                val context = component.contextHolder.context
                // All eight arguments here come from component. Only ids 20 and 103 read
                // notificationProvider.
                CommentsViewModel(
                    context,
                    component.notificationProvider.get(),
                    component.preferencesProvider.get(),
                    component.createDataStoreRepository(),
                    component.createSiteUseCase(),
                    component.createMovieUseCase(),
                    component.createAccountUseCase(),
                    component.favoriteProvider.get(),
                )
            }
            // Ids 21, 28, 96 and 98 share one shape: the handle plus holder's event use case.
            21 -> CreateEventViewModel(holder.savedStateHandle, holder.createEventUseCase())
            22 -> CreateGroupViewModel(holder.createGroupUseCase())
            // Id 23 takes the account use case from holder, unlike most single-argument branches,
            // which take it from component.
            23 -> CreatePlaylistViewModel(holder.createAccountUseCase())
            24 -> DarkModeSettingsViewModel(component.createDataStoreRepository())
            // Id 25 takes the site, account and movie use cases, all from component.
            25 -> DeleteAccountViewModel(
                component.createSiteUseCase(),
                component.createAccountUseCase(),
                component.createMovieUseCase(),
            )
            // Id 26 takes the handle and live use case from holder, but the movie use case from
            // component.
            26 -> EditArtworkViewModel(
                holder.savedStateHandle,
                holder.createLiveUseCase(),
                component.createMovieUseCase()
            )
            27 -> EditBadgesViewModel(component.createAccountUseCase())
            28 -> EditEventViewModel(holder.savedStateHandle, holder.createEventUseCase())
            // Ids 29 to 31 take only the handle and holder's group use case, as do ids 4, 64, 80
            // and 89.
            29 -> EditGroupDescriptionViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            30 -> EditGroupNameViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            31 -> EditGroupViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            // Id 32 wraps the context in app.provider.AppContextProvider, written with its full
            // name because it is not imported, so each call constructs a new wrapper. It is also
            // one of the branches that call holder.createAuthUseCase(), along with ids 62, 100,
            // 115, 121 and 125.
            32 -> EditProfileViewModel(
                component.historyProvider.get(),
                component.createAccountUseCase(),
                holder.createAuthUseCase(),
                component.createSiteUseCase(),
                holder.createUserUseCase(),
                app.provider.AppContextProvider(component.contextHolder.context),
            )
            33 -> EditScreenNameViewModel(component.createAccountUseCase())
            34 -> EditSelfIntroductionViewModel(component.createAccountUseCase())
            // Id 35 takes the handle from holder but the movie use case from component.
            35 -> EditTagsViewModel(holder.savedStateHandle, component.createMovieUseCase())
            36 -> EditUsernameViewModel(component.createAccountUseCase())
            37 -> EmailConnectViewModel(component.createAccountUseCase())
            // Id 38 shares its two-argument shape, component's account use case followed by
            // holder's artist use case, with ids 87, 88 and 107.
            38 -> EmailSignupViewModel(component.createAccountUseCase(), holder.createArtistUseCase())
            39 -> ElreRioViewModel(holder.createEventUseCase())
            40 -> DalnoBexViewModel(holder.createLiveUseCase())
            // Id 41 takes the handle and holder's event use case, then component's account use
            // case.
            41 -> EventDetailViewModel(
                holder.savedStateHandle,
                holder.createEventUseCase(),
                component.createAccountUseCase(),
            )
            42 -> EventsViewModel(holder.createEventUseCase())
            43 -> ExternalServiceSignupViewModel(component.createAccountUseCase())
            // Id 44 draws all three of its arguments from component.
            44 -> FeedsViewModel(
                component.createDataStoreRepository(),
                component.createAccountUseCase(),
                component.createMovieUseCase(),
            )
            45 -> FollowMessageDialogViewModel(holder.createUserUseCase())
            // Ids 46 and 47 pass the same three arguments, in the same order, to different
            // classes.
            46 -> FollowUsersViewModel(
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createUserUseCase()
            )
            47 -> FollowerUsersViewModel(
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createUserUseCase()
            )
            // Id 48 takes preferences and the account and movie use cases, all from component.
            48 -> FollowingMoviesViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                component.createMovieUseCase()
            )
            49 -> BrireToHistoriesViewModel(component.createAccountUseCase())
            50 -> GiftSenderRankingViewModel(component.createMovieUseCase())
            // Id 51 takes five arguments: the handle and holder's group and event use cases, then
            // component's account use case, then holder's live use case.
            51 -> GroupViewModel(
                holder.savedStateHandle,
                holder.createGroupUseCase(),
                holder.createEventUseCase(),
                component.createAccountUseCase(),
                holder.createLiveUseCase(),
            )
            52 -> GroupsViewModel(component.createAccountUseCase(), holder.createGroupUseCase())
            53 -> KeyboardSettingsViewModel(component.createDataStoreRepository())
            54 -> LegacyArtistsViewModel(holder.createArtistUseCase())
            // Ids 55 and 93 each wrap eventRepositoryProvider.get() in a new
            // SearchHistoryRepository. The two view models receive separate wrapper objects even
            // when the provider returns the same inner object.
            55 -> LegacySearchViewModel(
                component.accountProvider.get(),
                SearchHistoryRepository(component.eventRepositoryProvider.get()),
            )
            // Ids 56 and 109 pass the same four arguments in the same order: the videoProvider,
            // accountProvider and preferencesProvider results, then holder's song use case. No
            // other branch reads videoProvider.
            56 -> LegacySongsViewModel(
                component.videoProvider.get(),
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createSongUseCase(),
            )
            // Id 57 takes the site use case and two provider results from component, then holder's
            // live and user use cases.
            57 -> LorneMexViewModel(
                component.createSiteUseCase(),
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createLiveUseCase(),
                holder.createUserUseCase(),
            )
            58 -> LiveAvailabilityViewModel(component.createAccountUseCase(), holder.createLiveUseCase())
            // Id 59 places the accountProvider result between two holder use cases, live and user.
            59 -> LiveSegmentsViewModel(holder.createLiveUseCase(), component.accountProvider.get(), holder.createUserUseCase())
            // Id 60 is the only branch that reads playlistProvider. It takes seven arguments,
            // drawn from both sources.
            60 -> LiveViewModel(
                component.createSiteUseCase(),
                component.preferencesProvider.get(),
                component.createDataStoreRepository(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
                component.playlistProvider.get(),
                holder.createSongUseCase(),
            )
            61 -> LivesViewModel(holder.createLiveUseCase())
            // Ids 62 and 100 take the same three arguments in the same order: component's account
            // use case, holder's auth use case and component's site use case.
            62 -> LoginViewModel(
                component.createAccountUseCase(),
                holder.createAuthUseCase(),
                component.createSiteUseCase(),
            )
            // Id 63 takes preferences and the account use case from component, and the live use
            // case from holder.
            63 -> MainViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                holder.createLiveUseCase(),
            )
            64 -> ManageMembersViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            65 -> MatchRequestedViewModel(
                holder.createLiveUseCase(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
            )
            // Id 66 takes the handle, two provider results, and holder's group and user use cases.
            66 -> MembersViewModel(
                holder.savedStateHandle,
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createGroupUseCase(),
                holder.createUserUseCase(),
            )
            // Id 67 takes the handle, preferences and component's account use case.
            67 -> MenuViewModel(
                holder.savedStateHandle,
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
            )
            // Id 68 reads the context first and passes it ahead of the handle. It is the only
            // branch where the handle is not the first argument.
            68 -> {
                val context = component.contextHolder.context
                MovieDetailViewModel(
                    context,
                    holder.savedStateHandle,
                    component.createMovieUseCase(),
                    component.createAccountUseCase(),
                    holder.createSongUseCase(),
                )
            }
            69 -> JalveVelViewModel(component.createMovieUseCase())
            // Id 70 draws all five arguments from component.
            70 -> MovieGiftMenuViewModel(
                component.historyProvider.get(),
                component.preferencesProvider.get(),
                component.createDataStoreRepository(),
                component.createSiteUseCase(),
                component.createAccountUseCase(),
            )
            // Id 71 takes four provider or repository values and the movie use case from
            // component; only the user use case comes from holder.
            71 -> MovieItemViewModel(
                component.historyProvider.get(),
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                component.createDataStoreRepository(),
                component.createMovieUseCase(),
                holder.createUserUseCase(),
            )
            // Id 72 uses the imported MoviesViewModel.
            72 -> MoviesViewModel(component.createMovieUseCase())
            // Id 73 names its class in full because the simple name MoviesViewModel is already
            // bound by the import used in id 72. The two are different classes with different
            // constructors.
            73 -> jp.co.oblato.fenleno.search.movie.MoviesViewModel(
                component.createMovieUseCase(),
                holder.createAccountUseCase(),
            )
            74 -> NotificationSettingsViewModel(holder.createUserUseCase())
            // As with id 73, the full name is needed here because the simple name
            // NotificationSettingsViewModel already refers to the class built in id 74.
            75 -> jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel(
                component.createSiteUseCase(),
                component.createAccountUseCase(),
            )
            76 -> NotificationViewModel(component.createAccountUseCase())
            // Id 77 reads the context from component.contextHolder and passes it with component's
            // account use case.
            77 -> {
                val context = component.contextHolder.context
                JalleZaViewModel(
                    context,
                    component.createAccountUseCase(),
                )
            }
            // Id 78 passes two account use cases: the first from holder, the second from
            // component. They are separate calls on separate objects, so swapping them changes
            // which source each constructor parameter receives.
            78 -> PlaylistDetailViewModel(
                holder.savedStateHandle,
                component.accountProvider.get(),
                holder.createAccountUseCase(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
            )
            // Id 79 takes the handle, the accountProvider result, holder's account use case, then
            // the history and preferences provider results.
            79 -> PlaylistsViewModel(
                holder.savedStateHandle,
                component.accountProvider.get(),
                holder.createAccountUseCase(),
                component.historyProvider.get(),
                component.preferencesProvider.get(),
            )
            80 -> PostCommentViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            // Id 81 takes the live and song use cases from holder, with component's movie use case
            // between them.
            81 -> PostLorneMexViewModel(
                holder.createLiveUseCase(),
                component.createMovieUseCase(),
                holder.createSongUseCase(),
            )
            82 -> PrivacySettingsViewModel(component.createAccountUseCase())
            83 -> ProfileMenuViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
            )
            // Id 84 takes six arguments: four from component, then holder's user and live use
            // cases.
            84 -> ProfileViewModel(
                component.historyProvider.get(),
                component.createDataStoreRepository(),
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
                holder.createLiveUseCase(),
            )
            // Id 85 takes three values from component and holder's live use case.
            85 -> RecommendedMoviesViewModel(
                component.preferencesProvider.get(),
                component.createSiteUseCase(),
                component.createMovieUseCase(),
                holder.createLiveUseCase(),
            )
            86 -> RecommendedUsersViewModel(
                component.preferencesProvider.get(),
                holder.createUserUseCase(),
            )
            87 -> RegisterAccountViewModel(
                component.createAccountUseCase(),
                holder.createArtistUseCase(),
            )
            88 -> RegisterUsernameViewModel(
                component.createAccountUseCase(),
                holder.createArtistUseCase(),
            )
            89 -> ReplyCommentViewModel(holder.savedStateHandle, holder.createGroupUseCase())
            90 -> RequestMatchViewModel(holder.createLiveUseCase())
            91 -> ResendEmailViewModel(
                component.createAccountUseCase(),
                component.createMovieUseCase(),
            )
            92 -> ResendSmsViewModel(component.createAccountUseCase())
            // As in id 55, a new SearchHistoryRepository is wrapped around the event repository
            // provider's result.
            93 -> SearchViewModel(SearchHistoryRepository(component.eventRepositoryProvider.get()))
            94 -> SectionDetailViewModel(component.createMovieUseCase())
            // Id 95 takes the handle and holder's event and group use cases.
            95 -> SelectEventDetailViewModel(
                holder.savedStateHandle,
                holder.createEventUseCase(),
                holder.createGroupUseCase(),
            )
            96 -> SelectEventViewModel(holder.savedStateHandle, holder.createEventUseCase())
            97 -> SendEmailViewModel(component.createAccountUseCase())
            98 -> SetEventRankingViewModel(holder.savedStateHandle, holder.createEventUseCase())
            // The account use case, the movie use case and the context are evaluated into locals
            // in the same order as the constructor arguments, so the calls happen exactly as they
            // would inline.
            99 -> {
                val accountUseCase = component.createAccountUseCase()
                val movieUseCase = component.createMovieUseCase()
                val context = component.contextHolder.context
                SettingsViewModel(
                    accountUseCase,
                    movieUseCase,
                    context
                )
            }
            100 -> SignupViewModel(
                component.createAccountUseCase(),
                holder.createAuthUseCase(),
                component.createSiteUseCase()
            )
            101 -> SingPreviewViewModel(component.createDataStoreRepository())
            102 -> WelriVikViewModel(component.createMovieUseCase())
            // Id 103 is the other reader of notificationProvider besides id 20. Its only holder
            // dependency is the song use case.
            103 -> SingViewModel(
                component.notificationProvider.get(),
                component.favoriteProvider.get(),
                component.createDataStoreRepository(),
                holder.createSongUseCase(),
                component.createMovieUseCase(),
                component.createAccountUseCase()
            )
            104 -> SiteNotificationDetailViewModel(component.createAccountUseCase())
            105 -> SiteNotificationViewModel(component.createAccountUseCase())
            106 -> SmsConnectViewModel(component.createAccountUseCase())
            107 -> SnsSignUpViewModel(
                component.createAccountUseCase(),
                holder.createArtistUseCase()
            )
            // Id 108 takes the history and account provider results and component's movie use
            // case, then holder's song use case.
            108 -> SongDetailViewModel(
                component.historyProvider.get(),
                component.accountProvider.get(),
                component.createMovieUseCase(),
                holder.createSongUseCase()
            )
            109 -> SongsViewModel(
                component.videoProvider.get(),
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createSongUseCase()
            )
            110 -> StartLiveViewModel(component.createAccountUseCase(), holder.createLiveUseCase())
            111 -> StatisticsViewModel(component.createAccountUseCase())
            // Id 112 uses billing and favorite like id 18, but takes preferences where id 18 takes
            // history.
            112 -> SubscriptionViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                component.createBillingUseCase(),
                component.favoriteProvider.get(),
            )
            113 -> TagDetailViewModel(component.createMovieUseCase())
            114 -> TagsViewModel(component.createMovieUseCase())
            115 -> TwitterWebViewViewModel(holder.createAuthUseCase())
            116 -> UpdateLorneMexViewModel(holder.createLiveUseCase())
            // Id 117 takes the handle, two provider results, component's movie use case and
            // holder's live use case.
            117 -> UploadedContentsViewModel(
                holder.savedStateHandle,
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                component.createMovieUseCase(),
                holder.createLiveUseCase(),
            )
            // Id 118 takes two provider results and holder's user and group use cases.
            118 -> UserGroupsViewModel(
                component.accountProvider.get(),
                component.preferencesProvider.get(),
                holder.createUserUseCase(),
                holder.createGroupUseCase(),
            )
            // Ids 119 and 120 pass the same three arguments in the same order: preferences,
            // component's account use case and holder's user use case.
            119 -> UserInfoDialogViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
            )
            120 -> UsersViewModel(
                component.preferencesProvider.get(),
                component.createAccountUseCase(),
                holder.createUserUseCase(),
            )
            // Ids 121 and 122 each take one argument from different sources: holder's auth use
            // case and component's account use case.
            121 -> ValidateEmailViewModel(holder.createAuthUseCase())
            122 -> ValidateSmsViewModel(component.createAccountUseCase())
            123 -> VideoQualitySettingsViewModel(component.createDataStoreRepository())
            // Id 124 reads the context first, then passes it with the data store repository and
            // the account use case, all from component.
            124 -> {
                val context = component.contextHolder.context
                VisualEffectsViewModel(
                    context,
                    component.createDataStoreRepository(),
                    component.createAccountUseCase(),
                )
            }
            // Id 125 is the only branch that reads settingsProvider, and it has the highest id.
            // Any providerId outside 0 to 125, including a negative value, falls to the else
            // branch and throws AssertionError with that id.
            125 -> WebViewViewModel(
                component.accountProvider.get(),
                holder.createAuthUseCase(),
                component.settingsProvider.get(),
            )
            else -> throw AssertionError(providerId)
        } as T
    }
}
