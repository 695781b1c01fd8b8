/*
 * Builds a space-separated "name/version" summary. The fixed set passed to the constructor is
 * formatted once, and describe appends whatever entries the registry holds at call time.
 */
package app.libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final ListenerRegistry cache;
    public final String versionSummary;

    public LibraryVersions(Set set, ListenerRegistry listenerRegistry) {
        this.versionSummary = formatLibraries(set);
        this.cache = listenerRegistry;
    }

    /**
     * Every element must be a LibraryVersion. {a/1, b/2} gives "a/1 b/2" in the set's iteration
     * order, and an empty set gives "". A space is added only when another element follows, so the
     * result has no trailing space.
     */
    public static String formatLibraries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        ListenerRegistry listenerRegistry = this.cache;
        Set set;
        synchronized (listenerRegistry.listeners) {
            set = Collections.unmodifiableSet(listenerRegistry.listeners);
        }
        // With an empty registry, the precomputed summary is returned as is, so no lone trailing
        // space is appended.
        if (set.isEmpty()) {
            return this.versionSummary;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionSummary);
        sb.append(' ');
        Set libraries;
        synchronized (listenerRegistry.listeners) {
            libraries = Collections.unmodifiableSet(listenerRegistry.listeners);
        }
        sb.append(formatLibraries(libraries));
        return sb.toString();
    }
}
