/*
 * Captures the details of one media load error so a ListenerSet can deliver them to each
 * AnalyticsListener. invoke casts the stored values back to their media3 types and hands them,
 * together with the listener, to DefaultAnalyticsCollector.M.
 */
package app.jalleza;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.io.Serializable;

public final class LoadErrorEvent implements ListenerSet.Event {

	public final Object eventTime;
	public final Object loadEventInfo;
	public final Object mediaLoadData;
	public final Serializable exception;
	public final boolean isCanceled;

	public LoadErrorEvent(Object eventTime, Object loadEventInfo, Object mediaLoadData, Serializable exception, boolean isCanceled) {
		this.eventTime = eventTime;
		this.loadEventInfo = loadEventInfo;
		this.mediaLoadData = mediaLoadData;
		this.exception = exception;
		this.isCanceled = isCanceled;
	}

	@Override
	public final void invoke(Object obj) {
		// The casts run on every invoke, so a value of the wrong type fails here with
		// ClassCastException rather than at construction.
		DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.eventTime, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, (IOException) this.exception, this.isCanceled, (AnalyticsListener) obj);
	}
}
