/*
 * Sets up the account-activation screen. After the base activity's own setup, it gives the toolbar
 * a back-arrow icon and a click listener, then loads the activation navigation graph into the nav
 * host fragment.
 */
package jp.co.oblato.fenleno.auth.activate;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseActivity;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class ActivateAccountActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This assumes the content view already holds R.id.toolbar and R.id.nav_host once
        // super.onCreate returns. Neither lookup is null-checked, so a layout without them fails
        // here or at the cast below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(new androidx.navigation.ListControllerClickListener(this, 5));
        // The start destination gets the intent's extras (the account's "email") as its arguments.
        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController()
                .setGraph(R.navigation.nav_graph_activate_account, getIntent().getExtras());
    }
}
