package searchartist;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface ArtistsFragmentComponent {
}
