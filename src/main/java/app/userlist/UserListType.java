/*
 * Distinguishes a recommended-users list from a list of user search results.
 */
package app.userlist;

public enum UserListType {
   RECOMMENDED_USERS,
   USER_SEARCH_RESULT
}
