/*
 * Dialog fragment that shows each VideoQuality value as a single-choice list, with the stored
 * quality checked. It reads the stored value first, finds the matching enum entry and builds
 * labels from each entry's string resource. Picking an item launches a save of that quality and
 * then closes the dialog.
 */
package app.rennezo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import app.coroutine.CoroutineLauncher;

import java.util.ArrayList;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.VideoQuality;

import app.preferences.PreferencesRepository;

@StabilityInferred(parameters = 0)
public final class VideoQualityDialogFragment extends HiltGiftDialogBase {
    /**
     * Marked with StabilityInferred(parameters = 0) for the Compose compiler.
     */
    public static final int stabilityParams = 0;
    /**
     * Not set in this class; it must be assigned before use.
     */
    public PreferencesRepository qualityStore;
    /**
     * Used to launch the save; it must be set before an item is picked.
     */
    public kotlinx.coroutines.CoroutineScope dispatcher;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Reads the stored quality value synchronously before building the dialog.
        int savedValue = ((Number) CoroutineLauncher.runBlocking((scope, continuation) -> PreferencesLoaderKt.loadPreferences(this, (kotlin.coroutines.Continuation) continuation))).intValue();
        VideoQuality[] qualities = VideoQuality.values();
        // Stays null if no quality has the stored value.
        VideoQuality videoQuality = null;
        int length = qualities.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            VideoQuality candidate = qualities[index];
            if (candidate.getValue() == savedValue) {
                videoQuality = candidate;
                break;
            }
            index++;
        }
        // If no match was found, indexOf returns -1, and the dialog then shows no item checked.
        int checkedItem = kotlin.collections.ArraysKt.indexOf(qualities, videoQuality);
        // Labels are added in enum order, so the which index in the click handler points straight
        // into qualities.
        ArrayList labels = new ArrayList(qualities.length);
        for (VideoQuality item : qualities) {
            labels.add(getString(item.getLabelResId()));
        }
        // A choice is saved in the dispatcher scope, so the write outlives the dialog.
        return new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.video_quality_settings).setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), checkedItem, (dialog, which) -> {
            kotlinx.coroutines.BuildersKt.launch(dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> VideoQualitySaverKt.saveVideoQuality(this, qualities[which], continuation));
            // Dismissed right after launching, so the save finishes after the dialog is gone.
            dialog.dismiss();
        }).create();
    }
}
