/*
 * Navigation-argument holder for one required string, username, kept in a HashMap under that key.
 * fromBundle throws IllegalArgumentException when the bundle lacks the key or holds null there, so
 * an instance it returns carries a non-null username. equals, hashCode and toString all derive
 * from that one entry.
 */
package app.username;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditUsernameFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditUsernameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditUsernameFragmentArgs __result = new EditUsernameFragmentArgs();
    // Setting the class loader before reading lets the bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(EditUsernameFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("username")) {
      String username;
      username = bundle.getString("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditUsernameFragmentArgs that = (EditUsernameFragmentArgs) object;
    // Key presence is compared first, then the values with null-aware equality.
    if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
      return false;
    }
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no username the hash is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's hash,
    // wrapping on int overflow.
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditUsernameFragmentArgs{"
        + "username=" + getUsername()
        + "}";
  }
}
