/*
 * Holds an index, a title and a live availability value together as one record.
 */
package jp.co.oblato.fenleno.group.detail;

import jp.co.oblato.fenleno.data.entity.response.LiveAvailability;

public final class LiveStatus {
    public final int index;
    public final String title;
    public final LiveAvailability availability;

    public LiveStatus(int index2, String title2, LiveAvailability availability2) {
        this.index = index2;
        this.title = title2;
        this.availability = availability2;
    }
}
