package jp.co.oblato.fenleno.live.broadcaster.events;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here (EventsCallback). */
public interface BroadcasterEventsFragmentComponent extends EventsCallback {
}
