package app.profile.group;

/**
 * The listener type of UserGroupListController's clicks; UserGroupListBinder implements it.
 */
public interface DialogRequestDuetBinding {
}
