/*
 * Packs one deferred composable call into an object that Compose can invoke later as a Function2
 * of composer and change mask. A constructor stores an integer kind, three untyped argument slots
 * and two int masks. invoke then switches on the kind, casts the slots to that branch's parameter
 * types, and calls one composable with them, the composer, an adjusted change mask and the stored
 * flags. All fields are final, so every invoke of an instance repeats the same call. The caller
 * must pair each kind with slots of matching types.
 */
package app.ui.compose;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;
import search.artist.ui.ArtistItemKt;
import search.artist.ui.ArtistUiModel;
import app.player.ui.EditArtworkScreenKt;
import app.player.ui.EditArtworkUiState;
import app.gift2.CachedGiftItemKt;
import app.group.comments.GroupCommentUiModel;
import app.comments.ReplyCommentScreenKtKt;
import app.statistics.ContentListKt;
import app.statistics.StatisticsUiState;
import app.event.ui.SongComposablesKt;
import app.event.ui.EventRankingKt;
import app.groupsettings.GroupSettingsScreenKt;
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;
import jp.co.oblato.fenleno.data.entity.LiveSegment;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.home.live.LivesViewModel;
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel;
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel;
import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel;
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel;
import live.ui.LivesContentKt;
import app.live.LiveSegmentsGridKt;
import app.event.CachedMovie;
import app.event.CachedSong;
import profile.uploadedcontent.ui.LocalMovieItemKt;
import profile.uploadedcontent.ui.UploadedContentListKt;
import profile.uploadedcontent.ui.UploadedContentsUiState;
import app.live.match.AllowLiveMatchTypesDialogKtKt;
import app.live.match.AllowLiveMatchTypesUiState;
import moviedetail.MovieDetailScreenKtKt;
import moviedetail.MovieDetailUiState;
import app.coroutine.NotificationSettingsScreenKt;
import app.clipplayer.PlayerControlKt;
import app.section.SectionMoviesGridKt;
import app.settings.SettingItem;
import app.settings.SettingsScreenKtKt;
import app.tagdetail.TagMoviesGridKtKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Dispatcher for multiple @Composable invoke() lambdas.
 */
public final class ComposeLambdaDispatcher implements Function2<Composer, Integer, Unit> {
    /**
     * Selects the branch in invoke. Kinds 0–11, 13–16 and 18–25 have their own cases. Every other
     * int, 12, 17 and 26 among them, reaches the default branch.
     */
    private final int kind;
    /**
     * Despite its name, this slot holds a Modifier only for some kinds. Kinds 6, 7, 16, 20 and 24
     * store a String, a function, a ui state, a cached movie and a function here.
     */
    private final Object modifier;
    /**
     * Untyped first slot whose meaning depends on kind: a callback, a view model, a ui state, a
     * list or a string, depending on the branch.
     */
    private final Object content;
    /**
     * Change mask from the original call. Each branch ORs it with 1 and then passes it through
     * updateChangedFlags. For example, a stored 6 becomes 7 before that call.
     */
    private final int changedFlags;
    /**
     * Handed unchanged as the last argument of every call except kind 9, which adds bit 3. In the
     * Compose calling convention this trailing int is the mask of parameters left at their
     * defaults.
     */
    private final int flags;
    /**
     * Third untyped slot, usually the callback or the data object the callee needs beyond content
     * and modifier.
     */
    private final Object value;

