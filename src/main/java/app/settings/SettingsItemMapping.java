/*
 * Builds a table once at class load that maps each SettingsItem ordinal to a fixed case number
 * from 1 to 15. Code can then branch on that number instead of on the enum's declaration order.
 */
package app.settings;

/**
 * 設定アイテムマッピングクラスです。
 */
public abstract class SettingsItemMapping {
    /**
     * Indexed by ordinal. A constant with no assignment below reads 0, which matches no case
     * number. Example: if DARK_MODE has ordinal 2, the table holds 6 at index 2.
     */
    public static final int[] $SwitchMap$app$settings$SettingsItem;

    static {
        // 存在しない列挙定数は無視する
        int[] map = new int[SettingsItem.values().length];
        // Each assignment sits in its own try block, so a missing constant leaves only its own
        // slot at 0 and the remaining slots are still filled.
        try {
            map[SettingsItem.BLOCK_USERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.ACCOUNT_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.PRIVACY_SETTINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.NOTIFICATION_SETTINGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.VIDEO_QUALITY_SETTINGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.DARK_MODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.KEYBOARD_SETTINGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.STATISTICS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.CONTACT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.LOGOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.TERMS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.SINGER_TERMS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.APP_PRIVACY_POLICY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.FAQ.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[SettingsItem.MANAGE_SUBSCRIPTION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is written, and static initialization completes before
        // other classes can read the field.
        $SwitchMap$app$settings$SettingsItem = map;
    }
}
