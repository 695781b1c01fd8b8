/*
 * Empty base type shared by group list rows such as BooleanItem and MemberItem.
 */
package jp.co.oblato.fenleno.group.detail;

public abstract class GroupListItem {
}
