package app.dispatch2;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface DispatchFragmentComponent {
   void injectRegisterAccountFragment(jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment fragment);
}
