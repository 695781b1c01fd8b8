/*
 * Immutable snapshot of the statistics screen: the selected date range, load state, nine counters,
 * daily statistics, selected content type, three content lists and two optional error markers.
 * equals, hashCode and toString cover all nineteen fields in declaration order, giving value
 * semantics. New states are derived from old ones with copy$default, which takes per-field keep
 * bits, while the three-argument constructor builds a starting state whose mask picks defaults.
 */
package app.statistics;


import agreeterms.ui.AppUtils;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics;

public final class StatisticsUiState {

  /**
   * Both ends of the period are required; the mask constructor sets them to the epoch, Date(0).
   */
  public final Date fromDate;

  public final Date toDate;

  public final LoadState loadState;

  /**
   * The counters are always 0 from the mask constructor; other values arrive through the main
   * constructor or copy$default.
   */
  public final int movieCount;

  public final int movieCommentCount;

  public final int movieCheerCount;

  public final int liveCount;

  public final int liveViewerCount;

  public final int liveCommentCount;

  public final int liveCheerCount;

  public final int brireToAmount;

  public final int followerCount;

  public final DailyStatistics dailyStatistics;

  public final ContentsType selectedContentsType;

  public final List movies;

  public final List localMovies;

  public final List liveArchives;

  /**
   * A non-null Unit acts as a flag and null as its absence; the value itself carries nothing.
   */
  public final Unit invalidPeriodError;

  /**
   * Nullable and left unchecked, like invalidPeriodError.
   */
  public final Throwable error;

