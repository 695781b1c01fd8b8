/*
 * Holds an Artist with its SelectionState. The fields are final, so a state change builds a new
 * item.
 */
package app.pelrera;

import jp.co.oblato.fenleno.data.entity.response.Artist;
import kotlin.jvm.internal.Intrinsics;

/**
 * An artist row and its selection state.
 */
public final class PelreRaItem {
	
	public final Artist artist;
	public final SelectionState state;
	
	public PelreRaItem(Artist artist, SelectionState state) {
		
		// Only state is checked; artist may be null here.
		Intrinsics.checkNotNullParameter(state, "state");
		this.artist = artist;
		this.state = state;
	}
	
	/**
	 * Builds a copy that carries the new state; it fails if item's artist is null.
	 */
	public static PelreRaItem withState(PelreRaItem item, SelectionState state) {
		Artist artist = item.artist;
		item.getClass();
		Intrinsics.checkNotNullParameter(artist, "artist");
		Intrinsics.checkNotNullParameter(state, "state");
		return new PelreRaItem(artist, state);
	}
	
	@Override
	public final boolean equals(Object other) {
		
		if (this == other) {
			return true;
		}
		if (!(other instanceof PelreRaItem)) {
			return false;
		}
		PelreRaItem that = (PelreRaItem) other;
		// The same artist in different states gives unequal items.
		return Intrinsics.areEqual(artist, that.artist) && state == that.state;
	}
	
	@Override
	public final int hashCode() {
		// Uses the same two fields as equals, so equal items have equal hashes.
		return state.hashCode() + (artist.hashCode() * 31);
	}
	
	@Override
	public final String toString() {
		return "PelreRaItem(artist=" + artist + ", state=" + state + ")";
	}
}
