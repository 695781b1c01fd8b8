/*
 * Gathers unrelated helpers in one class that implements many callback and strategy interfaces, so
 * its shared static instances can be passed wherever any of those interfaces is expected. Static
 * methods build a stroke paint, restore an access token from JSON, read the current token from the
 * token manager and store a profile parsed from JSON. Instance methods check cache space against
 * shared, lock-guarded file-count state, compare a size spec with a pixel limit, prefix words with
 * '#' in text input and unwrap a task result. addCorner draws a straight corner and is overridden
 * by CircularCorner, which isCircularCorner detects. accessTokenFromJson and then pass every
 * failure through sneakyThrow, so checked exceptions leave them undeclared.
 */
package shape;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import auth.AuthToken;
import auth.CreateEventScreen;
import auth.EditEventViewModel2;
import auth.TokenManager;
import auth.TokenSource;

import com.appsflyer.AppsFlyerConversionListener;
import com.canhub.cropper.CropOverlayView;
import com.facebook.FacebookException;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.v6_2;

import converter.GroupDetailUpdateLambda;
import converter.ValueConverter;

import app.coroutine.CoroutineLauncher;

import dimension.SizeValue;

import app.dispatch.ImageSourceType;

import app.edittags.ListOffsetMapping;

import files.FileCountState;
import files.FileLimit;

import mapping.Mapper;

import parser.ReaderUtils;
import parser.ValueReader;

import ranges.IndexRange;
import ranges.LongSpan;

import reader.InputReader;
import reader.ReadException;

import size.PixelSize;
import size.SizeSpec;

import sizing.SizeCheck;

import strings.StringUtils;

