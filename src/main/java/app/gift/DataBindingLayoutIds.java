/*
 * Static lookup from data-binding layout tag strings to the resource ids of the two gift dialog
 * layouts, filled once when the class is initialised.
 */
package app.gift;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class DataBindingLayoutIds {
    public static final HashMap layoutIds;

    static {
        HashMap map = new HashMap(2);
        layoutIds = map;
        map.put("layout/dialog_gift_confirmation_0", Integer.valueOf(R.layout.dialog_gift_confirmation));
        map.put("layout/dialog_movie_gift_menu_0", Integer.valueOf(R.layout.dialog_movie_gift_menu));
    }
}