    /**
     * Every public overload delegates here. They differ only in parameter order and declared
     * types, which decide which kinds a call site can build without a cast.
     */
    private ComposeLambdaDispatcher(int kind, Object modifier, Object content, int changedFlags, int flags, Object value) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.value = value;
    }

    /**
     * These overloads only reorder parameters onto the same fields. The kind passed must be one
     * whose branch casts those fields to the types given here.
     */
    public ComposeLambdaDispatcher(Object value, Modifier modifier, Function0<Unit> content, int changedFlags, int flags, int kind) {
        // Fits kinds whose value is data, whose modifier is a Modifier and whose content is a
        // no-argument callback. Kind 1 (Uri), kind 19 (MovieDetailUiState) and kind 22
        // (ArtistUiModel) are examples.
        this(kind, modifier, content, changedFlags, flags, value);
    }

    /**
     * Fits kinds whose modifier slot is a real Modifier while content and value are other types.
     * Examples are kind 11 (LivesViewModel plus Function1) and the default branch
     * (TagDetailViewModel plus Function2).
     */
    public ComposeLambdaDispatcher(Object content, Object value, Modifier modifier, int changedFlags, int flags, int kind) {
        this(kind, modifier, content, changedFlags, flags, value);
    }

    /**
     * Every slot here is untyped, so nothing at the call site checks that the kind matches what
     * was stored.
     */
    public ComposeLambdaDispatcher(Object content, Object modifier, Object value, int changedFlags, int flags, int kind) {
        // Kinds 6, 7, 10, 16, 20 and 24 keep something other than a Modifier in the modifier slot.
        // So besides the marker overload, this is the only public constructor that can build them.
        this(kind, modifier, content, changedFlags, flags, value);
    }

    // The last argument only tells this constructor apart from the six-argument one.
    public ComposeLambdaDispatcher(Object modifier, Object content, Object value, int changedFlags, int flags, int kind, int marker) {
        // Same three untyped slots as the overload above, taken in modifier, content, value order.
        // The marker value is not stored anywhere.
        this(kind, modifier, content, changedFlags, flags, value);
    }

    /**
     * Stores the same fields as the first overload, with content and modifier swapped in the
     * parameter list. Either order therefore suits kinds 1, 19 and 22.
     */
    public ComposeLambdaDispatcher(Object value, Function0<Unit> content, Modifier modifier, int changedFlags, int flags, int kind) {
        this(kind, modifier, content, changedFlags, flags, value);
    }

    /**
     * Each instance makes exactly one call, chosen by kind. A slot holding the wrong type for its
     * kind throws ClassCastException when this runs, not when the instance is built. Bit 0 is set
     * in the flags passed on, so the called composable runs again instead of skipping.
     */
    @Override
    public Unit invoke(Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        // Each case ends in break, so exactly one composable runs per invoke and nothing falls
        // through into the default.
        switch (kind) {
            case 0: {
                // content is the click callback, modifier the Modifier, and value a three-argument
                // function passed as the button's inner content.
                ButtonComposables.SmallTextButton(
                    (Function0) content,
                    (Modifier) modifier,
                    (Function3) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 1: {
                // value supplies the image Uri, and content is the no-argument callback.
                CircleIconKtKt.CircleIconUri(
                    (Uri) value,
                    (Modifier) modifier,
                    (Function0) content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 2: {
                // Two data slots here: content carries the String and value the Uri.
                EventImageKt.EventImage(
                    (Modifier) modifier,
                    (String) content,
                    (Uri) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 3: {
                // content is a String, value a raw List whose element type is not checked by the
                // cast.
                LorneMexItemKt.UserImageGrid(
                    (String) content,
                    (List) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 4: {
                // value carries the current paging load state, and content is a no-argument
                // callback taken alongside it.
                LoadingFooterKtKt.LoadingFooter(
                    (PagingLoadState) value,
                    (Function0) content,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 5: {
                // content is the screen state, value a two-argument callback.
                EditArtworkScreenKt.EditArtworkContent(
                    (EditArtworkUiState) content,
                    (Function2) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            // For kind 6 the modifier slot carries a String, not a Modifier.
            case 6: {
                // content carries the User, value a one-argument callback.
                EventRankingKt.UserItem(
                    (User) content,
                    (String) modifier,
                    (Function1) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            // Kind 7 keeps a function in the modifier slot.
            case 7: {
                // The raw List in content is checked only as a List, and both callbacks are
                // checked only as Function1, so wrong element or argument types would not fail at
                // these casts.
                SongComposablesKt.Songs(
                    (List) content,
                    (Function1) modifier,
                    (Function1) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 8: {
                // modifier comes first in this call, followed by the cached song in content and a
                // one-argument callback in value.
                CachedGiftItemKt.CachedGiftItem(
                    (Modifier) modifier,
                    (CachedSong) content,
                    (Function1) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 9: {
                // The fourth argument is passed as null, and flags | 8 sets bit 3 of the default
                // mask, which marks that fourth parameter as defaulted. With stored flags 0 the
                // callee receives 8, binary 1000, so it uses its own default rather than the null.
                ReplyCommentScreenKtKt.RootCommentItem(
                    (Modifier) modifier,
                    (GroupCommentUiModel) content,
                    (Function1) value,
                    null,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags | 8
                );
                break;
            }
            // All three slots hold no-argument callbacks for kind 10, so their order is the only
            // thing telling them apart.
            case 10: {
                // Swapping any two of these callbacks at construction still passes every cast, so
                // a mix-up shows only as the wrong action running.
                GroupSettingsScreenKt.GroupSettingsContent(
                    (Function0) content,
                    (Function0) modifier,
                    (Function0) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 11: {
                // content must be the LivesViewModel itself, and value is a one-argument callback.
                LivesContentKt.LivesGrid(
                    (LivesViewModel) content,
                    (Function1) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 13: {
                // Same slot layout as kind 11 but with a LiveSegmentsViewModel in content.
                LiveSegmentsGridKt.LiveSegmentsGrid(
                    (LiveSegmentsViewModel) content,
                    (Function1) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 14: {
                // Two data slots: content is the LiveSegment, value the String shown with it.
                LiveSegmentsGridKt.SectionHeader(
                    (LiveSegment) content,
                    (Modifier) modifier,
                    (String) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 15: {
                // content holds the SectionDetailViewModel, and value is a two-argument callback.
                SectionMoviesGridKt.SectionMoviesGrid(
                    (SectionDetailViewModel) content,
                    (Function2) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 16: {
                // Kind 16 keeps the ui state in the modifier slot.
                AllowLiveMatchTypesDialogKtKt.showDialog(
                    (AllowLiveMatchTypesUiState) modifier,
                    (Function0) content,
                    (Function1) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 18: {
                // value is a closed floating-point range passed without checking its bounds or
                // element type here.
                PlayerControlKt.PlayerControl(
                    (ExoPlayer) content,
                    (ClosedFloatingPointRange) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 19: {
                // value carries the MovieDetailUiState, and content is a no-argument callback.
                MovieDetailScreenKtKt.Artwork(
                    (MovieDetailUiState) value,
                    (Function0) content,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 20: {
                // Kind 20 keeps the cached movie in the modifier slot; content and value are two
                // separate callbacks.
                LocalMovieItemKt.LocalMovieItem(
                    (CachedMovie) modifier,
                    (Function0) content,
                    (Function0) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 21: {
                // content holds the UploadedContentsUiState, and value is a one-argument callback.
                UploadedContentListKt.ContentsTypeChips(
                    (UploadedContentsUiState) content,
                    (Function1) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 22: {
                // value carries the ArtistUiModel, and content is the no-argument callback.
                ArtistItemKt.ArtistItem(
                    (ArtistUiModel) value,
                    (Modifier) modifier,
                    (Function0) content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 23: {
                // content is the SettingItem, and value is the one-argument callback.
                SettingsScreenKtKt.SettingItem(
                    (SettingItem) content,
                    (Modifier) modifier,
                    (Function1) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 24: {
                // Kind 24 holds two functions in content and modifier and the view model in value.
                NotificationSettingsScreenKt.NotificationSettingsScreen(
                    (Function1) content,
                    (Function1) modifier,
                    (NotificationSettingsViewModel) value,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            case 25: {
                // Same layout as kind 21, but the state in content is a StatisticsUiState.
                ContentListKt.ContentsTypeChips(
                    (StatisticsUiState) content,
                    (Function1) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
            default: {
                // Any kind not listed above, including negatives and values over 26, lands here;
                // the casts fail unless the slots hold a TagDetailViewModel and a two-argument
                // function.
                TagMoviesGridKtKt.TagMoviesGrid(
                    (TagDetailViewModel) content,
                    (Function2) value,
                    (Modifier) modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags((1 | changedFlags)),
                    flags
                );
                break;
            }
        }
        // Unit.INSTANCE is returned only to meet the Function2 return type. The call's effect is
        // entirely the composition it performed.
        return Unit.INSTANCE;
    }
}
