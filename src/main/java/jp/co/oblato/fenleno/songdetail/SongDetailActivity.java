/*
 * Hosts the song-detail fragment and builds it from either a deep link or a Song passed in the
 * intent. On a fresh start it picks the source by the is_deep_link_flag extra and puts the
 * fragment into R.id.content.
 */
package jp.co.oblato.fenleno.songdetail;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.Objects;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Song;

import kotlin.Pair;

import search.artist.ui.SubscriptionConstants;

import app.songdetail.HiltSongDetailActivity;
import app.songdetail.SongDetailFragment;

/**
 * Either URI pattern opens this activity; the {id} segment is read back from the extras as "id".
 */
@DeepLink({"example://songDetail/{id}", "https://app.example/songs/{id}"})
@StabilityInferred(parameters = 0)
public final class SongDetailActivity extends HiltSongDetailActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back itself, so it is added
        // only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                int songId;
                try {
                    BaseBundle extras = getIntent().getExtras();
                    String id = extras != null ? extras.getString("id") : null;
                    // A missing or non-numeric id becomes -1, e.g. "42" gives 42 and "abc" gives
                    // -1.
                    songId = id != null ? Integer.parseInt(id) : -1;
                } catch (NumberFormatException e) {
                    songId = -1;
                }
                // The full link is handed to the fragment as "query".
                Uri uri = Uri.parse(getIntent().getStringExtra("deep_link_uri"));
                fragment = new SongDetailFragment();
                fragment.setArguments(BundleKt.bundleOf(
                        new Pair<>("song_id", Integer.valueOf(songId)),
                        new Pair<>("query", uri)));
            } else {
                Parcelable parcelableExtra = getIntent().getParcelableExtra("song");
                // A normal launch must carry the "song" extra; without it this throws
                // NullPointerException.
                Objects.requireNonNull(parcelableExtra);
                Song song = (Song) parcelableExtra;
                fragment = SubscriptionConstants.newSongDetailFragment(song);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }
}
