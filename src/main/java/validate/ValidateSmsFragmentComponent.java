package validate;

/** Marks the generated fragment component (ActivityComponentImpl) as the one that injects here. */
public interface ValidateSmsFragmentComponent {
}
