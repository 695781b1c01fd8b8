package app.sms;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface SmsActivityComponent {
}
