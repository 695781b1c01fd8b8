/*
 * Static lookup from layout resource keys to R.layout ids; the default and landscape keys of
 * fragment_movie_item both map to the same id, so callers get one id per layout name.
 */
package movie.ui;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

    static {
        layoutIds.put("layout/epoxy_item_comment_0", R.layout.epoxy_item_comment);
        layoutIds.put("layout/epoxy_item_reply_comment_0", R.layout.epoxy_item_reply_comment);
        layoutIds.put("layout/epoxy_item_show_replies_button_0", R.layout.epoxy_item_show_replies_button);
        layoutIds.put("layout-land/fragment_movie_item_0", R.layout.fragment_movie_item);
        layoutIds.put("layout/fragment_movie_item_0", R.layout.fragment_movie_item);
    }
}
