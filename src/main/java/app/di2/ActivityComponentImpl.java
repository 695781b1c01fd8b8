/*
 * Fragment-level component. One instance is built for each fragment through
 * ViewModelKeysProvider's fragment builder, and it holds the activity component it came from plus
 * the shared SingletonComponentImpl. View-model factories requested by a fragment are delegated to
 * that activity component. Fragments and their activity therefore create view models from the same
 * key set and through the same ViewModelFactoryImpl path. Views inside fragments get a
 * ViewComponentImpl built from the singleton component alone, and the four injection methods shown
 * leave their fragments untouched.
 */
package app.di2;

import movie.ui.CommentsFragmentComponent;
import movie.ui.MoviesFragmentComponent;

import android.view.View;
import app.menu.BillingSource;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment;
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment;
import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment;
import search.ui.TagSearchFragment;

/**
 * Implementing FragmentComponent, every listed per-fragment component interface and BillingSource
 * lets one object be handed to any code that expects one of these interfaces.
 */
public final class ActivityComponentImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, app.artist2.ArtistDetailFragmentComponent, app.artist2.ArtistSongsFragmentComponent, app.artist2.ArtistDetailFragmentEntryPoint, pelrera.PelreRaFragmentComponent, app.accountsettings.AccountSettingsFragmentComponent, app.accountsettings.EmailConnectFragmentComponent, app.accountsettings.SmsConnectFragmentComponent, deleteaccount.DeleteAccountFragmentComponent, externalservice.ExternalServiceFragmentComponent, app.login.LoginFragmentComponent, agreeterms.AgreeTermsFragmentComponent, resend.ResendEmailFragmentComponent, resend.ResendSmsFragmentComponent, app.dispatch2.DispatchFragmentComponent, emailsignup.EmailSignupFragmentComponent, emailsignup.SendEmailFragmentComponent, sns.SnsSignUpFragmentComponent, sns.SnsSignUpFragmentEntryPoint, validate.ActivateEmailFragmentComponent, validate.ValidateEmailFragmentComponent, validate.ValidateSmsFragmentComponent, coreui.FollowMessageDialogFragmentComponent, coreui.MenuFragmentComponent, BillingSource, dialogs.GiftSenderRankingFragmentComponent, dialogs.UserInfoDialogFragmentComponent, dialogs.MovieDialogFragmentComponent, app.editprofile.EditProfileFragmentComponent, editbadge.EditBadgesFragmentComponent, jalleza.JalleZaFragmentComponent, screenname.EditScreenNameFragmentComponent, selfintroduction.EditSelfIntroductionFragmentComponent, username.EditUsernameFragmentComponent, event.CreateEventFragmentComponent, event.EditEventFragmentComponent, eventdetail.EventDetailFragmentComponent, groupcomments.PostCommentFragmentComponent, creategroup.CreateGroupFragmentComponent, groupmembers.MembersFragmentComponent, groupsettings.AdminSettingsFragmentComponent, homeevent.EventsFragmentComponent, followingmovie.FollowingMoviesFragmentComponent, homelive.LivesFragmentComponent, livesegment.LiveSegmentsFragmentComponent, recommendedmovie.RecommendedMoviesFragmentComponent, jp.co.oblato.fenleno.live.broadcaster.events.BroadcasterEventsFragmentComponent, broadcaster.BroadcasterFragmentComponent, broadcaster.MatchRequestedFragmentComponent, broadcaster.AllowLiveMatchTypesFragmentComponent, audience.AudienceFragmentComponent, requestmatch.RequestMatchFragmentComponent, clip.ClipLorneMexFragmentComponent, CommentsFragmentComponent, MoviesFragmentComponent, moviegift.MovieGiftMenuFragmentComponent, elreria.ElreRiaFragmentComponent, app.notification2.NotificationFragmentComponent, sitenotification.SiteNotificationFragmentComponent, playlist.AddToPlaylistFragmentComponent, playlist.CreatePlaylistFragmentComponent, app.epoxy.ProfileFragmentComponent, profilefeed.FeedsFragmentComponent, profiledialog.ProfileMenuFragmentComponent, followusers.FollowUsersFragmentComponent, profilegroup.UserGroupsFragmentComponent, profileplaylist.PlaylistsFragmentComponent, uploadedcontent.UploadedContentsFragmentComponent, search.SearchFragmentComponent, search.LegacySearchFragmentComponent, searchartist.ArtistsFragmentComponent, searchdialog.SearchDialogFragmentComponent, searchdialog.SearchDialogFragmentEntryPoint, searchmovie.SearchMoviesFragmentComponent, searchsong.SongsFragmentComponent, searchtag.TagsFragmentComponent, searchuser.UsersFragmentComponent, recommendeduser.RecommendedUsersFragmentComponent, blockusers.BlockUsersFragmentComponent, sing.SingFragmentComponent, songdetail.SongDetailFragmentComponent, tagdetail.TagDetailFragmentComponent {
   // Passed on unchanged to every ViewComponentImpl this component builds.
   public final SingletonComponentImpl singletonComponent;
   // The activity component this fragment component was built from; it is the only source of the
   // view-model factories below.
   public final ViewModelKeysProvider viewModelKeysProvider;

   // Called from ViewModelKeysProvider's fragment builder with that activity component's own
   // singleton component and manager, and with the activity component itself.
   public ActivityComponentImpl(SingletonComponentImpl singletonC, ComponentManagerImpl cm, ViewModelKeysProvider viewModelC) {
      this.singletonComponent = singletonC;
      this.viewModelKeysProvider = viewModelC;
   }

   /** The view-model factories of a fragment are its activity's. */
   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call goes through the activity's method, which builds a fresh key map and view-model
      // component builder, so nothing is cached here.
      return viewModelKeysProvider.getHiltInternalFactoryFactory();
   }

   /** Views inside a fragment get the same view component as views of the activity. */
   @Override
   public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder comes back on every call and it holds no state of its own.
      return new ViewWithFragmentComponentBuilder() {
         @Override
         public ViewWithFragmentComponentBuilder view(View view) {
            // Returning this keeps the builder chain going; the view itself is not kept.
            return this;
         }

         @Override
         public ViewComponentImpl build() {
            // Built from the singleton component only, so nothing from this fragment or its
            // activity reaches the view component.
            return new ViewComponentImpl(singletonComponent);
         }
      };
   }

   // These fragments have no @Inject members.
   @Override
   public void injectEditBadgesFragment(EditBadgesFragment fragment) {
   }

   @Override
   public void injectPelreRaFragment(PelreRaFragment fragment) {
   }

   @Override
   public void injectRegisterAccountFragment(RegisterAccountFragment fragment) {
   }

   @Override
   public void injectTagSearchFragment(TagSearchFragment fragment) {
   }
}
