/*
 * The base of home-screen sections, each of which reports a view type.
 */
package app.home;

public abstract class HomeModel {
    public abstract int getViewType();
}
