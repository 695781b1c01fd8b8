/*
 * Groups a URL, a RequestSender and a tag in final fields, each assigned once by the constructor.
 */
package net.rentarex;

import java.net.URL;

import http.RequestSender;

public final class UrlTarget {

    public final URL url;
    public final RequestSender sender;
    public final String tag;

    public UrlTarget(final URL url, final RequestSender sender, final String tag) {
        this.url = url;
        this.sender = sender;
        this.tag = tag;
    }
}
