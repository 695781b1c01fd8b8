/*
 * Stacks several GlVideoView players on top of each other to show gift effects. playGift picks a
 * random effect file and a priority, then loads the lowest-priority player or, once maxCount
 * players have a non-negative priority, queues the gift in pendingGifts. pauseAll and resumeAll
 * drive each player's render thread through the shared WelvaLioPlayer.LOCK, and they block the
 * caller until that thread responds. Player view IDs are created on the first save and applied
 * again on restore.
 */
package jp.co.oblato.fenleno.core.ui.common.gift;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import app.event.CachedSong;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArrayDeque;

import app.coroutine.CoroutineLauncher;

import app.welvalio.GLRenderThread;
import app.welvalio.WelvaLioListener;
import app.welvalio.WelvaLioPlayer;
import app.welvalio.GlCapabilityChecker;
import app.welvalio.GlVideoView;
import app.welvalio.IntListSavedState;
import app.welvalio.PlaybackState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jp.co.oblato.fenleno.data.entity.WelvaLioUiModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

@StabilityInferred(parameters = 0)
public final class GiftEffectsView extends FrameLayout {
    /**
     * View IDs for the players, by index. Null until the first save or a restore fills it.
     */
    public List playerViewIds;
    /**
     * Player count, and the occupancy limit playGift checks before it queues a gift.
     */
    public int maxCount;
    /**
     * Gifts that arrived while the players were occupied. At most three are kept, and the lowest
     * priority is dropped first.
     */
    public final ArrayDeque pendingGifts;
    /**
     * Players in child order; the same index picks a player's ID in playerViewIds.
     */
    public ArrayList playerViews;

