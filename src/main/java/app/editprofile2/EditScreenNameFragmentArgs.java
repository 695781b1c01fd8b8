/*
 * Holds the navigation argument for a screen-name edit screen, read from a Bundle by fromBundle,
 * which insists that screen_name is present and non-null. The value is stored in a map under that
 * key and read back by getScreenName. equals, hashCode and toString all go through that getter.
 */
package app.editprofile2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditScreenNameFragmentArgs implements NavArgs {

    /** Bundle key used for `screenName` parameter. */
    private static final String SCREEN_NAME_KEY = "screen_name";

    /**
     * Keyed by SCREEN_NAME_KEY; fromBundle puts exactly one entry into it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EditScreenNameFragmentArgs fromBundle(@NonNull Bundle bundle) {

        EditScreenNameFragmentArgs result = new EditScreenNameFragmentArgs();
        // Set before any read so that parcelled values in the bundle are loaded with this class's
        // loader.
        bundle.setClassLoader(EditScreenNameFragmentArgs.class.getClassLoader());

        // A missing key is an error because the argument has no default value to fall back on.
        if (!bundle.containsKey(SCREEN_NAME_KEY))
            throw new IllegalArgumentException(
                    "Required argument \"screen_name\" is missing and does not have an"
                            + " android:defaultValue");

        String screenName = bundle.getString(SCREEN_NAME_KEY);

        // A key mapped to null, or to a non-String value, makes getString return null and ends up
        // here.
        if (screenName == null) {
            throw new IllegalArgumentException(
                    "Argument \"screen_name\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put(SCREEN_NAME_KEY, screenName);

        return result;
    }

    /**
     * Gets the value of the required argument {@code screenName} from the bundle.
     *
     * @return the string contained in the {@code screenName} field of the arguments bundle.
     */
    public String getScreenName() {
        // Returns null if the key is absent from the map.
        return (String) arguments.get(SCREEN_NAME_KEY);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        EditScreenNameFragmentArgs that = (EditScreenNameFragmentArgs) object;
        // Presence of the key is compared first, so an instance that lacks it differs from one
        // that holds it, even when that value is null.
        if (arguments.containsKey(SCREEN_NAME_KEY) != that.arguments.containsKey(SCREEN_NAME_KEY))
            return false;
        return getScreenName() != null
                ? getScreenName().equals(that.getScreenName())
                : (that.getScreenName() == null);
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For screenName "a" this is 31 * 1 + 97 = 128; a null name gives 31.
        result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditScreenNameFragmentArgs{screenName=" + getScreenName() + "}";
    }
}
