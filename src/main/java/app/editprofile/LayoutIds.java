/*
 * Static table built once when the class loads, covering six edit-profile and badge-item layouts.
 * Each key ends in _0, and a tag that is not listed makes get return null.
 */
package app.editprofile;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {
    public static final HashMap layoutIds;

    // Maps each data-binding layout tag to its layout resource.
    static {
        // Capacity 6 rounds up to a table of 8 with a resize threshold of 6, so the six entries
        // fit without rehashing.
        HashMap hashMap = new HashMap(6);
        layoutIds = hashMap;
        hashMap.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
        hashMap.put("layout/fragment_edit_screen_name_0", R.layout.fragment_edit_screen_name);
        hashMap.put("layout/fragment_edit_self_introduction_0", R.layout.fragment_edit_self_introduction);
        hashMap.put("layout/fragment_edit_username_0", R.layout.fragment_edit_username);
        hashMap.put("layout/item_badge_with_radio_button_0", R.layout.item_badge_with_radio_button);
        hashMap.put("layout/item_badge_with_switch_0", R.layout.item_badge_with_switch);
    }
}
