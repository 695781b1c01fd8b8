/*
 * Group list row that carries a single boolean flag.
 */
package jp.co.oblato.fenleno.group.detail;

public final class BooleanItem extends GroupListItem {

    public final boolean flag;

    public BooleanItem(boolean flag) {
        this.flag = flag;
    }
}
