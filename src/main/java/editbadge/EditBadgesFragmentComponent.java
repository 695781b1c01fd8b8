package editbadge;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface EditBadgesFragmentComponent {
   void injectEditBadgesFragment(jp.co.oblato.fenleno.editprofile.editbadge.EditBadgesFragment fragment);
}
