package search.ui;

import android.view.View;

import jp.co.oblato.fenleno.search.tag.TagListController;

/** The tag list's retry buttons: kind 0 is the placeholder's, any other kind the footer's. */
public final class TagClickHandler implements View.OnClickListener {
    public final TagListController controller;
    public final int kind;

    public TagClickHandler(TagListController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            TagListController.onPlaceholderClick(controller, view);
        } else {
            TagListController.onFooterClick(controller, view);
        }
    }
}
