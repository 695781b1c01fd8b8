package app.badges;

import app.coroutine.context.x_2;
import app.coroutine.context.y_2;

import pg.a_2;
import pg.i_2;

import jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesViewModel;

public final class BadgeVisibilityErrorHandler extends a_2 implements y_2 {
    public final EditBadgesViewModel viewModel;
    public final boolean makePublic;
    public final BadgeItem item;

    public BadgeVisibilityErrorHandler(EditBadgesViewModel viewModel, BadgeItem item, boolean makePublic) {
        super(x_2.a);
        this.viewModel = viewModel;
        this.item = item;
        this.makePublic = makePublic;
    }

    @Override
    public final void handleException(i_2 context, Throwable t) {
        EditBadgesViewModel localVar = viewModel;
        localVar.error.setValue(t);
        // makePublic was the negation of the old flag, so negating it again restores the old
        // value. updating is cleared so the badge can be toggled again.
        item.publicFlag = !makePublic;
        item.updating = false;
        localVar.updateUiState();
    }
}