  public StatisticsUiState(Date date, Date date1, LoadState loadState, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, DailyStatistics dailyStatistics, ContentsType contentsType, List list, List list1, List list2, Unit unit, Throwable th) {
    // Every reference argument except the last two must be non-null; a null throws naming the
    // field, so callers of the mask constructor must set every bit whose clear value is null.
    Intrinsics.checkNotNullParameter( date, "fromDate");
    Intrinsics.checkNotNullParameter( date1, "toDate");
    Intrinsics.checkNotNullParameter( loadState, "loadState");
    Intrinsics.checkNotNullParameter( dailyStatistics, "dailyStatistics");
    Intrinsics.checkNotNullParameter( contentsType, "selectedContentsType");
    Intrinsics.checkNotNullParameter( list, "movies");
    Intrinsics.checkNotNullParameter( list1, "localMovies");
    Intrinsics.checkNotNullParameter( list2, "liveArchives");
    this.fromDate = date;
    this.toDate = date1;
    this.loadState = loadState;
    this.movieCount = i;
    this.movieCommentCount = i1;
    this.movieCheerCount = i2;
    this.liveCount = i3;
    this.liveViewerCount = i4;
    this.liveCommentCount = i5;
    this.liveCheerCount = i6;
    this.brireToAmount = i7;
    this.followerCount = i8;
    this.dailyStatistics = dailyStatistics;
    this.selectedContentsType = contentsType;
    this.movies = list;
    this.localMovies = list1;
    this.liveArchives = list2;
    this.invalidPeriodError = unit;
    this.error = th;
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with multiplier 31; int overflow simply wraps.
    // Nullable fields add 0.
    int i = fromDate.hashCode() * 31;
    int hash = ((this.toDate == null ? 0 : this.toDate.hashCode()) + i) * 31;
    hash = (loadState.hashCode() + hash) * 31;
    hash = (Integer.hashCode(movieCount) + hash) * 31;
    hash = (Integer.hashCode(movieCommentCount) + hash) * 31;
    hash = (Integer.hashCode(movieCheerCount) + hash) * 31;
    hash = (Integer.hashCode(liveCount) + hash) * 31;
    hash = (Integer.hashCode(liveViewerCount) + hash) * 31;
    hash = (Integer.hashCode(liveCommentCount) + hash) * 31;
    hash = (Integer.hashCode(liveCheerCount) + hash) * 31;
    hash = (Integer.hashCode(brireToAmount) + hash) * 31;
    hash = (Integer.hashCode(followerCount) + hash) * 31;
    hash = (dailyStatistics.hashCode() + hash) * 31;
    hash = (selectedContentsType.hashCode() + hash) * 31;
    hash = (this.movies.hashCode() + hash) * 31;
    hash = (this.localMovies.hashCode() + hash) * 31;
    hash = (this.liveArchives.hashCode() + hash) * 31;
    hash = (hash + (invalidPeriodError == null ? 0 : invalidPeriodError.hashCode())) * 31;
    return hash + (error != null ? error.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder( "StatisticsUiState(fromDate=");
    sb.append( fromDate);
    sb.append( ", toDate=");
    sb.append( toDate);
    sb.append( ", loadState=");
    sb.append( loadState);
    sb.append( ", movieCount=");
    sb.append( movieCount);
    sb.append( ", movieCommentCount=");
    sb.append( movieCommentCount);
    sb.append( ", movieCheerCount=");
    sb.append( movieCheerCount);
    sb.append( ", liveCount=");
    sb.append( liveCount);
    sb.append( ", liveViewerCount=");
    sb.append( liveViewerCount);
    sb.append( ", liveCommentCount=");
    sb.append( liveCommentCount);
    sb.append( ", liveCheerCount=");
    sb.append( liveCheerCount);
    sb.append( ", brireToAmount=");
    sb.append( brireToAmount);
    sb.append( ", followerCount=");
    sb.append( followerCount);
    sb.append( ", dailyStatistics=");
    sb.append( dailyStatistics);
    sb.append( ", selectedContentsType=");
    sb.append( selectedContentsType);
    sb.append( ", movies=");
    sb.append( movies);
    sb.append( ", localMovies=");
    sb.append( localMovies);
    sb.append( ", liveArchives=");
    sb.append( liveArchives);
    sb.append( ", invalidPeriodError=");
    sb.append( invalidPeriodError);
    sb.append( ", error=");
    // The error text and the closing parenthesis are appended by AppUtils.appendErrorAndBuild,
    // which returns the finished string.
    return AppUtils.appendErrorAndBuild(sb, error, ")");
  }

  // Each set bit of the mask selects the default value of the matching field.
  public StatisticsUiState(LoadState loadState, List list, int mask) {
    // Bits: 1 fromDate, 2 toDate, 4 loadState (LOADING), 0x1000 dailyStatistics, 0x2000
    // selectedContentsType (MOVIE), 0x4000 movies, 0x8000 localMovies, 0x10000 liveArchives. Dates
    // default to the epoch and lists to the empty list; the nine counters are always 0 and both
    // error fields always null. A clear bit passes null except for loadState and movies, which
    // then take the arguments, so mask 0x1B003 uses the given loadState and list and defaults the
    // rest, while 0x1F007 ignores both arguments.
    this((mask & 1) != 0 ? new Date(0L) : null,
        (mask & 2) != 0 ? new Date(0L) : null,
        (mask & 4) != 0 ? LoadState.LOADING : loadState,
        0, 0, 0, 0, 0, 0, 0, 0, 0,
        (mask & 0x1000) != 0 ? new DailyStatistics() : null,
        (mask & 0x2000) != 0 ? ContentsType.MOVIE : null,
        (mask & 0x4000) != 0 ? EmptyList.INSTANCE : list,
        (mask & 0x8000) != 0 ? EmptyList.INSTANCE : null,
        (mask & 0x10000) != 0 ? EmptyList.INSTANCE : null,
        null, null);
  }

  // Each set bit of the mask keeps the value of the source for the matching field.
  public static StatisticsUiState copy$default(StatisticsUiState source, Date date, Date date1, LoadState loadState, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, DailyStatistics dailyStatistics, ContentsType contentsType, ArrayList arrayList, ArrayList arrayList1, ArrayList arrayList2, Unit unit, Throwable th, int mask) {
    // Bit n keeps the nth field after source, from 1 for fromDate up to 0x40000 for error. E.g.
    // 0x7FFFB keeps every field but loadState, which comes from the argument.
    Date fromDate = (mask & 1) != 0 ? source.fromDate : date;
    Date toDate = (mask & 2) != 0 ? source.toDate : date1;
    LoadState state = (mask & 4) != 0 ? source.loadState : loadState;
    int movieCount = (mask & 8) != 0 ? source.movieCount : i;
    int movieCommentCount = (mask & 0x10) != 0 ? source.movieCommentCount : i1;
    int movieCheerCount = (mask & 0x20) != 0 ? source.movieCheerCount : i2;
    int liveCount = (mask & 0x40) != 0 ? source.liveCount : i3;
    int liveViewerCount = (mask & 0x80) != 0 ? source.liveViewerCount : i4;
    int liveCommentCount = (mask & 0x100) != 0 ? source.liveCommentCount : i5;
    int liveCheerCount = (mask & 0x200) != 0 ? source.liveCheerCount : i6;
    int brireToAmount = (mask & 0x400) != 0 ? source.brireToAmount : i7;
    int followerCount = (mask & 0x800) != 0 ? source.followerCount : i8;
    DailyStatistics statistics = (mask & 0x1000) != 0 ? source.dailyStatistics : dailyStatistics;
    ContentsType selectedContentsType = (mask & 0x2000) != 0 ? source.selectedContentsType : contentsType;
    // Replacement lists must be ArrayLists, though the kept ones may be any List such as
    // EmptyList.
    List movies = (mask & 0x4000) != 0 ? source.movies : arrayList;
    List localMovies = (mask & 0x8000) != 0 ? source.localMovies : arrayList1;
    List liveArchives = (mask & 0x10000) != 0 ? source.liveArchives : arrayList2;
    Unit invalidPeriodError = (mask & 0x20000) != 0 ? source.invalidPeriodError : unit;
    Throwable error = (mask & 0x40000) != 0 ? source.error : th;
    // Checks run on the merged values, so a clear bit paired with a null argument throws naming
    // that field.
    Intrinsics.checkNotNullParameter( fromDate, "fromDate");
    Intrinsics.checkNotNullParameter( toDate, "toDate");
    Intrinsics.checkNotNullParameter( state, "loadState");
    Intrinsics.checkNotNullParameter( statistics, "dailyStatistics");
    Intrinsics.checkNotNullParameter( selectedContentsType, "selectedContentsType");
    Intrinsics.checkNotNullParameter( movies, "movies");
    Intrinsics.checkNotNullParameter( localMovies, "localMovies");
    Intrinsics.checkNotNullParameter( liveArchives, "liveArchives");
    // The result is a new object; source is left unchanged.
    return new StatisticsUiState(fromDate, toDate, state, movieCount, movieCommentCount, movieCheerCount, liveCount, liveViewerCount, liveCommentCount, liveCheerCount, brireToAmount, followerCount, statistics, selectedContentsType, movies, localMovies, liveArchives, invalidPeriodError, error);
  }

  @Override
  public final boolean equals(Object o) {
    // The same instance skips the field checks and falls through to true.
    if (this == o) {
    } else if (!(o instanceof StatisticsUiState)) {
      return false;
    } else {
      StatisticsUiState other = (StatisticsUiState) o;
      // areEqual is a null-safe equals.
      if (!Intrinsics.areEqual( fromDate, other.fromDate)) {
        return false;
      } else if (!Intrinsics.areEqual( toDate, other.toDate)) {
        return false;
      } else if (loadState != other.loadState) {
        return false;
      } else if (movieCount != other.movieCount) {
        return false;
      } else if (movieCommentCount != other.movieCommentCount) {
        return false;
      } else if (movieCheerCount != other.movieCheerCount) {
        return false;
      } else if (liveCount != other.liveCount) {
        return false;
      } else if (liveViewerCount != other.liveViewerCount) {
        return false;
      } else if (liveCommentCount != other.liveCommentCount) {
        return false;
      } else if (liveCheerCount != other.liveCheerCount) {
        return false;
      } else if (brireToAmount != other.brireToAmount) {
        return false;
      } else if (followerCount != other.followerCount) {
        return false;
      } else if (!Intrinsics.areEqual( dailyStatistics, other.dailyStatistics)) {
        return false;
      } else if (selectedContentsType != other.selectedContentsType) {
        return false;
      } else if (!Intrinsics.areEqual( this.movies, other.movies)) {
        return false;
      } else if (!Intrinsics.areEqual( localMovies, other.localMovies)) {
        return false;
      } else if (!Intrinsics.areEqual( this.liveArchives, other.liveArchives)) {
        return false;
      } else if (!Intrinsics.areEqual(invalidPeriodError, other.invalidPeriodError)) {
        // Throwable does not override equals, so two errors match only if they are the same
        // object.
        return false;
      } else if (!Intrinsics.areEqual(error, other.error)) {
        return false;
      }
    }
    // Reached only when this == o or every field matched.
    return true;
  }

}
