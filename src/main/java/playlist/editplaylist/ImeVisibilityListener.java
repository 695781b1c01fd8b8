/*
 * Copies whether the soft keyboard is showing into a Compose state each time window insets reach
 * the view, so composables reading that state recompose when the keyboard opens or closes.
 */
package playlist.editplaylist;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ImeVisibilityListener implements OnApplyWindowInsetsListener {
    public final MutableState $imeVisible;

    public ImeVisibilityListener(MutableState mutableState) {
        this.$imeVisible = mutableState;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.$imeVisible.setValue(Boolean.valueOf(windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())));
        // The insets go back as received, not consumed.
        return windowInsetsCompat;
    }
}
