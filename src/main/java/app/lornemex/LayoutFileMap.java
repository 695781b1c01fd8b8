/*
 * Static lookup from layout tag names to layout resource ids, built once at class load. The
 * landscape and default variants of activity_live_archive both resolve to the same id.
 */
package app.lornemex;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutFileMap {

    public static final HashMap layoutIds;

    static {
        HashMap hashMap = new HashMap(3);
        layoutIds = hashMap;
        Integer valueOf = Integer.valueOf(R.layout.activity_live_archive);
        hashMap.put("layout-land/activity_live_archive_0", valueOf);
        hashMap.put("layout/activity_live_archive_0", valueOf);
        hashMap.put("layout/epoxy_item_missing_comments_0", Integer.valueOf(R.layout.epoxy_item_missing_comments));
    }
}
