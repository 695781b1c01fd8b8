/*
 * Builds and holds the navigation arguments for the account notification detail screen: fromBundle
 * reads the one required value, account_notification, from a Bundle and stores it in the arguments
 * map, and the getter casts it back out. equals, hashCode and toString all read through that
 * getter, so two instances match when their notifications are equal or both absent.
 */
package app.notification.model;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

/**
 * <p>遷移元から引数でデータを受け取る。
 */
public final class AccountNotificationDetailFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; an instance made with the no-argument constructor has no
     * entry, and the getter then yields null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AccountNotificationDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountNotificationDetailFragmentArgs __result = new AccountNotificationDetailFragmentArgs();
        // The bundle needs this class loader to rebuild an AccountNotification that it holds as a
        // Parcelable or Serializable.
        bundle.setClassLoader(AccountNotificationDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account_notification")) {
            // Fails before reading when AccountNotification implements neither Parcelable nor
            // Serializable, since a bundle could not have carried it.
            if (!Parcelable.class.isAssignableFrom(AccountNotification.class) && !Serializable.class.isAssignableFrom(AccountNotification.class))
                throw new UnsupportedOperationException(AccountNotification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            AccountNotification accountNotificationValue = (AccountNotification)bundle.get("account_notification");
            // A key that is present but holds null is rejected just as a missing key is.
            if (accountNotificationValue == null)
                throw new IllegalArgumentException("Argument \"account_notification\" is marked as non-null but was passed a null value.");
            __result.arguments.put("account_notification", accountNotificationValue);
        } else {
            throw new IllegalArgumentException("Required argument \"account_notification\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AccountNotification getAccountNotification() {
        return (AccountNotification) arguments.get("account_notification");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AccountNotificationDetailFragmentArgs that = (AccountNotificationDetailFragmentArgs) object;
        if (arguments.containsKey("account_notification") != that.arguments.containsKey("account_notification")) {
            return false;
        }
        if (getAccountNotification() != null ? !getAccountNotification().equals(that.getAccountNotification()) : that.getAccountNotification() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null notification this gives 31 * 1 + 0 = 31.
        result = 31 * result + ((getAccountNotification() != null ? getAccountNotification().hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "AccountNotificationDetailFragmentArgs{" +
            "accountNotification=" + getAccountNotification() +
            "}";
    }

}
