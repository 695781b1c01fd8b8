package app.badges;

/** The badge list's listener: the controller hands each switch toggle to it. */
public interface BadgeToggleListener {
}
