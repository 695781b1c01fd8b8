/*
 * Lists the two kinds of uploaded content, with MOVIE at ordinal 0 and LIVE_ARCHIVE at ordinal 1.
 */
package profile.uploadedcontent.ui;

public enum ContentsKind {
    MOVIE,
    LIVE_ARCHIVE
}
