/*
 * Lists three control styles: none, a switch, or chips.
 */
package app.startlive;

public enum ControlStyle {
    NONE,
    SWITCH,
    CHIPS
}
