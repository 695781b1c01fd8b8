/*
 * Builds a lookup array, indexed by GroupFeed.Type ordinal, that gives MOVIE the case number 1 and
 * LIVE the case number 2, while every other constant stays 0.
 */
package app.group.feed;

import jp.co.oblato.fenleno.data.entity.response.GroupFeed;

public abstract class GroupFeedTypeSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$response$GroupFeed$Type;

    static {
        int[] switchMap = new int[GroupFeed.Type.values().length];
        // A NoSuchFieldError is swallowed, so a constant that is absent at run time only leaves
        // its slot at 0.
        try {
            switchMap[GroupFeed.Type.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[GroupFeed.Type.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$response$GroupFeed$Type = switchMap;
    }
}
