/*
 * Immutable snapshot of the edit-artwork screen: the player, whether it is buffering, whether the
 * update button is enabled, an artwork waiting to be handed over and an error waiting to be shown.
 * Writers never change it in place; they build a new one with copy and store it in the view
 * model's state. Value equality over all five fields lets Compose treat an equal copy as
 * unchanged.
 */
package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class EditArtworkUiState {

    /**
     * PlaybackStateListener sets this true on buffering and false on ready.
     */
    public final boolean buffering;
    public final boolean updateButtonEnabled;
    /**
     * Non-null means an error is waiting; EditArtworkScreen shows it once and sets it back to
     * null.
     */
    public final Throwable error;


    public EditArtworkUiState(ExoPlayer exoPlayer,
                              boolean buffering, boolean updateButtonEnabled, Artwork artwork, Throwable error) {
        this.player = exoPlayer;
        this.buffering = buffering;
        this.updateButtonEnabled = updateButtonEnabled;
        this.updatedArtwork = artwork;
        this.error = error;
    }

    /**
     * Null until PlayerSetupAction builds the player; that null check is what keeps setup from
     * running twice.
     */
    public final ExoPlayer player;




    /**
     * Non-null means a result is ready; EditArtworkScreen passes it on and sets it back to null.
     */
    public final Artwork updatedArtwork;

    /**
     * Copies the state; each set bit of {@code mask} keeps the old value of the matching field.
     */
    public static EditArtworkUiState copy(EditArtworkUiState editArtworkUiState, ExoPlayer exoPlayer,
                                          boolean buffering,
                                          boolean updateButtonEnabled, Artwork artwork,
                                          Throwable error, int mask) {
        ExoPlayer newPlayer;
        boolean newBuffering;
        boolean newUpdateButtonEnabled;
        Artwork newArtwork;
        Throwable newError;
        // Bits: 1 player, 2 buffering, 4 updateButtonEnabled, 8 updatedArtwork, 16 error. Example:
        // mask 29 (1+4+8+16) takes only the buffering argument; mask 31 returns an equal copy, and
        // mask 0 uses every argument.
        int playerBit = mask & 1;
        if (playerBit != 0) {
            newPlayer = editArtworkUiState.player;
        } else {
            newPlayer = exoPlayer;
        }


        if ((mask & 2) != 0) {
            newBuffering = editArtworkUiState.buffering;
        } else {
            newBuffering = buffering;
        }
        if ((mask & 4) != 0) {
            newUpdateButtonEnabled = editArtworkUiState.updateButtonEnabled;
        } else {
            newUpdateButtonEnabled = updateButtonEnabled;
        }
        if ((mask & 8) != 0) {
            newArtwork = editArtworkUiState.updatedArtwork;
        } else {
            newArtwork = artwork;
        }
        if ((mask & 16) != 0) {
            newError = editArtworkUiState.error;
        } else {
            newError = error;
        }
        return new EditArtworkUiState(newPlayer, newBuffering, newUpdateButtonEnabled, newArtwork, newError);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditArtworkUiState(player=");
        sb.append(this.player);
        sb.append(", buffering=");
        sb.append(this.buffering);
        sb.append(", updateButtonEnabled=");
        sb.append(this.updateButtonEnabled);
        sb.append(", updatedArtwork=");
        sb.append(this.updatedArtwork);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int errorHash = 0;
        // Uses the 31-multiplier scheme over the same five fields as equals, with null as 0 and
        // booleans as 1 or 0, so equal states hash equally.
        int hashCode = (this.player == null ? 0 : this.player.hashCode()) * 31;
        int bufferingHash = this.buffering ? 1 : 0;
        int hashCode1 = (hashCode + bufferingHash) * 31;
        int updateButtonHash = this.updateButtonEnabled ? 1 : 0;
        int hashCode2 = (hashCode1 + updateButtonHash) * 31;
        int hashCode3 = (hashCode2 + (this.updatedArtwork == null ? 0 : this.updatedArtwork.hashCode())) * 31;
        if (this.error != null) {
            errorHash = this.error.hashCode();
        }
        return hashCode3 + errorHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditArtworkUiState)) {
            return false;
        }
        EditArtworkUiState editArtworkUiState = (EditArtworkUiState) obj;
        if (!Intrinsics.areEqual(this.player, editArtworkUiState.player)) {
            return false;
        }
        if (this.buffering != editArtworkUiState.buffering) {
            return false;
        }
        if (this.updateButtonEnabled != editArtworkUiState.updateButtonEnabled) {
            return false;
        }
        // Artwork does not override equals, so two states match on artwork only when they hold the
        // same Artwork instance or both hold null.
        if (Intrinsics.areEqual(this.updatedArtwork, editArtworkUiState.updatedArtwork) && Intrinsics.areEqual(this.error, editArtworkUiState.error)) {
            return true;
        }
        return false;
    }
}