    public GiftEffectsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        int i = 0;
        this.maxCount = 3;
        this.pendingGifts = new ArrayDeque();
        // Clips every stacked player to this view's outline.
        setClipToOutline(true);
        int i2 = this.maxCount;
        ArrayList<GlVideoView> arrayList = new ArrayList<>(i2);
        for (int i3 = 0; i3 < i2; i3++) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            arrayList.add(new GlVideoView(context2));
        }
        this.playerViews = arrayList;
        removeAllViews();
        ArrayList arrayList2 = this.playerViews;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViews");
            throw null;
        }
        for (Object obj : arrayList2) {
            int i4 = i + 1;
            if (i < 0) {
                CoroutineLauncher.throwIndexOverflow();
                throw null;
            }
            GlVideoView glVideoView = (GlVideoView) obj;
            setListener(glVideoView);
            List list = this.playerViewIds;
            if (list != null) {
                Integer num = (Integer) CollectionsKt.getOrNull(list, i);
                if (num != null) {
                    glVideoView.setId(num.intValue());
                }
            }
            // MATCH_PARENT and centred, so every player covers the
            // whole view and effects overlap.
            addView(glVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            i = i4;
        }
    }

    /**
     * Each player gets its own WelvaLioListener, which holds both this view and that player.
     */
    private final void setListener(GlVideoView glVideoView) {
        glVideoView.setListener(new WelvaLioListener(this, glVideoView));
    }

    public final void playGift(CachedSong cachedSong, boolean z) {
        Intrinsics.checkNotNullParameter(cachedSong, "cachedGift");
        List<String> list = cachedSong.effectFilePaths;
        // Picks one effect file at random. An empty list gives null, and the gift is dropped
        // without being queued.
        String str = list.isEmpty() ? null : list.get(Random.Default.nextInt(list.size()));
        if (str == null) {
            return;
        }
        // Priority is the start offset, plus 100000 when z is true. An offset of 250 gives 250, or
        // 100250 with z set, so a flagged gift outranks unflagged gifts whose offset is under
        // 100000.
        int i = cachedSong.startOffset;
        if (z) {
            i += 100000;
        }
        ArrayList arrayList2 = this.playerViews;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViews");
            throw null;
        }
        int i2 = 0;
        // Counts the players whose priority is zero or more; that count decides between loading
        // now and queueing.
        if (!arrayList2.isEmpty()) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                if (((((GlVideoView) it.next()).getPriority() >= 0 ? 1 : 0) != 0) && (i2 = i2 + 1) < 0) {
                    CoroutineLauncher.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (i2 < this.maxCount) {
            ArrayList arrayList3 = this.playerViews;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerViews");
                throw null;
            }
            // Find the player with the lowest priority
            int minPriority = Integer.MAX_VALUE;
            int minIndex = 0;
            int i3 = 0;
            for (Object obj : arrayList3) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CoroutineLauncher.throwIndexOverflow();
                    throw null;
                }
                GlVideoView glVideoView = (GlVideoView) obj;
                if (glVideoView.getPriority() < minPriority) {
                    minPriority = glVideoView.getPriority();
                    minIndex = i3;
                }
                i3 = i4;
            }
            if (minPriority > 0 && i <= minPriority || list.isEmpty()) {
                return;
            }
            ArrayList arrayList4 = this.playerViews;
            if (arrayList4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerViews");
                throw null;
            }
            ((GlVideoView) arrayList4.get(minIndex)).load(i, str);
        } else {
            // All players are occupied, so the gift is stored with its path and priority for
            // later.
            WelvaLioUiModel welvaLioUiModel = new WelvaLioUiModel(str, i);
            pendingGifts.add(welvaLioUiModel);
            // Keep at most three pending gifts by dropping the lowest-priority one
            if (pendingGifts.size() > 3) {
                Iterator it = pendingGifts.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Finds the first element with the smallest priority: priorities 5, 2, 9, 2 select
                // the first 2. The deque can't be empty here, because an element was just added.
                Object next = it.next();
                if (it.hasNext()) {
                    int priority = ((WelvaLioUiModel) next).getPriority();
                    do {
                        Object next2 = it.next();
                        int priority2 = ((WelvaLioUiModel) next2).getPriority();
                        if (priority > priority2) {
                            next = next2;
                            priority = priority2;
                        }
                    } while (it.hasNext());
                }
                pendingGifts.remove(next);
            }
        }
    }

    /**
     * Pauses each started player first, then blocks until its render thread reports paused or
     * exited. Call it on a thread that may block.
     */
    public final void pauseAll() {
        ArrayList arrayList = this.playerViews;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViews");
            throw null;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            GlVideoView glVideoView = (GlVideoView) it.next();
            if (glVideoView.state == PlaybackState.STARTED) {
                glVideoView.player.pause();
                glVideoView.state = PlaybackState.PAUSED;
            }
            GLRenderThread gLRenderThread = glVideoView.glThread;
            // Dereferences glThread so that a null thread fails here, before the lock is taken.
            gLRenderThread.getClass();
            GlCapabilityChecker glCapabilityChecker = WelvaLioPlayer.LOCK;
            // Ask the render thread to pause and wait until it has
            synchronized (glCapabilityChecker) {
                // Flags are read by the render thread under the same lock, so notifyAll wakes it
                // to see the request.
                gLRenderThread.pauseRequested = true;
                glCapabilityChecker.notifyAll();
                while (!gLRenderThread.exitComplete && !gLRenderThread.paused) {
                    try {
                        WelvaLioPlayer.LOCK.wait();
                    } catch (InterruptedException unused) {
                        // Restores the interrupt status and keeps waiting instead of leaving the
                        // loop.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Reverses pauseAll in the opposite order: the render thread is resumed before the player
     * plays.
     */
    public final void resumeAll() {
        ArrayList arrayList = this.playerViews;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViews");
            throw null;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            GlVideoView glVideoView = (GlVideoView) it.next();
            GLRenderThread gLRenderThread = glVideoView.glThread;
            gLRenderThread.getClass();
            GlCapabilityChecker glCapabilityChecker = WelvaLioPlayer.LOCK;
            // Ask the render thread to resume and wait for the first frame
            synchronized (glCapabilityChecker) {
                gLRenderThread.pauseRequested = false;
                gLRenderThread.shouldRender = true;
                // Cleared before notifying, so only a frame drawn after this request can end the
                // wait.
                gLRenderThread.frameReady = false;
                glCapabilityChecker.notifyAll();
                while (!gLRenderThread.exitComplete && gLRenderThread.paused && !gLRenderThread.frameReady) {
                    try {
                        WelvaLioPlayer.LOCK.wait();
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Runs after the render thread has drawn a frame, left the paused state or exited.
            glVideoView.play();
        }
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // A ViewGroup restores itself before its children, and child state is keyed by view ID.
        // Setting the IDs here lets each player find its own saved state. Extra IDs are ignored;
        // if there are fewer IDs, the remaining players keep theirs.
        if (parcelable instanceof IntListSavedState) {
            IntListSavedState intListSavedState = (IntListSavedState) parcelable;
            List list = intListSavedState.values;
            this.playerViewIds = list;
            if (list != null) {
                Iterator it = list.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = i + 1;
                    if (i < 0) {
                        CoroutineLauncher.throwIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) next).intValue();
                    ArrayList arrayList = this.playerViews;
                    if (arrayList != null) {
                        GlVideoView glVideoView2 = (GlVideoView) CollectionsKt.getOrNull(arrayList, i);
                        if (glVideoView2 != null) {
                            glVideoView2.setId(intValue);
                        }
                        i = i2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerViews");
                        throw null;
                    }
                }
            }
            // Only the wrapped superState goes to the base class, not the whole IntListSavedState.
            super.onRestoreInstanceState(intListSavedState.superState);
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        // IDs are generated only once, so later saves reuse the same values.
        if (this.playerViewIds == null) {
            int i = this.maxCount;
            ArrayList arrayList = new ArrayList(i);
            for (int i2 = 0; i2 < i; i2++) {
                int generateViewId = View.generateViewId();
                ArrayList arrayList2 = this.playerViews;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerViews");
                    throw null;
                }
                GlVideoView glVideoView = (GlVideoView) CollectionsKt.getOrNull(arrayList2, i2);
                if (glVideoView != null) {
                    glVideoView.setId(generateViewId);
                }
                arrayList.add(Integer.valueOf(generateViewId));
            }
            this.playerViewIds = arrayList;
        }
        // The saved state wraps the base state together with the player IDs that
        // onRestoreInstanceState reads.
        return new IntListSavedState(super.onSaveInstanceState(), this.playerViewIds);
    }

    /**
     * The same count returns early, so the existing players and anything they are playing stay.
     * Any other count, including 0, throws away the current players and adds that many new ones,
     * with no IDs from playerViewIds. pendingGifts is untouched. A negative count makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    public final void setMaxCount(int i) {
        if (this.maxCount == i) {
            return;
        }
        this.maxCount = i;
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            arrayList.add(new GlVideoView(context));
        }
        this.playerViews = arrayList;
        removeAllViews();
        ArrayList arrayList2 = this.playerViews;
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                GlVideoView glVideoView = (GlVideoView) it.next();
                setListener(glVideoView);
                addView(glVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerViews");
        throw null;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }
}
