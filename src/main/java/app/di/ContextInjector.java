/*
 * Injects dependencies into a fixed set of activities once their context becomes available. An
 * activity registers an instance with an index, and onContextAvailable casts the held activity to
 * the base class that index selects. Each branch tests and then sets that base class's injected
 * flag, so later callbacks for the same activity do nothing. Branches that assign a field take the
 * value from singletonComponent providers on the activity's generated component, cast to
 * ViewModelKeysProvider. Branches 2, 10, 11 and the default only fetch the component and cast the
 * activity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.badges2.BadgesActivityBase;
import app.badges2.BadgesComponent;
import app.epoxy.HiltBaseActivity;
import app.epoxy.ProfileComponent;
import app.di2.ViewModelKeysProvider;
import app.settings.SettingsBaseActivity;
import app.settings.SettingsComponent;
import app.statistics.HiltStatisticsActivity;
import app.statistics.StatisticsComponent;
import app.subscription.InjectableActivity;
import app.subscription.SubscriptionComponent;
import app.sing.preview.SingPreviewActivityBase;
import app.sing.preview.SingPreviewComponent;
import app.songdetail.HiltSongDetailActivity;
import app.songdetail.SongDetailComponent;
import app.tagdetail.TagDetailBaseActivity;
import app.tagdetail.TagDetailComponent;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.playlist.PlaylistActivity;
import jp.co.oblato.fenleno.profile.ProfileActivity;
import jp.co.oblato.fenleno.profile.badge.BadgesActivity;
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity;
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity;
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity;
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity;
import jp.co.oblato.fenleno.settings.SettingsActivity;
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity;
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity;
import jp.co.oblato.fenleno.songdetail.SongDetailActivity;
import jp.co.oblato.fenleno.subscription.SubscriptionActivity;
import jp.co.oblato.fenleno.tagdetail.TagDetailActivity;
import jp.co.oblato.fenleno.ui.main.MainActivity;

import main.MainActivityBase;
import main.MainComponent;

import app.profile.coinhistory.CoinHistoriesActivityBase;
import app.profile.coinhistory.CoinHistoriesComponent;

import brireto.BrireToHistoriesActivityBase;
import brireto.BrireToHistoriesComponent;

import ui.profile.followeruser.FollowerUsersActivityBase;
import ui.profile.followeruser.FollowerUsersComponent;

import profile.followuser.coroutine.FollowUsersActivityBase;
import profile.followuser.coroutine.FollowUsersComponent;

import app.navigation.CoreNavigator;

/**
 * As an OnContextAvailableListener it is called by the activity once a context is attached, and
 * that is the point where members get injected.
 */
public final class ContextInjector implements OnContextAvailableListener {

    /**
     * The activity to inject. Its runtime type must match the classes the index expects, or the
     * casts in onContextAvailable throw ClassCastException.
     */
    public final AppCompatActivity activity;
    /**
     * Picks the switch branch: 0 to 12 each name one activity type, and every other value,
     * negatives included, goes to the MainActivityBase branch.
     */
    public final int index;

    /**
     * Stores both values without checks, so a mismatch between index and activity type shows up
     * only when the callback runs.
     */
    public ContextInjector(AppCompatActivity componentActivity, int i) {

        this.index = i;
        this.activity = componentActivity;
    }

