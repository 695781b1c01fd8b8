/*
 * Activity-level component: ComponentManagerImpl builds one for each activity, and it in turn
 * hands out view-model factories, fragment components and view components. Hilt's default
 * factories get the view-model key map and the component builder through
 * getHiltInternalFactoryFactory. Each view model then gets its own ViewModelFactoryImpl holding
 * the singleton component, the retained ComponentManagerImpl and that view model's
 * SavedStateHandle. Fragments get an ActivityComponentImpl that points back here, so they use the
 * same factory path, while views get a ViewComponentImpl built from the singleton component. The
 * state passed downward is only the singleton component, the manager and this instance.
 */
package app.di2;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

/**
 * One object implements the activity component interface and every per-activity and per-screen
 * component interface listed, so it can be passed wherever any of them is expected.
 */
public final class ViewModelKeysProvider implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent, app.artist2.ArtistDetailActivityComponent, app.artist2.ArtistDetailActivityEntryPoint, app.galrilio.GalriLioActivityComponent, app.accountsettings.AccountSettingsActivityComponent, app.base.BaseActivityComponent, app.sms.SmsActivityComponent, app.login.LoginActivityComponent, app.dispatch2.DispatchActivityComponent, emailsignup.EmailSignupActivityComponent, app.auth3.AuthActivityComponent, app.activity.HostActivityComponent, app.signup.SignupActivityComponent, evrara.EvraRaActivityComponent, app.webview.WebViewActivityComponent, app.editprofile.EditProfileActivityComponent, app.edittags.EditTagsActivityComponent, app.group.GroupActivityComponent, live.ui.LiveActivityComponent, app.section.SectionActivityComponent, dalnobex.DalnoBexActivityComponent, app.startlive.StartLiveActivityComponent, app.lornemex.LorneMexActivityComponent, app.garrozo.LorneMexDetailActivityComponent, movie.ui.MovieActivityComponent, moviedetail.MovieDetailActivityComponent, app.export.JalveVelActivityComponent, app.pelnovia.PelnoViaActivityComponent, app.share2.ShareActivityComponent, app.notification2.NotificationActivityComponent, app.di.ActivityModuleComponent, app.epoxy.ProfileComponent, app.badges2.BadgesComponent, app.profile.coinhistory.CoinHistoriesComponent, ui.profile.followeruser.FollowerUsersComponent, profile.followuser.coroutine.FollowUsersComponent, brireto.BrireToHistoriesComponent, app.settings.SettingsComponent, app.statistics.StatisticsComponent, app.sing.preview.SingPreviewComponent, app.songdetail.SongDetailComponent, app.subscription.SubscriptionComponent, app.tagdetail.TagDetailComponent, main.MainComponent {
    public final SingletonComponentImpl singletonComponent;
    // Kept as a field because inside the anonymous fragment builder below the keyword this refers
    // to the builder, not to this component.
    public final ViewModelKeysProvider self = this;
    // The retained manager that built this component; it is passed to every ViewModelFactoryImpl
    // and ActivityComponentImpl created here.
    public final ComponentManagerImpl componentManager;

    // In the shown code only ComponentManagerImpl's activity builder calls this, once per build.
    public ViewModelKeysProvider(SingletonComponentImpl singletonC, ComponentManagerImpl cm) {
        this.singletonComponent = singletonC;
        this.componentManager = cm;
    }

