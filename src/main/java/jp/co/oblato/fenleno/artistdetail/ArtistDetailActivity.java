/*
 * Activity that, on first creation only, builds an ArtistDetailFragment from the Artist parcelable
 * extra and places it in R.id.content.
 */
package jp.co.oblato.fenleno.artistdetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import checks.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;

import app.artist2.HiltArtistDetailActivity;
import app.artist2.ArtistDetailFragment;

/**
 * Shows the artist passed in the "artist" extra.
 */
public final class ArtistDetailActivity extends HiltArtistDetailActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment, so no new one is built.
        if (savedInstanceState == null) {
            int i = ArtistDetailFragment.$stable;
            final Artist artist = (Artist) getIntent().getParcelableExtra("artist");
            // A missing "artist" extra fails here, before the fragment is created.
            NullChecks.checkValue(artist);
            final ArtistDetailFragment fragment = ArtistDetailFragment.newArtistDetailFragment(artist);

            final FragmentManager manager = getSupportFragmentManager();
            NullChecks.checkExpression(manager, "supportFragmentManager");
            final FragmentTransaction transaction = manager.beginTransaction();
            NullChecks.checkExpression(transaction, "beginTransaction()");
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }
}