    // Injects the members of the activity selected by index, once per activity.
    @Override
    public final void onContextAvailable(Context context) {

        // Each case returns right after its work, so no branch falls through into the next.
        switch (this.index) {

            // Index 0 is the one InjectedActivity passes. Its component comes from
            // generatedComponent(), which creates the ActivityComponentManager on the first call.
            case 0:
                InjectedActivity injectedActivity = (InjectedActivity) activity;

                // The flag lives on the activity, so a repeated callback or a second listener for
                // the same activity skips injection.
                if (!injectedActivity.injected) {

                    // The flag is set before the provider is asked, so if get() throws, a later
                    // callback will not try again.
                    injectedActivity.injected = true;
                    ((PlaylistActivity) injectedActivity).appNavigator = 
                            ((ViewModelKeysProvider) injectedActivity.generatedComponent()).singletonComponent.historyProvider.get();

                }
                return;
            // Index 1 is the only branch that reads accountProvider, and it stores the result in
            // ProfileActivity.account. It reaches the component through d() instead of
            // generatedComponent().
            case 1:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) activity;

                if (!hiltBaseActivity.injected) {

                    hiltBaseActivity.injected = true;
                    ((ProfileActivity) hiltBaseActivity).account = 
                            ((ViewModelKeysProvider) ((ProfileComponent) hiltBaseActivity.d())).singletonComponent.accountProvider.get();

                }
                return;
            // Index 2 assigns nothing. getClass() on the component throws NullPointerException if
            // d() returned null, and the cast checks that the activity is a BadgesActivity.
            case 2:
                BadgesActivityBase badgesActivityBase = (BadgesActivityBase) activity;

                if (!badgesActivityBase.injected) {

                    badgesActivityBase.injected = true;
                    ((BadgesComponent) badgesActivityBase.d()).getClass();
                    BadgesActivity badgesActivity = (BadgesActivity) badgesActivityBase;

                }
                return;
            // Cases 3 to 9 and 12 store the CoreNavigator from historyProvider, whatever the
            // target field is named.
            case 3:
                // Cases 3 to 6 get the component from d() and cast it to the screen's own
                // component type before ViewModelKeysProvider, so the component must implement
                // both.
                CoinHistoriesActivityBase coinHistoriesActivityBase = (CoinHistoriesActivityBase) activity;

                if (!coinHistoriesActivityBase.injected) {

                    coinHistoriesActivityBase.injected = true;
                    ((CoinHistoriesActivity) coinHistoriesActivityBase).helper = 
                            ((ViewModelKeysProvider) ((CoinHistoriesComponent) coinHistoriesActivityBase.d())).singletonComponent.historyProvider.get();

                }
                return;
            case 4:
                FollowerUsersActivityBase followerUsersActivityBase = (FollowerUsersActivityBase) activity;

                if (!followerUsersActivityBase.injected) {

                    followerUsersActivityBase.injected = true;
                    ((FollowerUsersActivity) followerUsersActivityBase).viewModelFactory = 
                            ((ViewModelKeysProvider) ((FollowerUsersComponent) followerUsersActivityBase.d())).singletonComponent.historyProvider.get();

                }
                return;
            // Cases 5 and 6 store into a field named viewModelFactory, as case 4 does.
            case 5:
                FollowUsersActivityBase followUsersActivityBase = (FollowUsersActivityBase) activity;

                if (!followUsersActivityBase.injected) {

                    followUsersActivityBase.injected = true;
                    ((FollowUsersActivity) followUsersActivityBase).viewModelFactory = 
                            ((ViewModelKeysProvider) ((FollowUsersComponent) followUsersActivityBase.d())).singletonComponent.historyProvider.get();

                }
                return;
            case 6:
                BrireToHistoriesActivityBase brireToHistoriesActivityBase = (BrireToHistoriesActivityBase) activity;

                if (!brireToHistoriesActivityBase.injected) {

                    brireToHistoriesActivityBase.injected = true;
                    ((BrireToHistoriesActivity) brireToHistoriesActivityBase).viewModelFactory = 
                            ((ViewModelKeysProvider) ((BrireToHistoriesComponent) brireToHistoriesActivityBase.d())).singletonComponent.historyProvider.get();

                }
                return;
            // Cases 7 to 9 and 12 use generatedComponent() in place of d(). Here the navigator
            // goes into SettingsActivity's field named binding.
            case 7:
                SettingsBaseActivity settingsBaseActivity = (SettingsBaseActivity) activity;

                if (!settingsBaseActivity.injected) {

                    settingsBaseActivity.injected = true;
                    ((SettingsActivity) settingsBaseActivity).binding = 
                            ((ViewModelKeysProvider) ((SettingsComponent) settingsBaseActivity.generatedComponent())).singletonComponent.historyProvider.get();

                }
                return;
            // Indices 8 and 9 follow the same shape, writing into a field named coreNavigator on
            // StatisticsActivity and on SingPreviewActivity.
            case 8:
                HiltStatisticsActivity hiltStatisticsActivity = (HiltStatisticsActivity) activity;

                if (!hiltStatisticsActivity.injected) {

                    hiltStatisticsActivity.injected = true;
                    ((StatisticsActivity) hiltStatisticsActivity).coreNavigator = 
                            ((ViewModelKeysProvider) ((StatisticsComponent) hiltStatisticsActivity.generatedComponent())).singletonComponent.historyProvider.get();

                }
                return;
            case 9:
                SingPreviewActivityBase singPreviewActivityBase = (SingPreviewActivityBase) activity;

                if (!singPreviewActivityBase.injected) {

                    singPreviewActivityBase.injected = true;
                    ((SingPreviewActivity) singPreviewActivityBase).coreNavigator = 
                            ((ViewModelKeysProvider) ((SingPreviewComponent) singPreviewActivityBase.generatedComponent())).singletonComponent.historyProvider.get();

                }
                return;
            // Indices 10 and 11, like 2, only fetch the component, which must be non-null for
            // getClass(), and cast the activity to its concrete type.
            case 10:
                HiltSongDetailActivity hiltSongDetailActivity = (HiltSongDetailActivity) activity;

                if (!hiltSongDetailActivity.injected) {

                    hiltSongDetailActivity.injected = true;
                    ((SongDetailComponent) hiltSongDetailActivity.generatedComponent()).getClass();
                    SongDetailActivity songDetailActivity = (SongDetailActivity) hiltSongDetailActivity;

                }
                return;
            case 11:
                InjectableActivity injectableActivity = (InjectableActivity) activity;

                if (!injectableActivity.injected) {

                    injectableActivity.injected = true;
                    ((SubscriptionComponent) injectableActivity.generatedComponent()).getClass();
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) injectableActivity;

                }
                return;
            // Index 12 writes TagDetailActivity.coreNavigator the same way.
            case 12:
                TagDetailBaseActivity tagDetailBaseActivity = (TagDetailBaseActivity) activity;

                if (!tagDetailBaseActivity.injected) {

                    tagDetailBaseActivity.injected = true;
                    ((TagDetailActivity) tagDetailBaseActivity).coreNavigator = 
                            ((ViewModelKeysProvider) ((TagDetailComponent) tagDetailBaseActivity.generatedComponent())).singletonComponent.historyProvider.get();

                }
                return;
            // Reached for any index outside 0 to 12. The activity is treated as MainActivityBase,
            // and its component is read through d().
            default:
                MainActivityBase mainActivityBase = (MainActivityBase) activity;

                if (!mainActivityBase.injected) {

                    mainActivityBase.injected = true;
                    ((MainComponent) mainActivityBase.d()).getClass();
                    MainActivity mainActivity = (MainActivity) mainActivityBase;

                }
                return;
        }
    }
}
