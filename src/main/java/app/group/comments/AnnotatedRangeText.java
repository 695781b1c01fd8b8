/*
 * Immutable value that pairs a content string and an optional label with an integer range. content
 * and range are checked for null when it is built; label may be null.
 */
package app.group.comments;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotatedRangeText {
    public final String content;
    public final String label;
    public final kotlin.ranges.IntRange range;

    public AnnotatedRangeText(String content, String label, kotlin.ranges.IntRange range) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(range, "range");
        this.content = content;
        this.label = label;
        this.range = range;
    }
}
