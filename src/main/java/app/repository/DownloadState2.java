/*
 * Base download state holding one int code that each subclass sets.
 */
package app.repository;

public abstract class DownloadState2 {

    public final int code;

    public DownloadState2(int code) {
        this.code = code;
    }
}
