/*
 * Holds the song, songId, playlist and artistName that SongRepository.downloadGuides needs after
 * it suspends. When the coroutine resumes, invokeSuspend stores the outcome in result and calls
 * downloadGuides again, passing this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong;
import kotlin.coroutines.Continuation;

public final class DownloadGuidesContinuation extends ContinuationImpl {
    public ExtendedSong song;
    public String songId;
    public Object playlist;
    public String artistName;
    public Object result;
    public int label;
    public final SongRepository owner;

    public DownloadGuidesContinuation(SongRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label by its sign bit, so label 2 turns into -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.downloadGuides(null, null, null, this);
    }
}
