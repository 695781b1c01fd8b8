/*
 * Final state of a merge that carries a video path and an audio path; it always reports progress
 * 100 to the base class. Equality compares both paths with Objects.equals, and toString prints
 * Success(videoPath=..., audioPath=...).
 */
package app.repository;

import java.util.Objects;

public final class MergeSuccess extends ProgressState {
    public final String videoPath;
    public final String audioPath;

    public MergeSuccess(String videoPath, String audioPath) {
        super(100);
        this.videoPath = videoPath;
        this.audioPath = audioPath;
    }

    public String toString() {
        return "Success(videoPath=" + this.videoPath + ", audioPath=" + this.audioPath + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MergeSuccess)) return false;
        MergeSuccess other = (MergeSuccess) object;
        String videoPath = this.videoPath;
        String videoPath2 = other.videoPath;
        if (!Objects.equals(videoPath, videoPath2)) return false;
        if (!Objects.equals(this.audioPath, other.audioPath)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes in order, for example video hash 2 and audio hash 5 give 2 * 31
        // + 5 = 67, so swapping the paths usually changes the hash.
        return (this.videoPath.hashCode() * 31) + this.audioPath.hashCode();
    }
}
