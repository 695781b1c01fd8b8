package lornemex;

/** The companion of LiveCommentListController; its model ids are the controller's constants. */
public final class LiveCommentListCompanion {
}
