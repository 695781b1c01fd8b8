package app.video;

/**
 * Which thumb of the range view the finger holds.
 */
public enum DragState {
    NOT_DRAGGING,
    LEFT_DRAGGING,
    RIGHT_DRAGGING
}
