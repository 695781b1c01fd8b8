/*
 * Turns double and single taps on either the live audience screen or the movie screen into cheer
 * actions, choosing the branch by the kind stored with the fragment. On a double tap it checks
 * login and load state, draws a cheer effect centered on the tap, and updates view-model counters
 * and events. The movie branch may also post one cheer comment. The movie branch stamps the
 * double-tap time into the fragment, and onSingleTapConfirmed reads that stamp so a single tap
 * soon after a double tap does not toggle playback. The host fragment must match the kind or the
 * casts fail.
 */
package app.audience;

import android.content.Context;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding4.LiveScreenBinding2;
import app.gift.CheerEffectView;
import app.gift.CheerLoginDialogFragment;
import app.menu.ClickHandler;
import app.repository.AccountRepository;
import app.ui.AndroidExtensionsKt;
import app.ui.databinding.MoviePlayerBinding;
import app.util.AppHelper;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LiveDetail;
import jp.co.oblato.fenleno.data.entity.response.MovieComment;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import jp.co.oblato.fenleno.movie.CommentsViewModel;
import kotlin.Unit;
import movie.ui.CheerComment;
import movie.ui.LiveMovieFragment;

// Double tap sends a cheer; kind 0 is the live audience screen, otherwise the movie screen.
public final class AudienceGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Selects the branch: 0 casts the fragment to AudienceFragment. In onDoubleTap every other
     * value casts to LiveMovieFragment, while onSingleTapConfirmed acts only for 1.
     */
    public final int kind;
    public final Fragment fragment;

    public AudienceGestureListener(Fragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Every path returns the base result, which is false, so the detector never treats the
        // double tap as consumed.
        int kind = this.kind;
        Fragment host = fragment;
        switch(kind) {
            case 0: {
                AudienceFragment audienceFragment = (AudienceFragment) host;
                int version = AudienceFragment.VERSION;
                Context ctx;
                // Logged-out users get the dialog from AppHelper.showPickerDialog on the child
                // fragment manager, and no cheer is drawn or counted.
                if (!audienceFragment.getLiveViewModel().accountRepository.isLoggedIn()) {
                    int stabilityParams = CheerLoginDialogFragment.STABILITY_PARAMS;
                    FragmentManager fm = audienceFragment.getChildFragmentManager();
                    AppHelper.showPickerDialog(fm);
                    return super.onDoubleTap(e);
                }

                // A missing live detail or owner counts as not the owner, so cheering goes on to
                // the load-state check.
                LiveDetail liveDetail = audienceFragment.getAudienceViewModel().liveDetail.getValue();
                boolean isOwner;
                if (liveDetail != null) {
                    UserDetail owner = liveDetail.getOwner();
                    if (owner != null) {
                        isOwner = owner.isMe();
                    } else {
                        isOwner = false;
                    }
                } else {
                    isOwner = false;
                }

                boolean notLoaded;
                if (!isOwner) {
                    // Cheering is refused with a toast unless the load state is exactly SUCCESS; a
                    // null state also counts as not loaded.
                    if (audienceFragment.getLiveViewModel().loadState.getValue() != LoadState.SUCCESS) {
                        notLoaded = true;
                    } else {
                        notLoaded = false;
                    }

                    if (notLoaded) {
                        ctx = audienceFragment.requireContext();
                        AndroidExtensionsKt.showToastRes(R.string.error_post_live_comment, ctx);
                        return super.onDoubleTap(e);
                    } else {
                        float x = e.getX();
                        float y = e.getY();
                        Resources resources = audienceFragment.getResources();
                        int size = resources.getDimensionPixelSize(R.dimen.cheer_effect_size);
                        ctx = audienceFragment.requireContext();
                        CheerEffectView view = new CheerEffectView(ctx);
                        view.setAnimationFinishListener(new ClickHandler(16, audienceFragment, view));
                        // Subtracting half the size centers the effect on the tap. The halving is
                        // integer division before the float cast, so a size of 101 px gives an
                        // offset of 50, and a tap at x 300 places the view at 250.
                        view.setX(x - (float)(size / 2));
                        view.setY(y - (float)(size / 2));
                        LiveScreenBinding2 binding = audienceFragment.binding;
                        // If the binding or its header frame is gone, the effect view is created
                        // but never attached, while the reaction and counter updates below still
                        // run.
                        if (binding != null) {
                            FrameLayout frame = binding.headerFrame;
                            if (frame != null) {
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                                frame.addView(view, params);
                            }
                        }

                        AudienceViewModel audienceViewModel = audienceFragment.getAudienceViewModel();
                        boolean cheer = audienceViewModel.liveDetail.getValue() != null;
                        // Only the first cheer while the live detail is present calls
                        // sendReaction(1). After that, micMuted stays true, so later cheers only
                        // increment retryCount.
                        if (cheer) {
                            if (!audienceViewModel.micMuted) {
                                audienceViewModel.micMuted = true;
                                audienceViewModel.sendReaction(1);
                            } else {
                                ++audienceViewModel.retryCount;
                            }
                        }

                        MutableLiveData cheerCount = audienceFragment.getLiveViewModel().cheerCount;
                        Number count = (Number)audienceFragment.getLiveViewModel().cheerCount.getValue();
                        // Each accepted double tap adds one to the count. postValue delivers it
                        // later on the main thread, so reading the value right after this line may
                        // still show the old count.
                        cheerCount.postValue(count.intValue() + 1);
                        return super.onDoubleTap(e);
                    }
                } else {
                    // Owners cannot cheer their own live. getContext is used here instead of
                    // requireContext, so a detached fragment skips the toast rather than throwing.
                    ctx = audienceFragment.getContext();
                    if (ctx != null) {
                        AndroidExtensionsKt.showToastRes(R.string.error_cheer_or_gift_to_my_movie, ctx);
                    }

                    return super.onDoubleTap(e);
                }
            }
            default: {
                LiveMovieFragment movieFragment = (LiveMovieFragment)host;
                // The stamp is set before anything else, so a following single tap is suppressed
                // even when the cheer below is rejected.
                movieFragment.lastTapMillis = System.currentTimeMillis();
                float x = e.getX();
                float y = e.getY();
                Context context = movieFragment.getContext();
                // Without a context the effect is skipped, but the comment logic below still runs.
                if (context != null) {
                    int size = movieFragment.getResources().getDimensionPixelSize(R.dimen.cheer_effect_size);
                    CheerEffectView view = new CheerEffectView(context);
                    view.setAnimationFinishListener(new ClickHandler(24, movieFragment, view));
                    view.setX(x - (float)(size / 2));
                    view.setY(y - (float)(size / 2));
                    MoviePlayerBinding binding = movieFragment.binding;
                    if (binding != null) {
                        ViewGroup container = binding.thumbnailContainer;
                        if (container != null) {
                            container.addView(view, new FrameLayout.LayoutParams(size, size));
                        }
                    }
                }

                CommentsViewModel commentsViewModel = movieFragment.getCommentsViewModel();
                // With a negative targetCommentId, a double tap produces only the effect and the
                // timestamp.
                if (commentsViewModel.targetCommentId >= 0) {
                    long elapsed = commentsViewModel.playbackElapsed;
                    // A negative playback position is reported to Crashlytics with the id and the
                    // value, and nothing is posted or counted.
                    if (elapsed < 0L) {
                        String message = "current elapsed time is negative value. movieId:" + commentsViewModel.targetCommentId + " value:" + commentsViewModel.playbackElapsed;
                        Throwable error = new Throwable(message);
                        FirebaseCrashlytics.getInstance().recordException(error);
                    } else {
                        AccountRepository accountRepository = commentsViewModel.accountRepository;
                        // Logged-out users trigger showProfileEvent. While isFetching is true,
                        // finishEvent receives the own-movie error string instead. Counters and
                        // comments change only in the remaining case.
                        if (!accountRepository.isLoggedIn()) {
                            MutableLiveData showProfileEvent = commentsViewModel.showProfileEvent;
                            showProfileEvent.setValue(Unit.INSTANCE);
                        } else if (commentsViewModel.isFetching) {
                            commentsViewModel.finishEvent.setValue(R.string.error_cheer_or_gift_to_my_movie);
                        } else {
                            MutableLiveData counter = commentsViewModel.errorMessage;
                            // errorMessage serves here as a tap counter: a null value starts from
                            // 0, so the first accepted tap stores 1.
                            Integer current = (Integer)counter.getValue();
                            if (current == null) {
                                current = 0;
                            }

                            counter.setValue(current + 1);
                            // isSubmitting latches so the like comment is attempted at most once
                            // per view model.
                            if (!commentsViewModel.isSubmitting) {
                                ArrayList comments = commentsViewModel.comments;
                                // Post the like comment only if the user has not posted one yet.
                                boolean alreadyLiked = false;
                                Iterator iterator = comments.iterator();
                                while(iterator.hasNext()) {
                                    MovieComment comment = (MovieComment)iterator.next();
                                    // Each existing comment is matched against the signed-in
                                    // user's id and the fixed cheer text. A null user id never
                                    // matches, so in that case the scan always ends with
                                    // alreadyLiked false.
                                    int id = comment.getUser().getId();
                                    Integer userId = accountRepository.getUserId();
                                    if (userId != null && id == userId.intValue() && "いいねで応援！".equals(comment.getContent())) {
                                        alreadyLiked = true;
                                        break;
                                    }
                                }

                                if (!alreadyLiked) {
                                    commentsViewModel.isSubmitting = true;
                                    // The new cheer comment carries the playback position read
                                    // above.
                                    commentsViewModel.insertComment(new CheerComment(elapsed));
                                }
                            }

                            // Every accepted tap appends its playback position to pendingComments,
                            // whether or not a comment was posted, and duplicate positions are
                            // kept.
                            commentsViewModel.pendingComments.add(elapsed);
                        }
                    }
                }

                return super.onDoubleTap(e);
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 1: {
                long now = System.currentTimeMillis();
                LiveMovieFragment movieFragment = (LiveMovieFragment)this.fragment;
                // Ignore single taps that directly follow a double tap.
                if (now > movieFragment.lastTapMillis + (long)800) {
                    movieFragment.togglePlayback();
                }

                return super.onSingleTapConfirmed(e);
            }
            // Kind 0 and any other value just defer to the base class, which returns false.
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
