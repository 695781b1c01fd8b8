/*
 * Creates two composable lambda singletons at class load, one wrapping the playlists content block
 * and one wrapping the empty-playlist text. The integer given to each is its composition group
 * key.
 */
package playlist.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import veldaNia.ComposeContentHolder;

public abstract class PlaylistComposables {
  public static final ComposableLambda playlistsContentLambda = ComposableLambdaKt.composableLambdaInstance(1921955699, false, ComposeContentHolder.playlistsContentBlock);

  public static final ComposableLambda playlistsItemLambda = ComposableLambdaKt.composableLambdaInstance(-1183621083, false, EmptyPlaylistText.INSTANCE);
}
