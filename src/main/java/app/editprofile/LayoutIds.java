package app.editprofile;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {
    public static final HashMap layoutIds;

    // Maps each data-binding layout tag to its layout resource.
    static {
        HashMap hashMap = new HashMap(6);
        layoutIds = hashMap;
        androidx.media3.common.util.a_2.y(R.layout.fragment_edit_profile, hashMap, "layout/fragment_edit_profile_0", R.layout.fragment_edit_screen_name, "layout/fragment_edit_screen_name_0", R.layout.fragment_edit_self_introduction, "layout/fragment_edit_self_introduction_0", R.layout.fragment_edit_username, "layout/fragment_edit_username_0");
        hashMap.put("layout/item_badge_with_radio_button_0", R.layout.item_badge_with_radio_button);
        hashMap.put("layout/item_badge_with_switch_0", R.layout.item_badge_with_switch);
    }
}
