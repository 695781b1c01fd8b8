package pelrera;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface PelreRaFragmentComponent {
   void injectPelreRaFragment(jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment fragment);
}
