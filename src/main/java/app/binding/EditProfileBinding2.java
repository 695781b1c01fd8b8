/*
 * Keeps the edit-profile views in step with an EditProfileViewModel and turns taps on those views
 * into writes to the view model's LiveData. Each of eleven observed LiveData fields owns one bit
 * of dirtyFlags, from 1 through 1024. A change callback sets that bit, and executeBindings then
 * snapshots and clears the flags and refreshes only the view groups whose mask meets the snapshot.
 * setViewModel sets bit 2048 and invalidateAll sets bit 4096, and every refresh mask contains
 * both, so either call redraws every group. Click handlers carry the numbers 1 to 11, which match
 * the cases of onSelected; that method reads the current view model and pushes values or events
 * back into it.
 */
package app.binding;

import app.editprofile.EditProfileExceptionHandler;
import app.editprofile.FetchServerClientIdCoroutine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.listener.BindingClickHandler;
import app.listener.CheckedListener;
import app.listener.IndexCallback;
import app.coroutine.CoroutineLauncher;
import app.provider.AppContextProvider;
import app.twitter.TwitterIntents;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;
import com.google.android.material.materialswitch.MaterialSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Badge;
import jp.co.oblato.fenleno.data.entity.response.Profile;
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel;

import kotlin.Unit;

/**
 * Data binding implementation for the edit profile screen.
 */
public final class EditProfileBinding2 extends EditProfileBinding implements IndexCallback, BindingClickHandler {

    /**
     * Maps layout view ids that carry no binding expression to their slots, 27 to 34, in the
     * 35-entry array built by mapBindings. It is filled once in the static block at the end of the
     * class.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Pending-change bits, read and written only while synchronized on this binding. Bits 1 to
     * 1024 each mark one LiveData, 2048 marks a new view model and 4096 a full invalidation. The
     * constructor's call to invalidateAll replaces this starting value with 4096.
     */
    public long dirtyFlags = ~0l;

    /**
     * Views taken from fixed slots of the mapped array in the constructor. Each has its tag
     * cleared there and is written afterwards only from executeBindings.
     */
    public final LinearLayout layoutContainer;
    public final MaterialButton buttonLinkProfile;
    public final ImageView imageBadge;
    public final TextView textBadgeName;
    public final View viewDivider;
    public final TextView textScreenName;
    public final ImageView imageSnsIcon;
    public final TextView textTwitterStatus;
    public final FrameLayout frameAvatar;
    public final TextView textSelfIntro;
    public final MaterialButton buttonConnectTwitter;
    public final TextView textSnsStatus;
    public final MaterialButton buttonUpdateAccount;
    public final LinearLayout layoutToggleSwitch;
    public final MaterialSwitch switchEnabled;
    public final ProgressBar progressLoading;
    public final CircleImageView imageAvatar;
    public final TextView textName;
    public final TextView textProfileLink;
    public final LinearLayout layoutBadge;
    public final TextView textProfileLinkUrl;

    /**
     * Click handlers created once in the constructor, each with this binding and a number that
     * equals a case of onSelected. They are attached to views only on a pass that carries bit
     * 4096.
     */
    public final m0_2 avatarClickListener;
    public final m0_2 screenNameClickListener;
    /**
     * Built with this binding and the number 12, one past the click handlers' range. It is
     * attached to switchEnabled as the checked-change listener on the same 4096 pass.
     */
    public final CheckedListener switchChangeListener;

    public final m0_2 twitterClickListener;

    public final m0_2 profileClickListener;

    public final m0_2 updateClickListener;

    public final m0_2 linkClickListener;

    public final m0_2 toggleClickListener;

    public final m0_2 badgeClickListener;

    public final m0_2 selfIntroClickListener;

    public final m0_2 connectClickListener;

    public final m0_2 backClickListener;

