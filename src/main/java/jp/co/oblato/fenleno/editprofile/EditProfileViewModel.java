/*
 * Holds the state of the profile editing screen in LiveData fields and Event objects, and starts
 * coroutines in the ViewModel's scope to load the account, upload an avatar and change privacy.
 * applyProfile copies a PrivateProfile into those fields, and setProfile forwards to it. Several
 * public fields are second names for the same objects, so a value written through one name reaches
 * observers of the other. Each launch passes an EditProfileExceptionHandler with its own number (3
 * for loading, 4 for upload, 5 for privacy) and a coroutine object that holds this ViewModel.
 */
package jp.co.oblato.fenleno.editprofile;

import app.editprofile.EditProfileExceptionHandler;
import app.editprofile.EditProfileLoader;
import app.editprofile.PrivacyUpdateCoroutine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import checks.ParameterChecks;
import app.coroutine.CoroutineLauncher;
import lists.EmptyListHolder;
import app.editprofile.AvatarUploadCoroutine;
import app.provider.AppContextProvider;
import android.net.Uri;
import app.navigation.CoreNavigator;
import app.repository.AccountRepository;
import app.repository.AuthRepository;
import app.repository.ContentRepository;
import app.repository.FollowRepository;

import java.util.Iterator;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.Badge;
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile;
import jp.co.oblato.fenleno.data.entity.response.Profile;
import jp.co.oblato.fenleno.data.entity.response.SnsAccount;

public final class EditProfileViewModel extends ViewModel {

    public final Event showLoadError = new Event<>();
    public final Event showPrivacyError = new Event<>();
    public final Event showUsernameError = new Event<>();
    public final Event showScreenNameError = new Event<>();
    public final Event showBadgeError = new Event<>();
    public final Event showProfileError = new Event<>();
    public final Event showSnsError = new Event<>();

    /**
     * Навигация.
     */
    public final CoreNavigator coreNavigator;
    /**
     * Репозиторий для работы с аккаунтом.
     */
    public final AccountRepository accountRepository;
    public final AuthRepository authRepository;
    public final ContentRepository contentRepository;
    public final FollowRepository followRepository;

    public final MutableLiveData loading = new MutableLiveData<>();
    public final MutableLiveData photoUrl = new MutableLiveData<>();
    public final MutableLiveData username = new MutableLiveData<>();
    public final MutableLiveData screenName = new MutableLiveData<>();
    public final MutableLiveData hasBadge = new MutableLiveData<>();
    public final MutableLiveData pinnedBadge = new MutableLiveData<>();
    public final MutableLiveData selfIntroduction = new MutableLiveData<>();
    public final MutableLiveData twitterLinked = new MutableLiveData<>();
    public final MutableLiveData twitterUsername = new MutableLiveData<>();
    public final MutableLiveData googleLinked = new MutableLiveData<>();
    public final MutableLiveData linkEnabled = new MutableLiveData<>();
    public final MutableLiveData favoriteArtists = new MutableLiveData<>(EmptyListHolder.INSTANCE);
    public final Event saveSuccess = new Event<>();
    public final Event saveFailure = new Event<>();

    public final Event navigateBack = new Event<>();

