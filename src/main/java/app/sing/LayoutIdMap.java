/*
 * Maps tag names of the form "layout/<name>_0" to the resource ids of seven layouts, filled once
 * when the class loads; get returns null for a tag that is absent.
 */
package app.sing;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(7);

    static {
        // Registers the first four layouts
        layoutIds.put("layout/activity_sing_0", R.layout.activity_sing);
        layoutIds.put("layout/activity_sing_preview_0", R.layout.activity_sing_preview);
        layoutIds.put("layout/dialog_audio_settings_0", R.layout.dialog_audio_settings);
        layoutIds.put("layout/dialog_visual_effects_0", R.layout.dialog_visual_effects);
        layoutIds.put("layout/dialog_visual_effects_transparent_0", R.layout.dialog_visual_effects_transparent);
        layoutIds.put("layout/epoxy_item_visual_effect_0", R.layout.epoxy_item_visual_effect);
        layoutIds.put("layout/fragment_effects_0", R.layout.fragment_effects);
    }

}