    /**
     * Resolves every view under root into a 35-slot array, with tagged views at their binding
     * indices and the views listed in viewIndexMap at 27 to 34. The constructor casts fixed slots
     * of this array, so a layout that moves a view to another slot breaks those casts.
     */
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 35, (ViewDataBinding.IncludedLayouts) null, viewIndexMap);
    }

    public EditProfileBinding2(View root, DataBindingComponent bindingComponent) {
        // The bound views are resolved once and handed to the private constructor.
        this(root, bindingComponent, mapBindings(bindingComponent, root));
    }

    private EditProfileBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Hands seven mapped views to the base class. rootLayout, nameLayout, avatarLayout,
        // birthdayLayout and footerLayout, used below, are not declared in this class and are read
        // only after this call has run.
        super(bindingComponent, root, (LinearLayout) bindings[11], (LinearLayout) bindings[17], (LinearLayout) bindings[33], (LinearLayout) bindings[6], (LinearLayout) bindings[15], (TextView) bindings[32], (LinearLayout) bindings[4]);
        LinearLayout badge = (LinearLayout) bindings[29];
        ConstraintLayout ctlFavoriteArtist = (ConstraintLayout) bindings[31];
        AppCompatImageView ivFavoriteArtistArrow = (AppCompatImageView) bindings[34];
        AppCompatImageView ivScreenName = (AppCompatImageView) bindings[28];
        AppCompatImageView ivSelfIntro = (AppCompatImageView) bindings[30];
        AppCompatImageView ivUserName = (AppCompatImageView) bindings[27];
        // Each bound view has its tag cleared after its slot is read, including the scroll view at
        // slot 0.
        this.rootLayout.setTag((Object) null);
        this.nameLayout.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag((Object) null);
        this.buttonLinkProfile = (MaterialButton) bindings[10];
        this.buttonLinkProfile.setTag((Object) null);
        this.imageBadge = (ImageView) bindings[12];
        this.imageBadge.setTag((Object) null);
        this.textBadgeName = (TextView) bindings[13];
        this.textBadgeName.setTag((Object) null);
        this.viewDivider = (View) bindings[14];
        this.viewDivider.setTag((Object) null);
        this.textScreenName = (TextView) bindings[16];
        this.textScreenName.setTag((Object) null);
        this.imageSnsIcon = (ImageView) bindings[18];
        this.imageSnsIcon.setTag((Object) null);
        this.textTwitterStatus = (TextView) bindings[19];
        this.textTwitterStatus.setTag((Object) null);
        this.frameAvatar = (FrameLayout) bindings[2];
        this.frameAvatar.setTag((Object) null);
        this.textSelfIntro = (TextView) bindings[20];
        this.textSelfIntro.setTag((Object) null);
        this.buttonConnectTwitter = (MaterialButton) bindings[21];
        this.buttonConnectTwitter.setTag((Object) null);
        this.textSnsStatus = (TextView) bindings[22];
        this.textSnsStatus.setTag((Object) null);
        this.buttonUpdateAccount = (MaterialButton) bindings[23];
        this.buttonUpdateAccount.setTag((Object) null);
        this.layoutToggleSwitch = (LinearLayout) bindings[24];
        this.layoutToggleSwitch.setTag((Object) null);
        this.switchEnabled = (MaterialSwitch) bindings[25];
        this.switchEnabled.setTag((Object) null);
        this.progressLoading = (ProgressBar) bindings[26];
        this.progressLoading.setTag((Object) null);
        this.imageAvatar = (CircleImageView) bindings[3];
        this.imageAvatar.setTag((Object) null);
        this.textName = (TextView) bindings[5];
        this.textName.setTag((Object) null);
        this.textProfileLink = (TextView) bindings[7];
        this.textProfileLink.setTag((Object) null);
        this.layoutBadge = (LinearLayout) bindings[8];
        this.layoutBadge.setTag((Object) null);
        this.textProfileLinkUrl = (TextView) bindings[9];
        this.textProfileLinkUrl.setTag((Object) null);
        this.avatarLayout.setTag((Object) null);
        this.birthdayLayout.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        // Runs after every view field is assigned and before the handlers are created and the
        // first rebind is requested.
        this.setRootTag(root);
        // Each number equals the onSelected case paired with that handler. For example, 8 goes to
        // screenNameClickListener, which executeBindings attaches to nameLayout, and case 8 emits
        // screenNameClickEvent.
        this.avatarClickListener = new m0_2(this, 1, 5);
        this.screenNameClickListener = new m0_2(this, 8, 5);
        this.switchChangeListener = new CheckedListener(this, 12, 0);
        this.twitterClickListener = new m0_2(this, 7, 5);
        this.profileClickListener = new m0_2(this, 6, 5);
        this.updateClickListener = new m0_2(this, 10, 5);
        this.linkClickListener = new m0_2(this, 5, 5);
        this.toggleClickListener = new m0_2(this, 11, 5);
        this.badgeClickListener = new m0_2(this, 4, 5);
        this.selfIntroClickListener = new m0_2(this, 3, 5);
        this.connectClickListener = new m0_2(this, 9, 5);
        this.backClickListener = new m0_2(this, 2, 5);
        // Sets the full-invalidation bit and schedules the first bind, which attaches all
        // listeners and fills every view.
        this.invalidateAll();
    }


    /**
     * Runs the action for one handler number against the view model held at tap time. With no view
     * model set, every case does nothing, and numbers outside 1 to 11 fall to the default.
     */
    @Override
    public final void onSelected(int viewIndex) {
        // Unit.INSTANCE is the value posted for pure events in cases 1 and 8, where only the
        // notification matters.
        Unit unit = Unit.INSTANCE;
        String name;
        EditProfileViewModel viewModel2;
        Profile profile;
        boolean state;
        Context context;
        String screenName;
        boolean hasViewModel;
        switch(viewIndex) {
            case 1:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    viewModel2.avatarClickEvent.setValue(unit);
                }
                break;
            case 2:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    // Resubmits the current name through nameUpdate. A null name posts nothing.
                    name = (String) viewModel2.name.getValue();
                    if (name != null) {
                        MutableLiveData nameUpdate = viewModel2.nameUpdate;
                        nameUpdate.setValue(name);
                    }
                }
                break;
            case 3:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    context = this.getRoot().getContext();
                    // If screen names may be edited, the current value goes to screenNameUpdate,
                    // and nothing is posted when it is null. Otherwise control falls through to
                    // post an error.
                    if (viewModel2.screenNameEditable) {
                        screenName = (String) viewModel2.screenName.getValue();
                        if (screenName != null) {
                            MutableLiveData screenNameUpdate = viewModel2.screenNameUpdate;
                            screenNameUpdate.setValue(screenName);
                        }
                        break;
                    }
                    // The error's message is the error_update_screen_name string, resolved from
                    // the root view's context at tap time.
                    Throwable error = new Throwable(context.getString(R.string.error_update_screen_name));
                    viewModel2.error.setValue(error);
                }
                break;
            case 4:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    // Cases 4 and 5 both post the stored profile object to profileUpdate, and only
                    // when it is non-null.
                    profile = viewModel2.profile;
                    if (profile != null) {
                        MutableLiveData profileUpdate = viewModel2.profileUpdate;
                        profileUpdate.setValue(profile);
                    }
                }
                break;
            case 5:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    profile = viewModel2.profile;
                    if (profile != null) {
                        MutableLiveData profileUpdate = viewModel2.profileUpdate;
                        profileUpdate.setValue(profile);
                    }
                }
                break;
            case 6:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    // A missing badge is sent as id -1, so badgeUpdate receives a value even when
                    // no badge is set, unlike the other update cases, which skip nulls.
                    Badge badge = (Badge) viewModel2.badge.getValue();
                    int id;
                    if (badge != null) {
                        id = badge.getId();
                    } else {
                        id = -1;
                    }
                    MutableLiveData badgeUpdate = viewModel2.badgeUpdate;
                    badgeUpdate.setValue(id);
                }
                break;
            case 7:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    // Resubmits the current bio through bioUpdate. A null bio posts nothing.
                    String bio = (String) viewModel2.bio.getValue();
                    if (bio != null) {
                        MutableLiveData bioUpdate = viewModel2.bioUpdate;
                        bioUpdate.setValue(bio);
                    }
                }
                break;
            case 8:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    viewModel2.screenNameClickEvent.setValue(unit);
                }
                break;
            case 9:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    AppContextProvider contextProvider = viewModel2.contextProvider;
                    // Builds the auth intent from the provider's stored context with the flag true
                    // and publishes it for an observer to use. This method only sets the LiveData
                    // and starts nothing itself.
                    Intent intent = TwitterIntents.createIntent(contextProvider.context, true);
                    viewModel2.twitterAuthIntent.setValue(intent);
                }
                break;
            case 10:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    // Starts FetchServerClientIdCoroutine in the view model's scope, so its
                    // lifetime is tied to that view model. An EditProfileExceptionHandler built
                    // for the same view model is passed in beside it.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), new EditProfileExceptionHandler(viewModel2, 2), null, new FetchServerClientIdCoroutine(viewModel2, null), 2);
                }
                break;
            case 11:
                viewModel2 = this.viewModel;
                hasViewModel = viewModel2 != null;
                if (hasViewModel) {
                    MutableLiveData switchOn = viewModel2.switchOn;
                    // A null switch value counts as false, so the first toggle from an unset state
                    // turns the switch on.
                    state = ViewDataBinding.safeUnbox((Boolean) switchOn.getValue());
                    state = !state;
                    // The new value is stored before onSwitchChanged is called. Readers of
                    // switchOn inside that call therefore see the toggled state.
                    switchOn.setValue(Boolean.valueOf(state));
                    viewModel2.onSwitchChanged(state);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void setViewModel(EditProfileViewModel viewModel) {
        // The field is set before the flag, so the next executeBindings reads the new model. Bit
        // 2048 lies in every refresh mask, so every LiveData registration moves to the new model's
        // fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }

        // Notifies observers of variable id 85, the same id that setVariable accepts, then asks
        // for a rebind.
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A LiveData change that lands during this pass sets
        // its bit again for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The view model is read once into a local, so a setViewModel call during the pass does
        // not mix two models in one bind.
        EditProfileViewModel viewModel = this.viewModel;
        boolean switchOnValue = false;
        int containerVisibility;
        String twitterButtonText;
        String screenNameValue;
        String profileUrl;
        String avatarUrlValue;
        int twitterIconTint;
        int showContentVisibility;
        int snsStatusColor;
        String snsButtonText;
        Badge badgeValue;
        int loadingVisibility;
        int imageBadgeVisibility;
        String bioValue;
        String badgeImageUrl;
        String twitterStatusText;
        int twitterStatusColor;
        boolean hasBadge;
        String nameValue;
        String snsStatusText;
        int selfIntroVisibility;
        String selfIntroValue;
        // 8191 covers bits 1 through 4096, so this gate opens for any LiveData bit, a new view
        // model or a full invalidation. Each mask below is 4096 + 2048 plus one LiveData bit. For
        // example, 6145 = 4096 + 2048 + 1 refreshes the switch when only switchOn has changed.
        if ((dirtyFlags & 8191L) != 0L) {
            if ((dirtyFlags & 6145L) != 0L) {
                LiveData switchOn;
                if (viewModel != null) {
                    switchOn = viewModel.switchOn;
                } else {
                    switchOn = null;
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model is null. Slot n here comes back as localFieldId n in
                // onFieldChange and sets bit 1 << n.
                this.updateLiveDataRegistration(0, switchOn);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the switch unchecked.
                switchOnValue = ViewDataBinding.safeUnbox(switchOn != null ? (Boolean) switchOn.getValue() : null);
            }

            if ((dirtyFlags & 6146L) != 0L) {
                LiveData showContent;
                if (viewModel != null) {
                    showContent = viewModel.showContent;
                } else {
                    showContent = null;
                }
                this.updateLiveDataRegistration(1, showContent);
                boolean showContentValue = ViewDataBinding.safeUnbox(showContent != null ? (Boolean) showContent.getValue() : null);
                if ((dirtyFlags & 6146L) != 0L) {
                    if (showContentValue) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                // A false or null showContent yields 8 (View.GONE), which is applied to rootLayout
                // and viewDivider.
                showContentVisibility = !showContentValue ? 8 : 0;
            } else {
                showContentVisibility = 0;
            }

            if ((dirtyFlags & 6148L) != 0L) {
                LiveData avatarUrl;
                if (viewModel != null) {
                    avatarUrl = viewModel.avatarUrl;
                } else {
                    avatarUrl = null;
                }
                this.updateLiveDataRegistration(2, avatarUrl);
                if (avatarUrl != null) {
                    avatarUrlValue = (String) avatarUrl.getValue();
                } else {
                    avatarUrlValue = null;
                }
            } else {
                avatarUrlValue = null;
            }

            if ((dirtyFlags & 6152L) != 0L) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                this.updateLiveDataRegistration(3, loading);
                boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if ((dirtyFlags & 6152L) != 0L) {
                    if (loadingValue) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }

                boolean notLoading = !loadingValue;
                // While loading, the progress bar is VISIBLE; otherwise it is GONE. A null loading
                // value counts as not loading.
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 6152L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 274877906944L;
                    } else {
                        dirtyFlags |= 137438953472L;
                    }
                }

                // The container uses INVISIBLE rather than GONE while loading, so it keeps its
                // layout space under the progress bar.
                containerVisibility = notLoading ? View.VISIBLE : View.INVISIBLE;
            } else {
                loadingVisibility = 0;
                containerVisibility = 0;
            }

            if ((dirtyFlags & 6160L) != 0L) {
                LiveData screenName;
                if (viewModel != null) {
                    screenName = viewModel.screenName;
                } else {
                    screenName = null;
                }
                this.updateLiveDataRegistration(4, screenName);
                if (screenName != null) {
                    screenNameValue = (String) screenName.getValue();
                } else {
                    screenNameValue = null;
                }
                // The link text is a fixed prefix followed by the screen name. With a null screen
                // name, Java string concatenation appends the word null.
                profileUrl = "https://app.example/profile/" + screenNameValue;
            } else {
                screenNameValue = null;
                profileUrl = null;
            }

            if ((dirtyFlags & 6176L) != 0L) {
                LiveData badge;
                if (viewModel != null) {
                    badge = viewModel.badge;
                } else {
                    badge = null;
                }
                this.updateLiveDataRegistration(5, badge);
                if (badge != null) {
                    badgeValue = (Badge) badge.getValue();
                } else {
                    badgeValue = null;
                }
                if (badgeValue != null) {
                    badgeImageUrl = badgeValue.getImageUrl();
                } else {
                    badgeImageUrl = null;
                }
                // hasBadge and hasImageUrl are judged separately. A badge without an image URL
                // still counts as present for the name, but it hides imageBadge with GONE.
                hasBadge = badgeValue != null;
                if ((dirtyFlags & 6176L) != 0L) {
                    if (hasBadge) {
                        // Bit 262144 in the local snapshot is what later lets the badge name be
                        // read from badgeValue.
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }

                boolean hasImageUrl = badgeImageUrl != null;
                if ((dirtyFlags & 6176L) != 0L) {
                    if (hasImageUrl) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }

                if (hasImageUrl) {
                    imageBadgeVisibility = 0;
                } else {
                    imageBadgeVisibility = View.GONE;
                }
            } else {
                badgeValue = null;
                badgeImageUrl = null;
                imageBadgeVisibility = 0;
                hasBadge = false;
            }

            if ((dirtyFlags & 6208L) != 0L) {
                LiveData name;
                if (viewModel != null) {
                    name = viewModel.name;
                } else {
                    name = null;
                }
                this.updateLiveDataRegistration(6, name);
                if (name != null) {
                    nameValue = (String) name.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }

            if ((dirtyFlags & 6272L) != 0L) {
                LiveData bio;
                if (viewModel != null) {
                    bio = viewModel.bio;
                } else {
                    bio = null;
                }
                this.updateLiveDataRegistration(7, bio);
                if (bio != null) {
                    bioValue = (String) bio.getValue();
                } else {
                    bioValue = null;
                }
            } else {
                bioValue = null;
            }

            if ((dirtyFlags & 6400L) != 0L) {
                LiveData snsConnected;
                if (viewModel != null) {
                    snsConnected = viewModel.snsConnected;
                } else {
                    snsConnected = null;
                }
                this.updateLiveDataRegistration(8, snsConnected);
                boolean snsConnectedValue = ViewDataBinding.safeUnbox(snsConnected != null ? (Boolean) snsConnected.getValue() : null);
                if ((dirtyFlags & 6400L) != 0L) {
                    if (snsConnectedValue) {
                        dirtyFlags |= 4194304L | 16777216L | 4294967296L;
                    } else {
                        dirtyFlags |= 2097152L | 8388608L | 2147483648L;
                    }
                }

                // One boolean chooses three outputs: action_update or action_connect for the
                // button, sns_connected or sns_unconnected for the status text, and a primary or
                // tertiary theme text color. A null value counts as not connected.
                snsButtonText = this.buttonUpdateAccount.getResources().getString(snsConnectedValue ? R.string.action_update : R.string.action_connect);
                if (snsConnectedValue) {
                    snsStatusText = this.textSnsStatus.getResources().getString(R.string.sns_connected);
                } else {
                    snsStatusText = this.textSnsStatus.getResources().getString(R.string.sns_unconnected);
                }

                // The color comes from a theme attribute resolved against the root view's context,
                // so it follows the current theme.
                snsStatusColor = AndroidExtensionsKt.getThemeColor(snsConnectedValue ? android.R.attr.textColorPrimary : android.R.attr.textColorTertiary, this.getRoot().getContext());
            } else {
                snsStatusColor = 0;
                snsStatusText = null;
                snsButtonText = null;
            }

            if ((dirtyFlags & 6656L) != 0L) {
                LiveData selfIntro;
                if (viewModel != null) {
                    selfIntro = viewModel.selfIntro;
                } else {
                    selfIntro = null;
                }
                this.updateLiveDataRegistration(9, selfIntro);
                if (selfIntro != null) {
                    selfIntroValue = (String) selfIntro.getValue();
                } else {
                    selfIntroValue = null;
                }

                boolean selfIntroEmpty;
                // Only an exact empty string hides the self-introduction. Null counts as not
                // empty, and so does a string of spaces, so in those cases the view stays VISIBLE.
                if (selfIntroValue != null) {
                    selfIntroEmpty = selfIntroValue.equals("");
                } else {
                    selfIntroEmpty = false;
                }

                if ((dirtyFlags & 6656L) != 0L) {
                    if (selfIntroEmpty) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }

                selfIntroVisibility = selfIntroEmpty ? View.GONE : View.VISIBLE;
            } else {
                selfIntroValue = null;
                selfIntroVisibility = 0;
            }

            if ((dirtyFlags & 7168L) != 0L) {
                LiveData twitterLinked;
                if (viewModel != null) {
                    twitterLinked = viewModel.twitterLinked;
                } else {
                    twitterLinked = null;
                }
                this.updateLiveDataRegistration(10, twitterLinked);
                boolean twitterLinkedValue = ViewDataBinding.safeUnbox(twitterLinked != null ? (Boolean) twitterLinked.getValue() : null);
                if ((dirtyFlags & 7168L) != 0L) {
                    if (twitterLinkedValue) {
                        dirtyFlags |= 16384L | 268435456L | 17179869184L | 68719476736L;
                    } else {
                        dirtyFlags |= 8192L | 134217728L | 8589934592L | 34359738368L;
                    }
                }

                // twitterLinked drives the same choice of texts and theme colors as snsConnected.
                // It also picks an icon tint from the twitter or grey_80 color resources.
                twitterIconTint = ViewDataBinding.getColorFromResource(this.imageSnsIcon, twitterLinkedValue ? R.color.twitter : R.color.grey_80);
                int statusColorAttr = twitterLinkedValue ? android.R.attr.textColorPrimary : android.R.attr.textColorTertiary;
                twitterStatusText = this.textTwitterStatus.getResources().getString(twitterLinkedValue ? R.string.sns_connected : R.string.sns_unconnected);
                Resources resources;
                int buttonTextId;
                if (twitterLinkedValue) {
                    resources = this.buttonConnectTwitter.getResources();
                    buttonTextId = R.string.action_update;
                } else {
                    resources = this.buttonConnectTwitter.getResources();
                    buttonTextId = R.string.action_connect;
                }
                twitterButtonText = resources.getString(buttonTextId);
                twitterStatusColor = AndroidExtensionsKt.getThemeColor(statusColorAttr, this.getRoot().getContext());
            } else {
                twitterButtonText = null;
                twitterStatusText = null;
                twitterIconTint = 0;
                twitterStatusColor = 0;
            }
        } else {
            // With no bit in 8191 set, these defaults stand, and every apply block below is
            // skipped because each block tests a mask that lies inside 8191.
            twitterButtonText = null;
            bioValue = null;
            showContentVisibility = 0;
            containerVisibility = 0;
            avatarUrlValue = null;
            screenNameValue = null;
            profileUrl = null;
            badgeValue = null;
            selfIntroVisibility = 0;
            twitterStatusColor = 0;
            hasBadge = false;
            nameValue = null;
            loadingVisibility = 0;
            imageBadgeVisibility = 0;
            badgeImageUrl = null;
            snsStatusText = null;
            switchOnValue = false;
            snsStatusColor = 0;
            twitterIconTint = 0;
            snsButtonText = null;
            twitterStatusText = null;
            selfIntroValue = null;
        }

        // Example: when a badge is present, 262144 was set above, so the badge's own name is used.
        // When there is no badge, the badge_settings_none string is shown instead. If the badge
        // group was not dirty, the name is set to null and never applied.
        String badgeName = (dirtyFlags & 262144L) != 0L && badgeValue != null ? badgeValue.getName() : null;
        long badgeFlags = dirtyFlags & 6176L;
        if (badgeFlags != 0L) {
            if (!hasBadge) {
                badgeName = this.textBadgeName.getResources().getString(R.string.badge_settings_none);
            }
        } else {
            badgeName = null;
        }

        // Listeners are attached only on passes that carry 4096, which invalidateAll sets.
        // setViewModel alone does not re-attach them, and each handler reads this.viewModel when
        // it is tapped.
        if ((dirtyFlags & 4096L) != 0L) {
            this.rootLayout.setOnClickListener(this.profileClickListener);
            this.nameLayout.setOnClickListener(this.screenNameClickListener);
            this.buttonLinkProfile.setOnClickListener(this.linkClickListener);
            this.frameAvatar.setOnClickListener(this.avatarClickListener);
            this.buttonConnectTwitter.setOnClickListener(this.connectClickListener);
            this.buttonUpdateAccount.setOnClickListener(this.updateClickListener);
            this.layoutToggleSwitch.setOnClickListener(this.toggleClickListener);
            // Registers switchChangeListener as the checked-change listener, with no
            // attribute-change listener.
            CompoundButtonBindingAdapter.setListeners(this.switchEnabled, this.switchChangeListener, null);
            this.layoutBadge.setOnClickListener(this.badgeClickListener);
            this.avatarLayout.setOnClickListener(this.selfIntroClickListener);
            this.birthdayLayout.setOnClickListener(this.twitterClickListener);
            this.footerLayout.setOnClickListener(this.backClickListener);
        }

        // Each apply block tests the same mask as the block that computed its values, so the zero
        // and null defaults from skipped groups never reach a view.
        if ((dirtyFlags & 6146L) != 0L) {
            this.rootLayout.setVisibility(showContentVisibility);
            this.viewDivider.setVisibility(showContentVisibility);
        }

        if ((dirtyFlags & 6152L) != 0L) {
            this.layoutContainer.setVisibility(containerVisibility);
            this.progressLoading.setVisibility(loadingVisibility);
        }

        // badgeFlags reuses the 6176 mask, so image visibility, image URL and name change
        // together.
        if (badgeFlags != 0L) {
            this.imageBadge.setVisibility(imageBadgeVisibility);
            // A null URL is passed through unchanged when the badge or its image is missing.
            ViewExtensions.loadImage(this.imageBadge, badgeImageUrl);
            TextViewBindingAdapter.setText(this.textBadgeName, badgeName);
        }

        if ((dirtyFlags & 6272L) != 0L) {
            TextViewBindingAdapter.setText(this.textScreenName, bioValue);
        }

        if ((dirtyFlags & 7168L) != 0L) {
            // setBackgroundTintList exists only from API 21. On older builds the icon keeps its
            // tint while the texts still update.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageSnsIcon.setBackgroundTintList(Converters.convertColorToColorStateList(twitterIconTint));
            }

            TextViewBindingAdapter.setText(this.textTwitterStatus, twitterStatusText);
            this.textTwitterStatus.setTextColor(twitterStatusColor);
            TextViewBindingAdapter.setText(this.buttonConnectTwitter, twitterButtonText);
        }

        if ((dirtyFlags & 6656L) != 0L) {
            // The text and the visibility are set together, so an empty string hides the view in
            // the same pass.
            TextViewBindingAdapter.setText(this.textSelfIntro, selfIntroValue);
            this.textSelfIntro.setVisibility(selfIntroVisibility);
        }

        if ((dirtyFlags & 6400L) != 0L) {
            TextViewBindingAdapter.setText(this.textSnsStatus, snsStatusText);
            this.textSnsStatus.setTextColor(snsStatusColor);
            TextViewBindingAdapter.setText(this.buttonUpdateAccount, snsButtonText);
        }

        if ((dirtyFlags & 6145L) != 0L) {
            // The adapter writes only when the state differs, so an unchanged switchOn value does
            // not re-fire the checked listener.
            CompoundButtonBindingAdapter.setChecked(this.switchEnabled, switchOnValue);
        }

        if ((dirtyFlags & 6148L) != 0L) {
            // Pass-through of the avatar URL, which may be null when the model or value is
            // missing.
            ViewExtensions.loadImage(this.imageAvatar, avatarUrlValue);
        }

        if ((dirtyFlags & 6208L) != 0L) {
            TextViewBindingAdapter.setText(this.textName, nameValue);
        }

        if ((dirtyFlags & 6160L) != 0L) {
            // The screen name and its derived link are refreshed together under mask 6160.
            TextViewBindingAdapter.setText(this.textProfileLink, screenNameValue);
            TextViewBindingAdapter.setText(this.textProfileLinkUrl, profileUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any bit is set, including bits left by changes that arrived after the
        // last snapshot.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR, so pending LiveData bits are replaced. Bit 4096 sits
        // in every refresh mask and so covers them.
        synchronized (this) {
            this.dirtyFlags = 4096l;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Ids 0
        // to 10 each map to one handler, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelSwitchOn((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelShowContent((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelScreenName((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeViewModelBadge((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeViewModelName((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeViewModelBio((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeViewModelSnsConnected((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeViewModelSelfIntro((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeViewModelTwitterLinked((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSwitchOn(MutableLiveData viewModelSwitchOn, int fieldId) {
        // Only fieldId 0 counts as a change. The handler ORs in bit 1 and returns true so the base
        // class schedules a rebind. The handlers below follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowContent(MutableLiveData viewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAvatarUrl(MutableLiveData viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(MutableLiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelScreenName(MutableLiveData viewModelScreenName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16l;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 reaches the badge group through mask 6176 = 4096 + 2048 + 32.
     */
    private boolean onChangeViewModelBadge(MutableLiveData viewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelName(MutableLiveData viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelBio(MutableLiveData viewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSnsConnected(MutableLiveData viewModelSnsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256l;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSelfIntro(MutableLiveData viewModelSelfIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512l;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1024 reaches the Twitter group through mask 7168 = 4096 + 2048 + 1024.
     */
    private boolean onChangeViewModelTwitterLinked(MutableLiveData viewModelTwitterLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024l;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean state;
        // Accepts only variable id 85 and routes it to setViewModel. Any other id returns false
        // and changes nothing, and a value that is not an EditProfileViewModel fails the cast.
        if (85 == variableId) {
            this.setViewModel((EditProfileViewModel) variable);
            state = true;
        } else {
            state = false;
        }

        return state;
    }

    static {
        // Slots 27 to 34 hold views that this class reads only in the constructor. Slot 32 is
        // among the views passed to the base class.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivUserName, 27);
        viewIndexMap.put(R.id.ivScreenName, 28);
        viewIndexMap.put(R.id.badge, 29);
        viewIndexMap.put(R.id.ivSelfIntro, 30);
        viewIndexMap.put(R.id.ctlFavoriteArtist, 31);
        viewIndexMap.put(R.id.tv_edit_favorite_artist_description, 32);
        viewIndexMap.put(R.id.llFavoriteArtist, 33);
        viewIndexMap.put(R.id.ivFavoriteArtistArrow, 34);
    }

}
