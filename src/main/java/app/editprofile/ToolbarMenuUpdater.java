/*
 * Navigation listener that swaps the edit-profile toolbar's menu as the user moves between
 * destinations: the pin-badge destination gets menu_pin_badge inflated, and every other
 * destination clears the menu.
 */
package app.editprofile;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.editprofile.EditProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuUpdater implements NavController.OnDestinationChangedListener {
    public final Toolbar toolbar;

    public ToolbarMenuUpdater(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        int defaultValue = EditProfileActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int i = R.id.pin_badge;
        Toolbar toolbar = this.toolbar;
        // Only the pin-badge screen shows the toolbar menu.
        if (destination.getId() == i) {
            // inflateMenu adds to whatever menu is already there; the else branch clears it on
            // every other destination, which keeps items from stacking up across visits.
            toolbar.inflateMenu(R.menu.menu_pin_badge);
        } else {
            toolbar.getMenu().clear();
        }
    }
}
