/*
 * Applies one remote user change to the live screen's surfaceHolders list on the thread that runs
 * it, which for tasks posted by AgoraEventHandler is the main looper. Both branches do nothing
 * when owner.activity is null. They call refreshVideoViews only when the list actually changed, so
 * a repeated add or a remove of an absent uid leaves the views alone.
 */
package app.agora;

import dalnobex.VideoSurfaceHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.live.LiveActivity;

/** Kind 0 adds a holder for the uid if none exists; any other kind removes it. */
public final class ViewerListUpdater implements Runnable {
    public final int kind;
    public final AgoraPlayer owner;
    public final int uid;

    public ViewerListUpdater(AgoraPlayer agoraPlayer, int i, int i2) {
        this.kind = i2;
        this.owner = agoraPlayer;
        this.uid = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ArtistItemListener artistItemListener = this.owner.activity;
                if (artistItemListener != null) {
                    LiveActivity liveActivity = (LiveActivity) artistItemListener;
                    ArrayList arrayList = liveActivity.surfaceHolders;
                    // An ArrayList is always a Collection, so an empty list skips the scan and
                    // leaves z2 true; the first uid to join is therefore always added.
                    boolean z = arrayList instanceof Collection;
                    boolean z2 = true;
                    if (!z || !arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            if (((VideoSurfaceHolder) it.next()).surfaceId == this.uid) {
                                z2 = false;
                                break;
                            }
                        }
                    }
                    if (z2) {
                        // The new holder is built from the activity and the uid, and
                        // refreshVideoViews then runs once for the added entry.
                        arrayList.add(new VideoSurfaceHolder(liveActivity, this.uid));
                        liveActivity.refreshVideoViews();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ArtistItemListener artistItemListener2 = this.owner.activity;
                if (artistItemListener2 != null) {
                    LiveActivity liveActivity2 = (LiveActivity) artistItemListener2;
                    ArrayList arrayList2 = liveActivity2.surfaceHolders;
                    Iterator it2 = arrayList2.iterator();
                    Object obj;
                    // ArrayList.remove takes out at most one entry per run, so for holders with
                    // surfaceIds 3, 8, 8 and uid 8, one holder with surfaceId 8 remains.
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (((VideoSurfaceHolder) obj).surfaceId == this.uid) {
                            break;
                        }
                    }
                    VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) obj;
                    if (videoSurfaceHolder != null) {
                        arrayList2.remove(videoSurfaceHolder);
                        liveActivity2.refreshVideoViews();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
