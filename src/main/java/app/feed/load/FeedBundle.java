/*
 * Immutable holder for one payload and three ComposeFunction3 values. The config argument must be
 * a ScreenContentLambda but is kept under the wider ComposeFunction3 field type.
 */
package app.feed.load;

import functions.ComposeFunction3;

import app.events.ScreenContentLambda;
import app.payload.Payload;

public final class FeedBundle {
    public final ComposeFunction3 primary;
    public final Object payload;
    public final ComposeFunction3 secondary;
    public final ComposeFunction3 config;

    public FeedBundle(Payload payload, ComposeFunction3 primary, ComposeFunction3 secondary, ScreenContentLambda config) {
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
        this.config = config;
    }
}
