/*
 * Holds a set of registered entries and delivers install state updates to each entry's delegate.
 */
package app.libraries;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.dialog2.VisualEffectsInstallListener;

public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public final HashSet listeners;

    public ListenerRegistry(int i) {
        // Mode 2 uses a LinkedHashSet, so iteration, and with it dispatch order, follows
        // insertion. Every other value gives an unordered HashSet.
        switch (i) {
            case 1:
                this.listeners = new HashSet();
                return;
            case 2:
                this.listeners = new LinkedHashSet();
                return;
            default:
                this.listeners = new HashSet();
                return;
        }
    }

    /**
     * Synchronized on the registry, so one dispatch finishes before the next starts. Each element
     * must be a VisualEffectsInstallListener.
     */
    public final synchronized void dispatchEvent(com.google.android.play.core.splitinstall.e_2 state) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            VisualEffectsInstallListener listener = (VisualEffectsInstallListener) it.next();
            listener.delegate.onStateUpdate(state);
        }
    }
}
