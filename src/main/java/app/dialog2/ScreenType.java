/*
 * Enumerates four screen kinds; ordinals follow declaration order, SING = 0 to LIVE_MATCH = 3.
 */
package app.dialog2;

public enum ScreenType {
    SING,
    EDIT,
    LIVE,
    LIVE_MATCH
}