    // The fragment's events; the binding posts the same objects under the alias names below.
    public final Event<String> navigateToUsername = new Event<>();
    public final Event<String> navigateToScreenName = new Event<>();
    public final Event<String> navigateToSelfIntroduction = new Event<>();
    public final Event<Integer> navigateToBadge = new Event<>();
    public final Event<Object> navigateToBadgePicker = new Event<>();
    public final Event<Object> navigateToBadgeEdit = new Event<>();
    public final Event<Object> openGalleryToPick = new Event<>();
    public final Event<Object> showBottomSheetForBackground = new Event<>();
    public final Event<Object> showBottomSheetForIcon = new Event<>();
    public final Event<Object> showBottomSheetForIconAndBackground = new Event<>();
    public final MutableLiveData<PrivateProfile> savedProfile = new MutableLiveData<>();
    public final Event<Object> profileUpdate = new Event<>();
    public final Event<Object> twitterAuthIntent = new Event<>();
    public final Event<String> serverClientId = new Event<>();
    public final Event<Throwable> error = new Event<>();
    public final MutableLiveData<Boolean> switchOn = new MutableLiveData<>();
    /**
     * checkedState is the same MutableLiveData object as switchOn, so a value set through either
     * one is seen by observers of both.
     */
    public final MutableLiveData<Boolean> checkedState = switchOn;
    /**
     * Each alias is the object of the field it is assigned from, not a new instance. For example,
     * name is username and isLoading is loading, so applyProfile's updates also reach observers of
     * the alias.
     */
    public final MutableLiveData nameUpdate = navigateToUsername, screenNameUpdate = navigateToScreenName,
            bioUpdate = navigateToSelfIntroduction, badgeUpdate = navigateToBadge, avatarClickEvent = openGalleryToPick,
            screenNameClickEvent = navigateToBadgePicker, isLoading = loading, avatarUrl = photoUrl, name = username,
            badge = pinnedBadge, bio = selfIntroduction, selfIntro = twitterUsername, snsConnected = googleLinked,
            showContent = hasBadge;
    /**
     * The constructor gives these the same instances as contentRepository and followRepository.
     */
    public final ContentRepository configRepository;
    public final FollowRepository userRepository;
    public final AppContextProvider contextProvider;

    /**
     * Set from profile.toProfile() in applyProfile; it stays null until a profile has been
     * applied.
     */
    public Profile profile;
    /**
     * True only when the last applied profile has a screenNameStatus of 0; it is false before any
     * profile is applied.
     */
    public boolean screenNameEditable;

    public EditProfileViewModel(
            CoreNavigator navigator,
            AccountRepository accountRepository,
            AuthRepository authRepository,
            ContentRepository contentRepository,
            FollowRepository followRepository,
            AppContextProvider contextProvider
    ) {
        // Only navigator and accountRepository are checked for null; the other four arguments are
        // stored as given.
        ParameterChecks.assertParameterNotNull(navigator, "coreNavigator");
        ParameterChecks.assertParameterNotNull(accountRepository, "accountRepository");
        this.coreNavigator = navigator;
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.contentRepository = contentRepository;
        this.followRepository = followRepository;
        this.configRepository = contentRepository;
        this.userRepository = followRepository;
        this.contextProvider = contextProvider;
    }

    public final void setProfile(PrivateProfile profile) {
        applyProfile(profile);
    }

    /** Fetches the account again; refresh and reload name the same call. */
    public final void getProfile(boolean refresh) {
        loadProfile();
    }

    public final void refreshProfile() {
        loadProfile();
    }

    public final void reload() {
        loadProfile();
    }

    /** The toggle row: the switch's new state is whether the account is locked. */
    public final void onSwitchChanged(boolean locked) {
        updatePrivacy(locked);
    }

    /**
     * Does the same as onSwitchChanged: both launch updatePrivacy with the given state.
     */
    public final void setChecked(boolean locked) {
        updatePrivacy(locked);
    }

