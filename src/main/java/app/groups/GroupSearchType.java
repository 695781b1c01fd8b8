/*
 * Tells which list GroupsUiState is showing: recommended groups or group search results.
 */
package app.groups;

public enum GroupSearchType {
    RECOMMENDED_GROUPS,
    GROUP_SEARCH_RESULT
}
