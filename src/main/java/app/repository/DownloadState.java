package app.repository;

/**
 * State of a single-file download: DownloadingState while it runs, FileSuccess once the file is
 * there.
 */
public abstract class DownloadState {
}
