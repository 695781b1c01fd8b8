/*
 * Immutable holder that passes the events dialog fragment into its data-bound layout as the events
 * variable.
 */
package jp.co.oblato.fenleno.live.broadcaster.events;

public final class FragmentHolder {
    public final LiveEventsDialogFragment fragment;

    public FragmentHolder(LiveEventsDialogFragment fragment) {
        this.fragment = fragment;
    }
}
