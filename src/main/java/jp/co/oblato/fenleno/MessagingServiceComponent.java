package jp.co.oblato.fenleno;

/** The service component (app.di2.FragmentComponentImpl) injects MyFirebaseMessagingService. */
public interface MessagingServiceComponent {
   void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
