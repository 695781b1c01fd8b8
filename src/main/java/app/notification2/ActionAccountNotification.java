/*
 * Carries a required AccountNotification argument for the navigation action
 * R.id.action_account_notification. The constructor rejects null and stores the value in
 * argumentValues under account_notification. getArguments writes it into a Bundle as a Parcelable
 * or Serializable, whichever its class implements, and throws if it is neither. equals compares
 * the stored notification, and hashCode also mixes in the action id.
 */
package app.notification2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.AccountNotification;

public final class ActionAccountNotification implements NavDirections {
    /**
     * Keyed by argument name; the constructor always fills account_notification, so lookups never
     * miss for instances built through it.
     */
    public final HashMap argumentValues = new HashMap();

    public ActionAccountNotification(AccountNotification accountNotification) {
        if (accountNotification == null) {
            throw new IllegalArgumentException("Argument \"account_notification\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("account_notification", accountNotification);
    }

    public AccountNotification getAccountNotification() {
        // Unchecked cast of the stored value; for instances built through the constructor this is
        // never null.
        return (AccountNotification)this.argumentValues.get("account_notification");
    }

    @Override
    public int getActionId() {
        return R.id.action_account_notification;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentValues.containsKey("account_notification")) {
            AccountNotification accountNotification = (AccountNotification) this.argumentValues.get("account_notification");
            // The check is made on the declared class, not the instance, so every call takes the
            // same branch. A null value is routed to putParcelable, which stores null.
            if (Parcelable.class.isAssignableFrom(AccountNotification.class) || accountNotification == null) {
                __result.putParcelable("account_notification", Parcelable.class.cast(accountNotification));
            } else if (Serializable.class.isAssignableFrom(AccountNotification.class)) {
                __result.putSerializable("account_notification", Serializable.class.cast(accountNotification));
            } else {
                throw new UnsupportedOperationException(AccountNotification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionAccountNotification.class == object.getClass()) {
            ActionAccountNotification that = (ActionAccountNotification) object;
            // Key presence is compared before the values, so a side that lacks the key is unequal
            // even if both getters would return null.
            if (this.argumentValues.containsKey("account_notification") != that.argumentValues.containsKey("account_notification")) {
                return false;
            }
            if (getAccountNotification() != null ? !getAccountNotification().equals(that.getAccountNotification()) : that.getAccountNotification() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAccountNotification() != null ? getAccountNotification().hashCode() : 0);
        // The action id keeps hashes of different actions with equal arguments apart: with
        // notification hash h and action id a, the result is 31 * (31 + h) + a.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAccountNotification(actionId=2131361852){" +
                "accountNotification=" + getAccountNotification() +
                "}";
    }
}
