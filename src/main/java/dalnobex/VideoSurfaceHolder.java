/*
 * Creates a SurfaceView for the given context and keeps it with an integer surface id. The
 * renderer field stays null until it is set from outside.
 */
package dalnobex;

import android.content.Context;
import android.view.SurfaceView;

import app.dialog.followmessage.AudioOnlyViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSurfaceHolder {
    public final SurfaceView surfaceView;
    public final int surfaceId;
    public AudioOnlyViewHolder renderer;

    public VideoSurfaceHolder(Context context, int surfaceId) {
        // A null context throws here, before any view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        this.surfaceId = surfaceId;
        this.surfaceView = new SurfaceView(context);
    }
}
