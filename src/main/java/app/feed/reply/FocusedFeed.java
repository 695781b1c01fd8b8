/*
 * Value object for the feed whose reply form is in use: the required feed id plus two flags,
 * textValid and textSending, that start false and are changed directly by callers.
 */
package app.feed.reply;

import app.settings.NullChecks;

public final class FocusedFeed {
    public final String feedId;
    public boolean textValid;
    public boolean textSending;

    public FocusedFeed(String id) {
        NullChecks.checkParameter(id, "id");
        this.feedId = id;
        this.textValid = false;
        this.textSending = false;
    }

    @Override
    public final String toString() {
        boolean textValid = this.textValid;
        boolean textSending = this.textSending;
        return new StringBuilder("FocusedFeed(id=").append(this.feedId).append(", textValid=").append(textValid).append(", textSending=").append(textSending).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusedFeed)) {
            return false;
        }
        FocusedFeed other = (FocusedFeed) obj;
        String otherId = other.feedId;
        if (!NullChecks.isEqual(this.feedId, otherId)) {
            return false;
        }
        if (this.textValid != other.textValid) {
            return false;
        }
        return this.textSending == other.textSending;
    }

    /**
     * Both flags are mutable and part of the hash, so changing them while the object is in a
     * hash-based set or is a map key leaves it in the wrong bucket. Example: an id hash h with
     * textValid true and textSending false gives (h*31+1)*31.
     */
    @Override
    public final int hashCode() {
        return (((this.feedId.hashCode() * 31) + (this.textValid ? 1 : 0)) * 31) + (this.textSending ? 1 : 0);
    }
}
