/*
 * Wraps a single MatchRequestState in a public final field.
 */
package app.live.match;

public final class MatchSourceHolder {
    public final MatchRequestState source;

    public MatchSourceHolder(MatchRequestState matchRequestState) {
        this.source = matchRequestState;
    }
}
