package app.notification2;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface NotificationFragmentComponent {
}
