/*
 * Base binding for a screen built around an Epoxy event list: it keeps the list view that a
 * subclass passes in, and holds the FragmentHolder that a subclass sets through setEvents.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.oblato.fenleno.live.broadcaster.events.FragmentHolder;

/**
 * Base binding for the broadcaster events list.
 */
public abstract class BroadcasterEventsBaseBinding extends ViewDataBinding {

	public BroadcasterEventsBaseBinding(Object _bindingComponent, View _root, EpoxyRecyclerView eventList
        ) {
        super(_bindingComponent, _root, 0);
        this.mEventList = eventList;
    }

    public abstract void setEvents(
        FragmentHolder Events);

    public FragmentHolder mEvents;
    public final EpoxyRecyclerView mEventList;
}
