/*
 * One wrapped row of lyric blocks from LyricsRenderer, with its measured width and start time.
 */
package share.card;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.SongBlock;

import kotlin.collections.CollectionsKt;

public final class LyricLine {
    public final List blocks;
    public final Integer timestamp;
    public final float width;

    public LyricLine(List blocks, float f) {
        this.blocks = blocks;
        this.width = f;
        SongBlock songBlock = (SongBlock) CollectionsKt.firstOrNull(blocks);
        // An empty block list leaves timestamp null, and LyricsRenderer.draw never selects such a
        // line.
        this.timestamp = songBlock != null ? Integer.valueOf(songBlock.getTimestamp()) : null;
    }
}
