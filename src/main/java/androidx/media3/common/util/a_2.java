package androidx.media3.common.util;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;

/**
 * Code sequences that the compiler shared between many of the app's classes (data-binding layout
 * maps, hashCode steps, the Hilt view-model factory of a composable), under the short names their
 * callers use.
 */
public final class a_2 {
    private a_2() {
    }

    /** Puts four layout tags with their layout ids into a data-binding layout map. */
    public static void y(int firstId, HashMap<String, Integer> map, String firstTag, int secondId, String secondTag,
            int thirdId, String thirdTag, int fourthId, String fourthTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
        map.put(thirdTag, thirdId);
        map.put(fourthTag, fourthId);
    }

    /** One hashCode step of a nullable field: (hash of value, 0 for null, + hash) * multiplier. */
    public static int a(Object value, int hash, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    /**
     * The start of hiltViewModel(owner): opens its group, makes Hilt's factory for the owner and
     * opens the group of the viewModel call; the caller closes both.
     */
    public static ViewModelProvider.Factory e(Composer composer, int key, ViewModelStoreOwner owner, Composer factoryComposer,
            int changed, int viewModelKey) {
        composer.startReplaceableGroup(key);
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, factoryComposer, changed);
        composer.startReplaceableGroup(viewModelKey);
        return factory;
    }
}
