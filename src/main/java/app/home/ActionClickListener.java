/*
 * Routes a click to one of two handlers chosen at construction. A movie click goes to the
 * controller with its position, movie list and tag. A tab click reports the tab's enum value to a
 * callback and then stores the tab's index in Compose state.
 */
package app.home;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMovieListController;
import kotlin.jvm.functions.Function1;

/**
 * kind is set only by the constructor used: 0 for a movie click, 1 for a tab.
 * state, items and target hold different types per kind, and the casts in onClick depend on that
 * pairing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object state;
    public final Object items;
    public final Object target;

    /**
     * This is the movie-click form. Here target is the controller, items is the movie list and
     * state is the tag string, matching the casts in case 0.
     */
    public ActionClickListener(RecommendedMovieListController controller, List items, int index, String tag) {
        this.kind = 0;
        this.target = controller;
        this.items = items;
        this.position = index;
        this.state = tag;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object state = this.state;
        Object items = this.items;
        Object target = this.target;
        // No branch handles a kind other than 0 or 1, so such a click does nothing.
        switch (kind) {
            case 0:
                ((RecommendedMovieListController) target).onMovieClick(position, (List) items, (String) state, view);
                break;
            case 1:
                Function1 onTabSelected = (Function1) target;
                Enum item = (Enum) items;
                MutableState selectedIndex = (MutableState) state;
                // These checks throw if any captured value is null, before the callback runs.
                Intrinsics.checkNotNullParameter(onTabSelected, "$onTabSelected");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(selectedIndex, "$selectedIndex");
                onTabSelected.invoke(item);
                // This runs after the callback, so selectedIndex changes only if onTabSelected
                // returns normally. The position is boxed to an Integer for the state.
                selectedIndex.setValue(Integer.valueOf(position));
                break;
        }
    }

    /**
     * This is the tab form. Here target is the callback, items is the tab's enum value and state
     * is the selected-index holder.
     */
    public ActionClickListener(Function1 onTabSelected, Enum item, MutableState selectedIndex, int index) {
        this.kind = 1;
        this.target = onTabSelected;
        this.items = item;
        this.state = selectedIndex;
        this.position = index;
    }
}
