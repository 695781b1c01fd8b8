/*
 * Immutable playback state for one movie: the movie, whether the account is VIP, an
 * add-to-playlist event stored as Unit, and an error. It also acts as share content for that
 * movie. getShareUrl builds a link from the movie id, and formatShareText passes that link,
 * together with owner, title and song details, to a shared message builder. copy builds a changed
 * state, with a bit mask choosing which fields come from the old state.
 */
package app.menu;

import android.content.Context;


import app.ui.ShareIntents;

import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MoviePlaybackState extends ShareContent {
	public final PlaybackMovie movie;

	public final boolean isVipAccount;
	/**
	 * Because Unit has a single value, this field carries only presence (non-null) or absence
	 * (null), never any other data.
	 */
	public final Unit addToPlaylistEvent;
	public final Throwable error;

	public MoviePlaybackState(
		final PlaybackMovie movie,
		final boolean isVipAccount,
		final Unit addToPlaylistEvent,
		final Throwable error
	) {
		Intrinsics.checkNotNullParameter(movie, "movie");

		this.movie = movie;
		this.isVipAccount = isVipAccount;
		this.addToPlaylistEvent = addToPlaylistEvent;
		this.error = error;
	}

	/**
	 * Bit 1 takes the movie from the old state, and there is no movie argument. Bits 2, 4 and 8
	 * keep isVipAccount, addToPlaylistEvent and error from the old state. For example, mask 13
	 * keeps the movie, event and error and applies only the passed isVipAccount.
	 */
	public static MoviePlaybackState copy(
		MoviePlaybackState moviePlaybackState,
		final boolean isVipAccount,
		final Unit addToPlaylistEvent,
		final Throwable error,
		final int mask
	) {
		PlaybackMovie movie = null;
		if ((mask & 1) != 0) {
			movie = moviePlaybackState.movie;
		}
		boolean isVipAccount2 = false;
		if ((mask & 2) != 0) {
			isVipAccount2 = moviePlaybackState.isVipAccount;
		} else {
			isVipAccount2 = isVipAccount;
		}
		Unit addToPlaylistEvent2 = null;
		if ((mask & 4) != 0) {
			addToPlaylistEvent2 = moviePlaybackState.addToPlaylistEvent;
		} else {
			addToPlaylistEvent2 = addToPlaylistEvent;
		}
		Throwable error2 = null;
		if ((mask & 8) != 0) {
			error2 = moviePlaybackState.error;
		} else {
			error2 = error;
		}
		moviePlaybackState.getClass();
		Intrinsics.checkNotNullParameter(movie, "movie");
		return new MoviePlaybackState(movie, isVipAccount2, addToPlaylistEvent2, error2);
	}

	@Override
	public String getShareUrl() {
		// The link is a fixed prefix plus the movie id, so movies with equal ids get equal links.
		return "https://share.example/movies/" + this.movie.getId();
	}

	@Override
	public String formatShareText(final Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		final String shareUrl = this.getShareUrl();

		final PlaybackMovie movie = this.movie;
		Intrinsics.checkNotNullParameter(movie, "movie");
		Intrinsics.checkNotNullParameter(shareUrl, "url");
		// Besides the URL, the builder receives the movie's isClippedLorneMexWithoutSong result,
		// whether the owner is the current user, the owner's username, the movie title, and the
		// song's title and artist name; the final true is passed as is.
		return ShareIntents.buildShareMessage(context, movie.isClippedLorneMexWithoutSong(),
			movie.getOwner()
				.isMe(), movie.getOwner()
				.getUsername(), movie.getTitle(), movie.getSong().getTitle(), movie.getSong()
				.getArtist()
				.getName(), shareUrl, true);
	}

	@Override
	public boolean equals(final Object object) {
		if (this != object) {
			if (object instanceof MoviePlaybackState) {
				final MoviePlaybackState moviePlaybackState = (MoviePlaybackState)object;
				if (Intrinsics.areEqual(this.movie, moviePlaybackState.movie)) {
					// The VIP flag is compared directly; the other three fields use the null-safe
					// areEqual.
					if (this.isVipAccount != moviePlaybackState.isVipAccount) {
						return false;
					}
					if (Intrinsics.areEqual(this.addToPlaylistEvent, moviePlaybackState.addToPlaylistEvent)) {
						if (Intrinsics.areEqual(this.error, moviePlaybackState.error)) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int movieHash = this.movie.hashCode();
		final boolean isVipAccount = this.isVipAccount;
		int vipHash = 1;
		if (!isVipAccount) {
			vipHash = 0;
		}
		int eventHash = 0; // Add to playlist event hashcode
		final Unit event = this.addToPlaylistEvent;
		if (event != null) {
			eventHash = event.hashCode();
		}

		int errorHash = 0; // Error hashcode
		final Throwable error = this.error;
		if (error != null) {
			errorHash = error.hashCode();
		}

		// Fields combine in declaration order with multiplier 31, using the same four fields as
		// equals, so equal states hash alike.
		return ((movieHash * 31 + vipHash) * 31 + eventHash) * 31 + errorHash;
	}

	@Override
	public String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		// The text starts with "Movie(" rather than the class name.
		stringBuilder.append("Movie(movie=");
		stringBuilder.append(this.movie);
		stringBuilder.append(", isVipAccount=");
		stringBuilder.append(this.isVipAccount);
		stringBuilder.append(", addToPlaylistEvent=");
		stringBuilder.append(this.addToPlaylistEvent);
		stringBuilder.append(", error=");
		stringBuilder.append(this.error);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}
}