    /** Hilt's view-model keys: every view model that ViewModelFactoryImpl can create. */
    public final Map<Class<?>, Boolean> viewModelClassNames() {
        // The expected size of 126 equals the length of the array from viewModelNames, so the
        // builder is sized once; a new map is built on every call and none is cached.
        MapBuilder<String, Boolean> keys = MapBuilder.newMapBuilder(126);
        // Every name maps to TRUE. The fully qualified names stay distinct even where simple names
        // repeat, such as the two MoviesViewModel classes, so each one keeps its own entry.
        for (String name : viewModelNames()) {
            keys.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap keeps the entries keyed by class name and answers lookups made with a
        // Class through that class's name, so the listed classes need not be loaded to build the
        // map.
        return LazyClassKeyMap.of(keys.build());
    }

    // Fully qualified names of the view models that can be created; the first six are placed ahead of the rest.
    // Their order is the order of ViewModelFactory's ids.
    static String[] viewModelNames() {
        // Fully qualified names keep classes that share a simple name in different packages apart,
        // like the two NotificationSettingsViewModel classes.
        String[] names = {"jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel",
                "jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel",
                "jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel",
                "jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel",
                "jp.co.oblato.fenleno.search.artist.ArtistsViewModel",
                "jp.co.oblato.fenleno.live.audience.AudienceViewModel",
                "jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel",
                "jp.co.oblato.fenleno.profile.badge.BadgesViewModel",
                "jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel",
                "jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel",
                "jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel",
                "jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel",
                "jp.co.oblato.fenleno.evrara.EvraRaViewModel",
                "jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel",
                "jp.co.oblato.fenleno.movie.CommentsViewModel",
                "jp.co.oblato.fenleno.event.createevent.CreateEventViewModel",
                "jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel",
                "jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel",
                "jp.co.oblato.fenleno.settings.darkmode.DarkModeSettingsViewModel",
                "jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel",
                "jp.co.oblato.fenleno.editartwork.EditArtworkViewModel",
                "jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel",
                "jp.co.oblato.fenleno.event.editevent.EditEventViewModel",
                "jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel",
                "jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel",
                "jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel",
                "jp.co.oblato.fenleno.editprofile.EditProfileViewModel",
                "jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel",
                "jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel",
                "jp.co.oblato.fenleno.edittags.EditTagsViewModel",
                "jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel",
                "jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel",
                "jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel",
                "jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel",
                "jp.co.oblato.fenleno.live.ended.DalnoBexViewModel",
                "jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel",
                "jp.co.oblato.fenleno.home.event.EventsViewModel",
                "jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel",
                "jp.co.oblato.fenleno.profile.feed.FeedsViewModel",
                "jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel",
                "jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel",
                "jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel",
                "jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel",
                "jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel",
                "jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel",
                "jp.co.oblato.fenleno.group.GroupViewModel", "jp.co.oblato.fenleno.search.group.GroupsViewModel",
                "jp.co.oblato.fenleno.settings.keyboard.KeyboardSettingsViewModel",
                "jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel",
                "jp.co.oblato.fenleno.search.LegacySearchViewModel",
                "jp.co.oblato.fenleno.search.song.LegacySongsViewModel",
                "jp.co.oblato.fenleno.lornemex.LorneMexViewModel",
                "jp.co.oblato.fenleno.search.LiveAvailabilityViewModel",
                "jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel", "jp.co.oblato.fenleno.live.LiveViewModel",
                "jp.co.oblato.fenleno.home.live.LivesViewModel", "jp.co.oblato.fenleno.auth.login.LoginViewModel",
                "jp.co.oblato.fenleno.main.MainViewModel",
                "jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel",
                "jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel",
                "jp.co.oblato.fenleno.group.members.MembersViewModel",
                "jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel",
                "jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel",
                "jp.co.oblato.fenleno.jalvevel.JalveVelViewModel",
                "jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel", "jp.co.oblato.fenleno.movie.MovieItemViewModel",
                "jp.co.oblato.fenleno.movie.MoviesViewModel", "jp.co.oblato.fenleno.search.movie.MoviesViewModel",
                "jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel",
                "jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel",
                "jp.co.oblato.fenleno.notification.NotificationViewModel",
                "jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel",
                "jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel",
                "jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel",
                "jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel",
                "jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel",
                "jp.co.oblato.fenleno.settings.privacy.PrivacySettingsViewModel",
                "jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel", "jp.co.oblato.fenleno.profile.ProfileViewModel",
                "jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel",
                "jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel",
                "jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel",
                "jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel",
                "jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel",
                "jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel",
                "jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel",
                "jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel", "jp.co.oblato.fenleno.search.dialog.SearchViewModel",
                "jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel",
                "jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel",
                "jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel",
                "jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel",
                "jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel",
                "jp.co.oblato.fenleno.settings.SettingsViewModel", "jp.co.oblato.fenleno.auth.signup.SignupViewModel",
                "jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel",
                "jp.co.oblato.fenleno.elreria.share.WelriVikViewModel", "jp.co.oblato.fenleno.sing.SingViewModel",
                "jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel",
                "jp.co.oblato.fenleno.notification.site.SiteNotificationViewModel",
                "jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel",
                "jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel",
                "jp.co.oblato.fenleno.songdetail.SongDetailViewModel", "jp.co.oblato.fenleno.search.song.SongsViewModel",
                "jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel",
                "jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel",
                "jp.co.oblato.fenleno.subscription.SubscriptionViewModel",
                "jp.co.oblato.fenleno.tagdetail.TagDetailViewModel", "jp.co.oblato.fenleno.search.tag.TagsViewModel",
                "jp.co.oblato.fenleno.auth.TwitterWebViewViewModel",
                "jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel",
                "jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel",
                "jp.co.oblato.fenleno.profile.group.UserGroupsViewModel",
                "jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel",
                "jp.co.oblato.fenleno.search.user.UsersViewModel",
                "jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel",
                "jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel",
                "jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel",
                "jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel",
                "jp.co.oblato.fenleno.core.ui.webview.WebViewViewModel"};
        // The size is the six leading names plus the 120 copied from names: 6 + 120 = 126. Adding
        // or removing a view model means changing this size and the copy length together.
        String[] keys = new String[126];
        // These six sort by simple name ahead of AllowLiveMatchTypesViewModel, the first copied
        // name, so they head the combined array in the same order.
        keys[0] = "jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel";
        keys[1] = "jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel";
        keys[2] = "jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel";
        keys[3] = "jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel";
        keys[4] = "jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel";
        keys[5] = "jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel";
        // Copies names[0..119] into keys[6..125]: names[0], AllowLiveMatchTypesViewModel, lands at
        // keys[6], and names[119], WebViewViewModel, lands at keys[125]. If names held fewer than
        // 120 entries, this call would throw IndexOutOfBoundsException. Entries past the 120th
        // would be left out of the result.
        System.arraycopy(names, 0, keys, 6, 120);
        // A new array is made on each call, so a caller that changes it does not affect later
        // calls.
        return keys;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Hilt's default factory reads which view models ViewModelFactoryImpl may create from this
        // map, and the map is rebuilt on every call.
        return viewModelClassNames();
    }

    /** Hilt's view-model component of each view model: one ViewModelFactoryImpl around its handle. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder comes back on every call, so each handle stays with the view model whose
        // builder received it.
        return new ViewModelComponentBuilder() {
            // Null until savedStateHandle is called; build passes whatever is held at that moment,
            // so the handle has to be set before build.
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                handle = savedStateHandle;
                // Returning this lets the savedStateHandle, viewModelLifecycle and build calls be
                // chained on one builder.
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is not kept, so nothing built here receives it from this builder.
                return this;
            }

            @Override
            public ViewModelFactoryImpl build() {
                // Each build gives a separate ViewModelFactoryImpl; the singleton component and
                // the manager are shared by all of them, while the handle belongs to one view
                // model.
                return new ViewModelFactoryImpl(singletonComponent, componentManager, handle);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs a freshly built key map with a fresh component builder each time.
        // ActivityComponentImpl calls this too, so fragments draw on the same source as their
        // activity.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Hilt's fragment component of each fragment of this activity: one ActivityComponentImpl. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder holds no state, and each build returns a new ActivityComponentImpl tied to
        // this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Returning this keeps the chain going; the fragment itself never reaches the
                // component.
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                // Passing self, this activity component, lets the fragment component send its
                // view-model factory requests back here.
                return new ActivityComponentImpl(singletonComponent, componentManager, self);
            }
        };
    }

    /** Hilt's view component of each view of this activity: one ViewComponentImpl. */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // The view is not kept, so every view of this activity gets its own ViewComponentImpl
        // built the same way.
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewComponentImpl build() {
                // Only the singleton component is passed, so views get nothing from the activity
                // or its manager.
                return new ViewComponentImpl(singletonComponent);
            }
        };
    }
}