    public final void uploadImage(Uri uri) {
        // Runs AvatarUploadCoroutine with the context from contextProvider and the given uri; a
        // failure goes to the exception handler numbered 4.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                new EditProfileExceptionHandler(this, 4), null,
                new AvatarUploadCoroutine(this, contextProvider.context, uri, null), 2);
    }

    public final void loadProfile() {
        // The loader receives this ViewModel; its failures go to the exception handler numbered 3.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                new EditProfileExceptionHandler(this, 3), null,
                new EditProfileLoader(this, null), 2);
    }

    /**
     * Заполняет данные из профиля.
     *
     * @param profile {@link PrivateProfile}
     */
    public final void applyProfile(PrivateProfile profile) {
        ParameterChecks.assertParameterNotNull(profile, "profile");
        // Stays null unless the pinned id matches the profile's badge, so pinnedBadge is cleared
        // whenever there is no match.
        Badge pinnedBadge = null;
        // profile keeps the converted Profile, while savedProfile keeps the original
        // PrivateProfile.
        this.profile = profile.toProfile();
        savedProfile.setValue(profile);
        photoUrl.setValue(profile.getMediumPhotoUrl());
        username.setValue(profile.getUsername());
        screenName.setValue(profile.getScreenName());
        hasBadge.setValue(profile.getHasBadge());
        MutableLiveData mutableLiveData = this.pinnedBadge;
        // The badge is published only when pinnedBadgeId equals the id of profile.getBadge(). For
        // example, pinnedBadgeId 7 with a badge of id 7 publishes that badge, while pinnedBadgeId
        // 7 with a badge of id 9, or with no badge, publishes null.
        if (profile.getPinnedBadgeId() != null) {
            Integer pinnedId = profile.getPinnedBadgeId();
            Badge badge = profile.getBadge();
            if (ParameterChecks.valuesEqual((Object) pinnedId, (Object) (badge != null ? Integer.valueOf(badge.getId()) : null))) {
                pinnedBadge = profile.getBadge();
            }
        }
        mutableLiveData.setValue(pinnedBadge);
        MutableLiveData mutableLiveData2 = this.selfIntroduction;
        String selfIntroduction = profile.getSelfIntroduction();
        // A missing self introduction becomes an empty string, so observers of selfIntroduction do
        // not receive null from here.
        if (selfIntroduction == null) {
            selfIntroduction = "";
        }
        mutableLiveData2.setValue(selfIntroduction);
        // Finds the first SNS account whose provider is "twitter". The loop resets snsAccount to
        // null when the iterator runs out, so an empty list, or a list with no match, leaves
        // twitter null rather than holding the last account scanned.
        Iterator<SnsAccount> it = profile.getSnsAccounts().iterator();
        SnsAccount snsAccount = null;
        while (true) {
            if (!it.hasNext()) {
                snsAccount = null;
                break;
            } else {
                snsAccount = it.next();
                if (ParameterChecks.valuesEqual(snsAccount.getProvider(), "twitter")) {
                    break;
                }
            }
        }
        SnsAccount twitter = snsAccount;
        // The same first-match scan for "google", over a fresh iterator.
        Iterator<SnsAccount> it2 = profile.getSnsAccounts().iterator();
        SnsAccount snsAccount2 = null;
        while (true) {
            if (!it2.hasNext()) {
                snsAccount2 = null;
                break;
            } else {
                snsAccount2 = it2.next();
                if (ParameterChecks.valuesEqual(snsAccount2.getProvider(), "google")) {
                    break;
                }
            }
        }
        SnsAccount google = snsAccount2;
        // Each linked flag depends only on whether a matching account was found.
        twitterLinked.setValue(twitter != null);
        googleLinked.setValue(google != null);
        // twitterUsername becomes "" both when there is no twitter account and when the linked
        // account has no username.
        String username2 = twitter != null ? twitter.getUsername() : null;
        if (username2 == null) {
            username2 = "";
        }
        twitterUsername.setValue(username2);
        linkEnabled.setValue(profile.getSnsAccountLinkEnabled());
        boolean z = true;
        // Status 0 is the only value that allows editing; any other number, including a negative
        // one, sets the flag to false.
        if (profile.getScreenNameStatus() != 0) {
            z = false;
        }
        screenNameEditable = z;
        favoriteArtists.setValue(profile.getListFavoriteArtists());
    }

    public final void updatePrivacy(boolean locked) {
        // PrivacyUpdateCoroutine receives the requested locked state; its failures go to the
        // exception handler numbered 5.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                new EditProfileExceptionHandler(this, 5), null,
                new PrivacyUpdateCoroutine(this, locked, null), 2);
    }
}
