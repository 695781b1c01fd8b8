/*
 * Builds one Epoxy row per BeautyLevel in list order, keyed by the effect's name, and marks only
 * the row whose position equals selectedIndex as selected. Each row's click listener carries its
 * position back through dispatchEffectClick, which reports it to clickListener unless it is
 * already the selected position. Nothing here changes selectedIndex or triggers a rebuild, so the
 * caller must set the new index and rebuild the models for the highlight to move.
 */
package jp.co.oblato.fenleno.sing.dialog;

import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.coroutine.CoroutineLauncher;
import app.sing.BeautyLevel;
import app.sing.ItemVisualEffectModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BeautyEffectListController extends TypedEpoxyController<List<? extends BeautyLevel>> {

    private Function1 clickListener;
    /**
     * Defaults to 0, so the first row shows as selected before any call to setSelectedIndex; an
     * index outside the list selects no row.
     */
    private int selectedIndex;


    @Override
    public void buildModels(List<? extends BeautyLevel> effects) {
        Iterator iterator = effects.iterator();
        int index = 0;
        while (((Iterator<?>)iterator).hasNext()) {
            Object next = ((Iterator<? extends BeautyLevel>)iterator).next();
            int i = index + 1;
            // Only true once the counter has wrapped past Integer.MAX_VALUE; if the helper call
            // returns, throw null still ends the loop with an exception.
            if (index < 0) {
                CoroutineLauncher.throwIndexOverflow();

                throw null;
            }

            final BeautyLevel effect = (BeautyLevel) next;
            boolean isSelected = true;
            ItemVisualEffectModel model = new ItemVisualEffectModel();
            model.id(effect.name());
            model.imageResId = effect.getImageResId();
            model.labelResId = effect.getLabelResId();
            if (index != this.selectedIndex) {
                isSelected = false;
            }

            model.selected = isSelected;
            androidx.navigation.EffectRowClickListener listener = new androidx.navigation.EffectRowClickListener(this, index, 1);
            model.effectClickListener = listener;
            this.add(model);
            index = i;
        }
    }

    // Notifies the click listener only when a different item is clicked.
    private static final void onEffectClicked(final BeautyEffectListController controller,
                                              final int index, final View v) {
        // Example: with selectedIndex 2, tapping row 2 does nothing, while tapping row 0 invokes
        // clickListener with 0; a null listener drops the click.
        if (controller.selectedIndex != index) {
            Function1 listener = controller.clickListener;
            if (listener != null) {
                listener.invoke(index);
            }
        }

    }

    public static void dispatchEffectClick(BeautyEffectListController controller, int index, View view) {
        onEffectClicked(controller, index, view);
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
