package app.update.task;

public abstract class PhoneskyVerificationUtils {

    /**
     * Shared logger, tagged "PhoneskyVerificationUtils" and created once when the class loads.
     */
    public static final com.android.billingclient.api.a_2 LOGGER = new com.android.billingclient.api.a_2("PhoneskyVerificationUtils", 5);
}
