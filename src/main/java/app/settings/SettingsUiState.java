/*
 * Immutable settings-screen state with value equality over login status, a loggedOut Unit value, a
 * contact URL and an error. copy$default builds altered copies under a bit mask.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * UIステートです。
 */
public final class SettingsUiState {
    public final String contactUrl;
    public final Throwable error;

    public final Unit loggedOut;
    public final boolean isLoggedIn;

    public SettingsUiState(boolean isLoggedIn, Unit loggedOut, String contactUrl, Throwable error) {
        this.isLoggedIn = isLoggedIn;
        this.loggedOut = loggedOut;
        this.contactUrl = contactUrl;
        this.error = error;
    }

    /**
     * Bits 1, 2, 4 and 8 keep isLoggedIn, loggedOut, contactUrl and error from the source. A clear
     * bit takes the argument instead, except for isLoggedIn, which has no argument and becomes
     * false. Example: mask 7 keeps the first three fields and sets error from the argument.
     */
    public static SettingsUiState copy$default(SettingsUiState settingsUiState, Unit loggedOut, String contactUrl, Throwable error, int mask) {
        boolean loggedIn = (mask & 1) != 0 ? settingsUiState.isLoggedIn : false;
        if ((mask & 2) != 0) {
            loggedOut = settingsUiState.loggedOut;
        }
        if ((mask & 4) != 0) {
            contactUrl = settingsUiState.contactUrl;
        }
        if ((mask & 8) != 0) {
            error = settingsUiState.error;
        }
        // Dereferences the source, so a null source throws even when mask is 0.
        settingsUiState.getClass();
        return new SettingsUiState(loggedIn, loggedOut, contactUrl, error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsUiState) || this.isLoggedIn != ((SettingsUiState) other).isLoggedIn) {
            return false;
        }
        SettingsUiState state = (SettingsUiState) other;
        if (!Intrinsics.areEqual(this.loggedOut, state.loggedOut)) {
            return false;
        }
        // With Throwable's own equals this compares identity, so two states holding distinct
        // exception objects are unequal.
        return Intrinsics.areEqual(this.contactUrl, state.contactUrl) && Intrinsics.areEqual(this.error, state.error);
    }

    @Override
    public final int hashCode() {
        // Null fields add 0. Example: isLoggedIn true with everything else null gives 31 * 31 * 31
        // = 29791.
        int i = (this.isLoggedIn ? 1 : 0) * 31;
        Unit loggedOut = this.loggedOut;
        int loggedOutHash = (i + (loggedOut == null ? 0 : loggedOut.hashCode())) * 31;
        int contactUrlHash = (loggedOutHash + (this.contactUrl == null ? 0 : this.contactUrl.hashCode())) * 31;
        return contactUrlHash + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SettingsUiState(isLoggedIn=" + this.isLoggedIn + ", loggedOut=" + this.loggedOut + ", contactUrl=" + this.contactUrl + ", error=" + this.error + ")";
    }
}
