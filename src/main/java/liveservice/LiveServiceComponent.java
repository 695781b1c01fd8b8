package liveservice;

/** Marks the generated service component (FragmentComponentImpl) as the one that injects here. */
public interface LiveServiceComponent {
}
