package androidx.navigation;

import android.view.View;

import jp.co.oblato.fenleno.sing.dialog.BeautyEffectListController;
import jp.co.oblato.fenleno.sing.dialog.FilterEffectListController;

/**
 * The visual-effect lists' row click listener, merged: kind 1 is a row of the beauty list, kind 2
 * a row of the filter list; a click reports the row's index to its controller.
 */
public final class EffectRowClickListener implements View.OnClickListener {
    private final Object controller;
    private final int index;
    private final int kind;

    public EffectRowClickListener(Object controller, int index, int kind) {
        this.controller = controller;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            BeautyEffectListController.dispatchEffectClick((BeautyEffectListController) controller, index, view);
        } else {
            FilterEffectListController.dispatchEffectClick((FilterEffectListController) controller, index, view);
        }
    }
}
