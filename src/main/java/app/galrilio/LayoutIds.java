/*
 * Builds, once at class load, a static map from layout tag strings of the form "layout/<name>_0"
 * to the matching R.layout resource ids for 18 sign-up, login, account and verification layouts. A
 * lookup by tag yields the boxed id, or null when the tag is absent.
 */
package app.galrilio;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {
    /**
     * Keys must match exactly, suffix included. "layout/fragment_login_0" finds
     * R.layout.fragment_login, while "layout/fragment_login" returns null.
     */
    public static final HashMap layoutIds;

    static {
        // HashMap rounds 18 up to 32 buckets, so all 18 entries fit under the 0.75 load threshold
        // of 24 without a resize.
        HashMap hashMap = new HashMap(18);
        layoutIds = hashMap;
        // Values are boxed with Integer.valueOf because the map stores objects, so callers must
        // unbox the result.
        hashMap.put("layout/activity_artist_register_sns_0", Integer.valueOf(R.layout.activity_artist_register_sns));
        hashMap.put("layout/activity_signup_0", Integer.valueOf(R.layout.activity_signup));
        hashMap.put("layout/activity_sns_signup_0", Integer.valueOf(R.layout.activity_sns_signup));
        hashMap.put("layout/fragment_account_settings_0", Integer.valueOf(R.layout.fragment_account_settings));
        hashMap.put("layout/fragment_activate_email_0", Integer.valueOf(R.layout.fragment_activate_email));
        hashMap.put("layout/fragment_delete_account_0", Integer.valueOf(R.layout.fragment_delete_account));
        hashMap.put("layout/fragment_email_connect_0", Integer.valueOf(R.layout.fragment_email_connect));
        hashMap.put("layout/fragment_email_signup_0", Integer.valueOf(R.layout.fragment_email_signup));
        hashMap.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
        hashMap.put("layout/fragment_register_account_0", Integer.valueOf(R.layout.fragment_register_account));
        hashMap.put("layout/fragment_register_username_0", Integer.valueOf(R.layout.fragment_register_username));
        hashMap.put("layout/fragment_register_username_sns_0", Integer.valueOf(R.layout.fragment_register_username_sns));
        hashMap.put("layout/fragment_resend_email_0", Integer.valueOf(R.layout.fragment_resend_email));
        hashMap.put("layout/fragment_resend_sms_0", Integer.valueOf(R.layout.fragment_resend_sms));
        hashMap.put("layout/fragment_send_email_0", Integer.valueOf(R.layout.fragment_send_email));
        hashMap.put("layout/fragment_sms_connect_0", Integer.valueOf(R.layout.fragment_sms_connect));
        hashMap.put("layout/fragment_validate_email_0", Integer.valueOf(R.layout.fragment_validate_email));
        hashMap.put("layout/fragment_validate_sms_0", Integer.valueOf(R.layout.fragment_validate_sms));
    }
}
