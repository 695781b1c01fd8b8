/*
 * Abstract base for feed rows, each giving a feed identifier and the user it belongs to.
 */
package app.group.feed;

import jp.co.oblato.fenleno.data.entity.response.User;

public abstract class GroupFeedItem {
    public abstract String getFeedId();

    public abstract User getUser();
}
