/*
 * Activity that hosts PelreRaFragment in R.id.content under a toolbar set as the support action
 * bar, with an up arrow. A tap on the home item finishes the activity.
 */
package jp.co.oblato.fenleno.artistdetail;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import checks.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment;

import app.artist2.HiltAddEditFavoriteArtistActivity;

public final class AddEditFavoriteArtistActivity extends HiltAddEditFavoriteArtistActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set up by the superclass must contain R.id.toolbar; findViewById is called on
        // it here.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the up arrow is simply not enabled.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            final PelreRaFragment fragment = new PelreRaFragment();

            final FragmentManager manager = getSupportFragmentManager();
            NullChecks.checkExpression(manager, "supportFragmentManager");
            final FragmentTransaction transaction = manager.beginTransaction();
            NullChecks.checkExpression(transaction, "beginTransaction()");
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        NullChecks.checkParameter(item, "item");
        // android.R.id.home is the up arrow enabled above. The item is still passed to super,
        // whose return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
