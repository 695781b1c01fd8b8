/*
 * Translates each FollowUsersFilter constant's ordinal into a fixed case number (1 for
 * NOTIFICATION_ON, 2 for NOTIFICATION_OFF, 0 for any other constant), so a switch can branch on
 * stable numbers.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.FollowUsersFilter;

public abstract class FollowFilterSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$FollowUsersFilter;

    static {
        int[] values = new int[FollowUsersFilter.values().length];
        try {
            // Catching NoSuchFieldError lets a constant that is missing at run time leave its slot
            // at 0 instead of failing class loading.
            values[FollowUsersFilter.NOTIFICATION_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[FollowUsersFilter.NOTIFICATION_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$fenleno$data$entity$FollowUsersFilter = values;
    }
}
