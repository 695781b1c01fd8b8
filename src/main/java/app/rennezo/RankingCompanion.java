package app.rennezo;

/** Companion of RankingUserListController; its ids are the controller's own constants. */
public final class RankingCompanion {
}
