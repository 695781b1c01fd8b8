/*
 * Picks whether a walk yields each directory before or after its contents.
 */
package app.filetree;

public enum WalkDirection {

    TOP_DOWN,
    BOTTOM_UP
}
