package searchtag;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface TagsFragmentComponent {
   void injectTagSearchFragment(search.ui.TagSearchFragment fragment);
}
