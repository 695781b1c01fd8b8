/*
 * Maps a layout tag string to its layout resource id; the table is built when the class loads and
 * holds one entry.
 */
package app.pelnovia;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
        HashMap<String, Integer> hashMap = new HashMap<>(1);
        layoutIds = hashMap;
        hashMap.put("layout/activity_sing_share_0", R.layout.activity_sing_share);
    }
}
