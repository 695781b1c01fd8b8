/*
 * Lets Java code pass a composable row-scope lambda. Compose calls it as a Function3 with the row
 * scope, the composer and the change flags. It forwards route, back stack state and controller to
 * one of two composables, chosen by kind.
 */
package app.garrozo;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The app bar actions slot of the detail hosts: kind 0 holds the live archive detail's actions,
 * any other kind the playlist's, for the current route.
 */
public final class AppBarContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final String route;
    public final State<NavBackStackEntry> backStackEntry;
    public final NavHostController navController;
    public final int kind;

    public AppBarContent(String route, State<NavBackStackEntry> backStackEntry, NavHostController navController, int kind) {
        this.route = route;
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        if (kind == 0) {
            // The incoming change flags are not passed on; 0 is given instead, so the callee
            // compares its own arguments.
            AppBarContentKt.LorneMexDetailAppBarActions(rowScope, route, backStackEntry, navController, composer, 0);
        } else {
            // Every kind other than 0, not just 1, lands here.
            AppBarContentKt.PlaylistAppBarActions(rowScope, route, backStackEntry, navController, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
