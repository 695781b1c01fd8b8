/*
 * Keeps a reference to the UserGroupsFragment it was created for; the class declares no methods of
 * its own.
 */
package app.profile.group;

public final class UserGroupListBinder implements DialogRequestDuetBinding {
    public final UserGroupsFragment owner;

    public UserGroupListBinder(UserGroupsFragment userGroupsFragment) {
        this.owner = userGroupsFragment;
    }
}
