package profile.followuser.coroutine;

/** Marks the activity component of the screen; app.di2.ViewModelKeysProvider implements it. */
public interface FollowUsersComponent {
}
