/*
 * Maps the tag string of the song-detail fragment layout to its resource id; the map holds only
 * that entry.
 */
package app.songdetail;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {

    public static final HashMap layoutIdMap;
    static {
        layoutIdMap = new HashMap(1);
        LayoutIds.layoutIdMap.put("layout/fragment_song_detail_0", Integer.valueOf(R.layout.fragment_song_detail));
    }
}
