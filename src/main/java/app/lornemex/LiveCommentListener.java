package app.lornemex;

/** What the live archive's comment list hands its clicks to (LorneMexHolder, holding the activity). */
public interface LiveCommentListener {
}