import task.FillLatestCommentIdsContinuation;
import task.ResumePendingUploadsContinuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ShapeHelpers
        implements FillLatestCommentIdsContinuation, Continuation, AppsFlyerConversionListener, SizeCheck,
        VisualTransformation, ValueReader, Mapper, FileLimit, ValueConverter {
  /**
   * Shared instances; ShapeHelpers declares no instance fields, so any of these can serve any of
   * the implemented interfaces.
   */
  public static final ShapeHelpers defaultHelper = new ShapeHelpers();
  public static final ShapeHelpers fallbackHelper = new ShapeHelpers();
  public static final ShapeHelpers emptyHelper = new ShapeHelpers();
  public static final IndexRange zeroRange = new IndexRange(0);
  public static final IndexRange zeroRangeAlt = new IndexRange(1);
  public static final ShapeHelpers boundedHelper = new ShapeHelpers();
  public static final ShapeHelpers pairHelper = new ShapeHelpers();
  public static final ShapeHelpers cacheHelper = new ShapeHelpers();
  public static final ShapeHelpers sizeHelper = new ShapeHelpers();
  public static final ShapeHelpers tokenHelper = new ShapeHelpers();

  public ShapeHelpers() {
  }

  public static final Paint createStrokePaint(float thickness, int color) {
    int overlayConstant = CropOverlayView.V;
    Paint paint;
    // A thickness of zero, a negative value or NaN fails this test and yields null, so callers
    // must handle a missing paint.
    if (thickness > 0.0F) {
      paint = new Paint();
      paint.setColor(color);
      paint.setStrokeWidth(thickness);
      paint.setStyle(Paint.Style.STROKE);
      paint.setAntiAlias(true);
    } else {
      paint = null;
    }

    return paint;
  }

  /**
   * Restores a token from the JSON shape read below; a version above 1 is rejected, and every key
   * read with get must be present or JSONException is thrown.
   */
  public static AuthToken accessTokenFromJson(JSONObject jsonObject) {
    try {
      int i = jsonObject.getInt("version");
      if (i > 1) {
        throw new FacebookException("Unknown AccessToken serialization format.");
      }
      String token = jsonObject.getString("token");
      long expires = jsonObject.getLong("expires_at");
      Date expires_at = new Date(expires);
      JSONArray permissionsArray = jsonObject.getJSONArray("permissions");
      JSONArray declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions");
      // expired_permissions may be absent; it then becomes an empty list rather than null.
      JSONArray expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions");
      long last_refresh = jsonObject.getLong("last_refresh");
      Date last_refresh_at = new Date(last_refresh);
      String sourceName = jsonObject.getString("source");
      // valueOf throws IllegalArgumentException when the stored name matches no TokenSource
      // constant.
      TokenSource source = TokenSource.valueOf(sourceName);
      String applicationId = jsonObject.getString("application_id");
      String userId = jsonObject.getString("user_id");
      // A missing data-access expiration defaults to 0, giving a Date at the epoch.
      long data_access_expiration_time = jsonObject.optLong("data_access_expiration_time", 0L);
      Date data_access_expiration_at = new Date(data_access_expiration_time);
      String domain = jsonObject.optString("graph_domain", null);
      Object companion = AuthToken.companion;
      ArrayList permissions = ImageSourceType.jsonArrayToList(permissionsArray);
      ArrayList declinedPermissions = ImageSourceType.jsonArrayToList(declinedPermissionsArray);
      ArrayList expiredPermissions = expiredPermissionsArray == null
              ? new ArrayList() : ImageSourceType.jsonArrayToList(expiredPermissionsArray);
      return new AuthToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires_at, last_refresh_at, data_access_expiration_at, domain);
    } catch (Throwable thrown) {
      // The original exception, checked or not, propagates unchanged instead of being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public static AuthToken getCurrentAccessToken() {
    return TokenManager.companion.getInstance().currentToken;
  }

  public static boolean isCurrentAccessTokenActive() {
    AuthToken token = TokenManager.companion.getInstance().currentToken;
    // A token whose expiry equals the current time still counts as active, since only a strictly
    // later now fails.
    return token != null && !new Date().after(token.expires);
  }

  public static void saveProfileFromJson(JSONObject jsonObject) {
    String userId;
    if (jsonObject == null) {
      userId = null;
    } else {
      // With no fallback, optString returns an empty string for a missing key, so in practice only
      // a null object reaches the warning branch.
      userId = jsonObject.optString("id");
    }

    if (userId == null) {
      Log.w(CreateEventScreen.TAG, "No user ID returned on Me request");
    } else {
      String smallPictureUrl = jsonObject.optString("link");
      // The fallback of null lets a missing picture key produce a null Uri, while the link value
      // is always parsed.
      String bigPictureUrl = jsonObject.optString("profile_picture", (String)null);
      CreateEventScreen profile = new CreateEventScreen(
              userId,
              jsonObject.optString("first_name"),
              jsonObject.optString("middle_name"),
              jsonObject.optString("last_name"),
              jsonObject.optString("name"),
              smallPictureUrl != null ? Uri.parse(smallPictureUrl) : null,
              bigPictureUrl != null ? Uri.parse(bigPictureUrl) : null);
      EditEventViewModel2.companion.getInstance().setCurrentProfile(profile, true);
    }
  }

  @Override
  public boolean hasCacheSpace() {
    boolean hasSpace;
    // The counter, timestamp and cached result are shared static state, so all reads and updates
    // happen under the same lock.
    synchronized (FileCountState.lock) {
      // The post-increment means calls that read counts 0 to 29 reuse the cached result; the call
      // that reads 30 recounts and resets the counter, so the next call reads 0 again.
      int count = FileCountState.checkCount++;
      // Recount the directory entries after 30 checks or 30 seconds.
      boolean needsRecount = !(count < 30 && SystemClock.uptimeMillis() <= FileCountState.lastCheckTime + 30000);
      if (needsRecount) {
        FileCountState.checkCount = 0;
        FileCountState.lastCheckTime = SystemClock.uptimeMillis();
        String[] names = FileCountState.directory.list();
        // A null listing is counted as zero entries and therefore below the limit; 799 entries
        // pass, 800 do not.
        FileCountState.belowLimit = (names == null ? new String[0] : names).length < 800;
      }
      hasSpace = FileCountState.belowLimit;
    }
    return hasSpace;
  }

  public static LongSpan unboundedRange() {
    // Spans from zero to the largest long value, so it covers every non-negative long.
    return new LongSpan(0L, Long.MAX_VALUE);
  }

  /**
   * Returns true only when both dimensions are above 100; a dimension that is not a PixelSize
   * counts as Integer.MAX_VALUE and passes. Width 150 px with a non-pixel height gives true; width
   * exactly 100 gives false.
   */
  @Override
  public boolean bothExceedLimit(SizeSpec spec) {
    SizeValue width = spec.width;
    int largest = Integer.MAX_VALUE;
    if ((width instanceof PixelSize ? ((PixelSize) width).pixels : Integer.MAX_VALUE) > 100) {
      SizeValue height = spec.height;
      if ((height instanceof PixelSize ? ((PixelSize) height).pixels : largest) > 100) {
        return true;
      }
    }

    return false;
  }

  @Override
  public Object parse(InputReader input, float param) throws ReadException {
    return ReaderUtils.readNumber(input) * param;
  }

  /**
   * Builds two offset tables for the mapping: originalToTransformed holds one entry per original
   * character plus one for the end, and transformedToOriginal holds one per output character plus
   * one. For "ab c" the output is "#ab #c", originalToTransformed is [1, 2, 3, 5, 6] and
   * transformedToOriginal is [0, 0, 1, 2, 3, 3, 4].
   */
  @Override
  public TransformedText filter(AnnotatedString text) {
    ArrayList originalToTransformed = new ArrayList();
    ArrayList transformedToOriginal = new ArrayList();
    StringBuilder transformedText = new StringBuilder();

    int j = 0;

    int offsetTransformed = 0;
    // Puts a '#' in front of every word that does not start with one.
    for (int length = text.length(); j < length; ++j) {
      char ch = text.charAt(j);
      int offsetBefore = offsetTransformed;
      // offsetTransformed grows by one per loop, just like j, so this reads the preceding
      // character of the original text, not of the output.
      int prevIndex = offsetTransformed - 1;
      Character prevCharacter;
      if (0 <= prevIndex && prevIndex <= StringUtils.lastIndex(text)) {
        prevCharacter = text.charAt(prevIndex);
      } else {
        prevCharacter = null;
      }

      boolean followsWordChar = prevCharacter != null && !CoroutineLauncher.isWhitespace(prevCharacter);

      if (!followsWordChar && !CoroutineLauncher.isWhitespace(ch) && ch != '#') {
        // The inserted '#' maps back to the original index of the character it precedes, so the
        // cursor never lands inside added text.
        transformedToOriginal.add(offsetBefore);
        transformedText.append('#');
      }

      originalToTransformed.add(transformedText.length());
      transformedToOriginal.add(offsetBefore);
      transformedText.append(ch);
      ++offsetTransformed;
    }

    int transformedLength = transformedText.length();
    String transformed = transformedText.toString();
    // The final entries map end of text to end of text, which the mapping needs for a cursor
    // placed after the last character.
    originalToTransformed.add(transformedLength);
    transformedToOriginal.add(text.length());

    AnnotatedString transformedString = new AnnotatedString(transformed, text.getSpanStyles(), text.getParagraphStyles());
    ListOffsetMapping offsetMapping = new ListOffsetMapping(originalToTransformed, transformedToOriginal);
    return new TransformedText(transformedString, offsetMapping);
  }

  @Override
  public Object then(Task task) {
    try {
      if (task.isSuccessful()) {
        return (Bundle)task.getResult();
      }
      // Level 3 is Log.DEBUG; the builder capacity of 22 is the length of the prefix appended
      // next.
      if (Log.isLoggable("Rpc", 3)) {
        String error = String.valueOf(task.getException());
        StringBuilder message = new StringBuilder(error.length() + 22);
        message.append("Error making request: ");
        message.append(error);
        Log.d("Rpc", message.toString());
      }

      // A failed task becomes an IOException carrying the task's exception as its cause, rethrown
      // undeclared through sneakyThrow.
      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object getFlagValue() {
    List entries = ResumePendingUploadsContinuation.entries;
    t6_2.b.zza();
    return v6_2.x.b();
  }

  /**
   * True only for CircularCorner instances or their subclasses, letting callers pick the rounded
   * path without a cast.
   */
  public boolean isCircularCorner() {
    return this instanceof CircularCorner;
  }

  public void addCorner(float length, float center, float interpolation, ShapePath shapePath) {
    // The default corner is a straight line to (length, 0); CircularCorner replaces it with an arc
    // and two lines.
    shapePath.lineTo(length, 0.0F);
  }

  /**
   * These attribution callbacks take no action on any event.
   */
  @Override
  public void onAppOpenAttribution(Map attributionData) {
  }

  @Override
  public void onAttributionFailure(String errorMessage) {
  }

  @Override
  public void onConversionDataFail(String errorMessage) {
  }

  @Override
  public void onConversionDataSuccess(Map arg0) {
  }

  public ShapeHelpers(String type, Bundle extras, ResultReceiver resultReceiver) {
  }

  @Override
  public Object convert(Object obj) {
    // The cast throws ClassCastException for any other type; null passes through.
    return (GroupDetailUpdateLambda)obj;
  }

  public ShapeHelpers(JSONObject json, int version) throws JSONException {
    // Only checks that the keys for the given version exist with the right type; getInt and
    // getLong throw JSONException otherwise. Version 18 needs both time keys, every other version
    // needs percentageDiscount.
    if (version != 18) {
      json.getInt("percentageDiscount");
      return;
    }
    json.getLong("startTimeMillis");
    json.getLong("endTimeMillis");
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, so the erased cast does nothing at runtime,
    // and the declared return type lets callers write throw sneakyThrow(...) so the compiler sees
    // the path end.
    throw (T) thrown;
  }
}
