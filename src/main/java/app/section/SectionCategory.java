/*
 * Lists seven section kinds, whose ordinals index ListCategoryMapping's table.
 */
package app.section;

public enum SectionCategory {
    OFFICIAL, FEATURED, RANKING, LATEST, FIRST, CLIPPED_LIVE_ARCHIVES, UNKNOWN
}
