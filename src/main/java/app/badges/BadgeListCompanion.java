package app.badges;

/** EditBadgeListController's companion; the list ids are constants on the controller. */
public final class BadgeListCompanion {
}
