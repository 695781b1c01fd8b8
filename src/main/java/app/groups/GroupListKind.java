/*
 * Names the three kinds of group list; NextPage tags each page URL with one of them.
 */
package app.groups;

public enum GroupListKind {
    RECOMMENDED_GROUPS,
    ACCOUNT_RECOMMENDED_GROUPS,
    SEARCH_RESULT
}
