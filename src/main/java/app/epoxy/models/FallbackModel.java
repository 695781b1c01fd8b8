/*
 * Builds a list of deep link entries, each tying a URI pattern to an activity class, and answers
 * lookups by scanning that list. The constructor's marker selects which fixed group of patterns is
 * registered. A marker outside 0 to 9 registers none, so every lookup then returns null. parseUri
 * is the only read path, and it returns the earliest entry whose pattern matches.
 */
package app.epoxy.models;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.BuildConfig;
import jp.co.oblato.fenleno.group.GroupActivity;
import jp.co.oblato.fenleno.home.live.LivesActivity;
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailActivity;
import jp.co.oblato.fenleno.movie.MovieActivity;
import jp.co.oblato.fenleno.playlist.PlaylistActivity;
import jp.co.oblato.fenleno.profile.ProfileActivity;
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersActivity;
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity;
import jp.co.oblato.fenleno.songdetail.SongDetailActivity;
import jp.co.oblato.fenleno.ui.main.MainActivity;
import jp.co.oblato.fenleno.elreria.share.DeepLinks;
import jp.co.oblato.fenleno.elreria.share.WelriVikActivity;
import jp.co.oblato.fenleno.subscription.SubscriptionActivity;
import jp.co.oblato.fenleno.tagdetail.TagDetailActivity;
import jp.co.oblato.fenleno.tagdetail.TagDetailNavigation;
import search.artist.ui.SubscriptionConstants;

/**
 * One module's deep link registry: the @DeepLink URIs of its activities, which DeepLinkDispatch
 * matches in order (marker picks the module).
 */
public final class FallbackModel implements Parser {
    /**
     * Filled only by the constructor, and insertion order is lookup order, so where two patterns
     * could match one URI, the earlier one wins.
     */
    public final List<DeepLinkEntry> entries = new ArrayList<>();

    public FallbackModel(int marker) {
        switch (marker) {
            case 0:
                add("exampleapp://songs.example", MainActivity.class);
                break;
            case 1:
                add("example://songDetail/{id}", SongDetailActivity.class);
                add("https://app.example/songs/{id}", SongDetailActivity.class);
                break;
            case 2:
                add("fenleno://account/feeds", ProfileActivity.class);
                // These two patterns come from build configuration constants, so their text can
                // differ between builds while their target activities stay fixed.
                add(BuildConfig.DEEPLINK_GIFT_POINT_HISTORIES, BrireToHistoriesActivity.class);
                add(BuildConfig.DEEPLINK_FOLLOWERS, FollowerUsersActivity.class);
                break;
            case 3:
                add("fenleno://lives", LivesActivity.class);
                add("fenleno://recommendations/latest-movies", SectionDetailActivity.class);
                add("fenleno://recommendations/first-movies", SectionDetailActivity.class);
                add("fenleno://ranking/movies", SectionDetailActivity.class);
                add("fenleno://movies/clipped-live-archives", SectionDetailActivity.class);
                break;
            case 4:
                add("https://app.example/movie", MovieActivity.class);
                break;
            case 5:
                // The playlist screen's navigation graph takes these links on from the intent.
                add("fenleno://account/playlists", PlaylistActivity.class);
                add("fenleno://users/{user_id}/playlists/{playlist_id}", PlaylistActivity.class);
                add("exampleapp://users/{user_id}/playlists/{playlist_id}", PlaylistActivity.class);
                add("https://music.example/users/{user_id}/playlists/{playlist_id}", PlaylistActivity.class);
                add("fenleno://profile/{screen_name}/playlists/{playlist_id}", PlaylistActivity.class);
                add("https://music.example/profile/{screen_name}/playlists/{playlist_id}", PlaylistActivity.class);
                break;
            case 6:
                // The group screens' navigation graph (groups, their comments and events) takes these links on.
                add("fenleno://groups", GroupActivity.class);
                add("fenleno://groups/{group_id}", GroupActivity.class);
                add("fenleno://groups/{group_id}/comments/{comment_id}", GroupActivity.class);
                add("https://app.example/groups/{screen_name}", GroupActivity.class);
                add("fenleno://events", GroupActivity.class);
                add("fenleno://events/{event_id}", GroupActivity.class);
                add("fenleno://events/{event_id}/movies", GroupActivity.class);
                break;
            case 7:
                add(TagDetailNavigation.TAG_DETAIL_PATH, TagDetailActivity.class);
                break;
            case 8:
                add(DeepLinks.SING_SHARE, WelriVikActivity.class);
                break;
            case 9:
                add(SubscriptionConstants.SUBSCRIPTION_PATH, SubscriptionActivity.class);
                break;
            default:
        }
    }

    private void add(String uri, Class<?> activityClass) {
        // Each entry is of CLASS type with no method name, so a match resolves to the activity
        // class itself rather than to a static builder method.
        entries.add(new DeepLinkEntry(uri, DeepLinkEntry.Type.CLASS, activityClass, null));
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        // Returns at the first match, and returns null when no entry matches, which is always the
        // case for an empty list.
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }
}
