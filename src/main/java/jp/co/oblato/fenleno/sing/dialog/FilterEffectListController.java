/*
 * Builds one Epoxy row per MakeupFilter in list order, keyed by name, and marks the row at
 * selectedIndex as selected. On-demand filters also show a loading state with the shared progress
 * value. Clicks return through dispatchEffectClick and reach clickListener only for a position
 * other than the selected one. The setters only store values, so a new loading flag, progress or
 * selection appears after the next model build.
 */
package jp.co.oblato.fenleno.sing.dialog;

import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.coroutine.CoroutineLauncher;
import app.sing.ItemVisualEffectModel;
import app.sing.MakeupFilter;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterEffectListController extends TypedEpoxyController<List<? extends MakeupFilter>> {

    private Function1 clickListener;
    /**
     * loading and progress apply to the whole list; buildModels decides for each row whether to
     * show them.
     */
    private boolean loading;
    private int progress;
    private int selectedIndex;


    @Override
    public void buildModels(List<? extends MakeupFilter> effects) {
        Iterator iterator = effects.iterator();
        int index = 0;
        while (((Iterator<?>)iterator).hasNext()) {
            Object next = ((Iterator<? extends MakeupFilter>)iterator).next();
            int i = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE; throw null ends the
            // branch even if the helper returns.
            if (index < 0) {
                CoroutineLauncher.throwIndexOverflow();

                throw null;
            }

            final MakeupFilter effect = (MakeupFilter) next;
            boolean isSelected = true;
            ItemVisualEffectModel itemvisualeffectmodel = new ItemVisualEffectModel();
            itemvisualeffectmodel.id(effect.name());
            itemvisualeffectmodel.imageResId = effect.getImageResId();
            itemvisualeffectmodel.labelResId = effect.getLabelResId();
            if (index != this.selectedIndex) {
                isSelected = false;
            }

            itemvisualeffectmodel.selected = isSelected;
            // isSelected is reused here as the loading flag. Example: with loading true, an
            // on-demand filter gets loading true and an ordinary one gets false; with loading
            // false, every row gets false.
            isSelected = true;
            // Only on-demand effects show the loading state.
            if (!effect.isOnDemand() || !this.loading) {
                isSelected = false;
            }

            itemvisualeffectmodel.loading = isSelected;
            // Progress is copied to every row, whether that row is loading or not.
            itemvisualeffectmodel.progress = this.progress;
            androidx.navigation.EffectRowClickListener listener = new androidx.navigation.EffectRowClickListener(this, index, 2);
            itemvisualeffectmodel.effectClickListener = listener;
            this.add(itemvisualeffectmodel);
            index = i;
        }
    }

    // Notifies the click listener only when a different item is clicked.
    private static final void onEffectClicked(final FilterEffectListController controller,
                                              final int index, final View v) {
        // Same rule as the beauty list: clicking the selected row again is ignored, and a null
        // listener drops the click.
        if (controller.selectedIndex != index) {
            Function1 listener = controller.clickListener;
            if (listener != null) {
                listener.invoke(index);
            }
        }

    }

    public static void dispatchEffectClick(FilterEffectListController controller, int index, View view) {
        onEffectClicked(controller, index, view);
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

}
