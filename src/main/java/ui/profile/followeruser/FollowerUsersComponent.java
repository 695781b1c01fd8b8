package ui.profile.followeruser;

/** Marks the activity component of the screen; app.di2.ViewModelKeysProvider implements it. */
public interface FollowerUsersComponent {
}
