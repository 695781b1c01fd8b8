/*
 * Holds the state of the movie edit and export screens as LiveData and Event fields, all created
 * once in the constructor. Other classes use it as a shared store: RangeView writes trim times
 * into filterState and reads the player from exportedFile. Three read-only values are derived with
 * Transformations.map. title comes from exportProgress, while progress and statusMessageRes both
 * come from selectedFilter. Those mapped values follow their source while they are observed.
 */
package jp.co.oblato.fenleno.jalvevel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.export.ConvertingState;
import app.export.DownloadingState;
import app.export.ExportConfiguration;

import app.hilt.SharePlatform;

import app.repository.MovieRepository;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.MovieDetail;

public final class JalveVelViewModel extends ViewModel {
  public SharePlatform eventListener;

  /**
   * A single ExportConfiguration per view model, created in the constructor; RangeView sets its
   * trimStartMillis and trimEndMillis while the trim range is dragged.
   */
  public final ExportConfiguration filterState;

  public final MovieRepository repository;

  /**
   * Read by the title mapping, which expects a MovieDetail here.
   */
  public final MutableLiveData exportProgress;

  public final MutableLiveData exportResult;

  public final MutableLiveData exportError;

  public final MutableLiveData isExporting;

  /**
   * RangeView reads this value as the ExoPlayer that it seeks during trimming, so it holds a
   * player rather than a file.
   */
  public final MutableLiveData exportedFile;

  public final MutableLiveData exportStatus;

  public final MutableLiveData previewUrl;

  public final MutableLiveData thumbnailPath;

  public final MutableLiveData videoDuration;

  public final MutableLiveData videoTitle;

  public final MutableLiveData isFilterEnabled;

  public final MutableLiveData isRangeEnabled;

  /** Whether the export is cropped to a square; the edit screen's two preview buttons set it. */
  public final MutableLiveData isSquare = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData isPlaying;

  public final MutableLiveData startTime;

  public final MutableLiveData endTime;

  /**
   * Read by the progress and statusMessageRes mappings, which treat a DownloadingState or
   * ConvertingState here as an export in progress.
   */
  public final MutableLiveData selectedFilter;

  public final MutableLiveData loadingState;

  public final Event navigationEvent;

  public final Event toastEvent;

  /** What the export confirmation layout shows: the loaded movie's title, and the export's percent and status text. */
  public final LiveData<String> title;

  /**
   * Whole percent from the state's fractional progress, truncated: 0.375 gives 37, and any other
   * state gives 0.
   */
  public final LiveData<Integer> progress;

  /**
   * String resource id for the current phase, or 0 when the state is neither downloading nor
   * converting.
   */
  public final LiveData<Integer> statusMessageRes;

  public JalveVelViewModel(MovieRepository repository) {
    super();
    this.repository = repository;
    this.filterState = new ExportConfiguration();
    exportProgress = new MutableLiveData<>();
    exportResult = new MutableLiveData<>();
    exportError = new MutableLiveData<>();
    // Only isExporting, isFilterEnabled, isRangeEnabled and isPlaying (and isSquare above) start
    // with a value; the other holders stay null until something sets them.
    isExporting = new MutableLiveData<>(Boolean.FALSE);
    exportedFile = new MutableLiveData<>();
    exportStatus = new MutableLiveData<>();
    previewUrl = new MutableLiveData<>();
    thumbnailPath = new MutableLiveData<>();
    videoDuration = new MutableLiveData<>();
    videoTitle = new MutableLiveData<>();
    isFilterEnabled = new MutableLiveData<>(Boolean.TRUE);
    isRangeEnabled = new MutableLiveData<>(Boolean.TRUE);
    isPlaying = new MutableLiveData<>(Boolean.TRUE);
    startTime = new MutableLiveData<>();
    endTime = new MutableLiveData<>();
    selectedFilter = new MutableLiveData<>();
    loadingState = new MutableLiveData<>();
    navigationEvent = new Event<>();
    toastEvent = new Event<>();
    // Any value that is not a MovieDetail, including null, produces an empty title rather than
    // null.
    title = Transformations.map(exportProgress, detail -> detail instanceof MovieDetail ? ((MovieDetail) detail).getTitle() : "");
    progress = Transformations.map(selectedFilter, state -> state instanceof DownloadingState ? (int) (((DownloadingState) state).progress * 100)
        : state instanceof ConvertingState ? (int) (((ConvertingState) state).progress * 100) : 0);
    statusMessageRes = Transformations.map(selectedFilter, state -> state instanceof DownloadingState ? R.string.notification_title_movie_downloading
        : state instanceof ConvertingState ? R.string.notification_title_movie_converting : 0);
  }
}
