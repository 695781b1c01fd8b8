/*
 * Immutable snapshot of the start-live screen: owner, thumbnail, title with its validity flag,
 * tags, category, chosen and available publish and match types, audio-only and button flags, a
 * subscription dialog marker, start parameters and the last error. Changes are made by building a
 * new object, usually through copy$default, whose bit mask picks which fields keep their old
 * values. StartLiveExceptionHandler uses it to set error. equals, hashCode and toString each walk
 * all 16 fields in constructor order, and hashCode follows the same fields as equals, so equal
 * snapshots hash alike.
 */
package app.live.startlive;


import agreeterms.ui.AppUtils;

import dalnobex.LiveSession;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;
import jp.co.oblato.fenleno.data.entity.LiveCategory;
import jp.co.oblato.fenleno.data.entity.PublishType;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import kotlin.Unit;

public final class StartLiveUiState {
    public final List availableAllowLiveMatchTypes;
    public final List availablePublishTypes;
    /**
     * Last failure reported to the screen; StartLiveExceptionHandler fills it, and it may be null.
     */
    public final Throwable error;
    public final boolean isAudioOnly;
    public final boolean isTitleValid;
    public final List tags;
    public final String thumbnail;
    public final String title;
    public final LiveCategory category;
    public final UserDetail owner;
    /**
     * Unit has a single value, so this field only records whether it is set (non-null) or null.
     */
    public final Unit subscriptionDialog;
    public final LiveSession startLiveParams;
    /**
     * On an error of the handler's default kind, this becomes isTitleValid && publishType != null.
     */
    public final boolean startLiveButtonEnabled;
    public final boolean shareButtonEnabled;
    /**
     * May be null: hashCode checks it, and the constructor does not pass it to
     * checkNotNullParameter.
     */
    public final PublishType publishType;
    public final AllowLiveMatchType allowLiveMatchType;

    /**
     * The booleans map in order: z to isTitleValid, z2 to isAudioOnly, z3 to shareButtonEnabled
     * and z4 to startLiveButtonEnabled. title, tags, category, allowLiveMatchType and both
     * available lists are passed by name to Intrinsics.checkNotNullParameter before anything is stored.
     */
    public StartLiveUiState(UserDetail userDetail, String str, String title, boolean z, List list, LiveCategory category, PublishType publishType, AllowLiveMatchType allowLiveMatchType, List<? extends PublishType> availablePublishTypes, List<? extends AllowLiveMatchType> availableAllowLiveMatchTypes, boolean z2, boolean z3, boolean z4, Unit subscriptionDialog, LiveSession startLiveParams, Throwable error) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list, "tags");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(allowLiveMatchType, "allowLiveMatchType");
        Intrinsics.checkNotNullParameter(availablePublishTypes, "availablePublishTypes");
        Intrinsics.checkNotNullParameter(availableAllowLiveMatchTypes, "availableAllowLiveMatchTypes");
        this.owner = userDetail;
        this.thumbnail = str;
        this.title = title;
        this.isTitleValid = z;
        this.tags = list;
        this.category = category;
        this.publishType = publishType;
        this.allowLiveMatchType = allowLiveMatchType;
        this.availablePublishTypes = availablePublishTypes;
        this.availableAllowLiveMatchTypes = availableAllowLiveMatchTypes;
        this.isAudioOnly = z2;
        this.shareButtonEnabled = z3;
        this.startLiveButtonEnabled = z4;
        this.subscriptionDialog = subscriptionDialog;
        this.startLiveParams = startLiveParams;
        this.error = error;
    }

    /**
     * Folds each field into a running total by adding its hash and multiplying by 31, in the order
     * equals compares them; null fields add 0 and booleans add 1 or 0. With owner and thumbnail
     * null, i is 0, and a title of "a" (hash 97) gives titleHash 97 * 31 = 3007 before
     * isTitleValid is added.
     */
    @Override
    public final int hashCode() {
        UserDetail userDetail = this.owner;
        int i = (userDetail != null ? userDetail.hashCode() : 0) * 31;
        String str = this.thumbnail;
        int titleHash = (this.title.hashCode() + (i + (str != null ? str.hashCode() : 0)) * 31) * 31;
        // startLiveBit starts at 1 and drops to 0 only when startLiveButtonEnabled is false, so it
        // adds the same 1 or 0 as the other flags.
        int startLiveBit = 1;
        boolean z = this.isTitleValid;
        int i2 = z ? 1 : 0;
        int tagsHash = (this.tags.hashCode() + (titleHash + i2) * 31) * 31;
        int categoryHash = (this.category.hashCode() + tagsHash) * 31;
        PublishType publishType = this.publishType;
        // The nesting folds category, publishType (0 when null), allowLiveMatchType,
        // availablePublishTypes and availableAllowLiveMatchTypes in that order.
        int listsHash = (this.availableAllowLiveMatchTypes.hashCode() + (this.availablePublishTypes.hashCode() + (((categoryHash + (publishType != null ? publishType.hashCode() : 0)) * 31) + this.allowLiveMatchType.hashCode()) * 31) * 31) * 31;
        int i4 = this.isAudioOnly ? 1 : 0;
        int i5 = (listsHash + i4) * 31;
        int i7 = this.shareButtonEnabled ? 1 : 0;
        int i8 = (i5 + i7) * 31;
        int i9 = this.startLiveButtonEnabled ? 1 : 0;
        if (i9 == 0) {
            startLiveBit = i9;
        }
        int i10 = (i8 + startLiveBit) * 31;
        Unit dialog = this.subscriptionDialog;
        int dialogHash = (i10 + (dialog != null ? dialog.hashCode() : 0)) * 31;
        int paramsHash = (dialogHash + (this.startLiveParams != null ? this.startLiveParams.hashCode() : 0)) * 31;
        // error is added last with no trailing multiply, matching the last field that equals
        // checks.
        return paramsHash + (this.error != null ? this.error.hashCode() : 0);
    }

    /**
     * Lists all fields as name=value in constructor order; the error value and the closing ")" are
     * passed to AppUtils.appendErrorAndBuild, whose string is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartLiveUiState(owner=");
        sb.append(this.owner);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isTitleValid=");
        sb.append(this.isTitleValid);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", publishType=");
        sb.append(this.publishType);
        sb.append(", allowLiveMatchType=");
        sb.append(this.allowLiveMatchType);
        sb.append(", availablePublishTypes=");
        sb.append(this.availablePublishTypes);
        sb.append(", availableAllowLiveMatchTypes=");
        sb.append(this.availableAllowLiveMatchTypes);
        sb.append(", isAudioOnly=");
        sb.append(this.isAudioOnly);
        sb.append(", shareButtonEnabled=");
        sb.append(this.shareButtonEnabled);
        sb.append(", startLiveButtonEnabled=");
        sb.append(this.startLiveButtonEnabled);
        sb.append(", subscriptionDialog=");
        sb.append(this.subscriptionDialog);
        sb.append(", startLiveParams=");
        sb.append(this.startLiveParams);
        sb.append(", error=");
        return AppUtils.appendErrorAndBuild(sb, this.error, ")");
    }

    /**
     * Builds a changed copy: for each constructor parameter n (0 = owner through 15 = error), a
     * set bit 1 << n in i keeps the field from startLiveUiState, and a clear bit takes the
     * argument. With i = 32767, bits 0–14 are kept and only th is taken, as the error. With i = 0,
     * every argument is taken, so the non-null checks below then apply to the caller's values.
     */
    public static StartLiveUiState copy$default(StartLiveUiState startLiveUiState, UserDetail userDetail, String str, String str2, boolean z, List list, LiveCategory liveCategory, PublishType publishType, AllowLiveMatchType allowLiveMatchType, List list2, List list3, boolean z2, boolean z3, boolean z4, Unit subscriptionDialog, LiveSession liveSession, Throwable th, int i) {
        UserDetail userDetail2 = (i & 1) != 0 ? startLiveUiState.owner : userDetail;
        String str3 = (i & 2) != 0 ? startLiveUiState.thumbnail : str;
        String title = (i & 4) != 0 ? startLiveUiState.title : str2;
        boolean z5 = (i & 8) != 0 ? startLiveUiState.isTitleValid : z;
        List list4 = (i & 16) != 0 ? startLiveUiState.tags : list;
        LiveCategory liveCategory2 = (i & 32) != 0 ? startLiveUiState.category : liveCategory;
        PublishType publishType2 = (i & 64) != 0 ? startLiveUiState.publishType : publishType;
        AllowLiveMatchType allowLiveMatchType2 = (i & 128) != 0 ? startLiveUiState.allowLiveMatchType : allowLiveMatchType;
        List list5 = (i & 256) != 0 ? startLiveUiState.availablePublishTypes : list2;
        List list6 = (i & 512) != 0 ? startLiveUiState.availableAllowLiveMatchTypes : list3;
        boolean z6 = (i & 1024) != 0 ? startLiveUiState.isAudioOnly : z2;
        boolean z7 = (i & 2048) != 0 ? startLiveUiState.shareButtonEnabled : z3;
        boolean z8 = (i & 4096) != 0 ? startLiveUiState.startLiveButtonEnabled : z4;
        Unit subscriptionDialog2 = (i & 8192) != 0 ? startLiveUiState.subscriptionDialog : subscriptionDialog;
        LiveSession liveSession2 = (i & 16384) != 0 ? startLiveUiState.startLiveParams : liveSession;
        // Bit 15 (32768) is the highest bit read; any higher bits in i have no effect.
        Throwable th2 = (i & 32768) != 0 ? startLiveUiState.error : th;
        // The same names reach Intrinsics.checkNotNullParameter as in the constructor, but only after the mask has chosen
        // each value.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list4, "tags");
        Intrinsics.checkNotNullParameter(liveCategory2, "category");
        Intrinsics.checkNotNullParameter(allowLiveMatchType2, "allowLiveMatchType");
        Intrinsics.checkNotNullParameter(list5, "availablePublishTypes");
        Intrinsics.checkNotNullParameter(list6, "availableAllowLiveMatchTypes");
        // The constructor then checks the same six values again before storing them.
        return new StartLiveUiState(userDetail2, str3, title, z5, list4, liveCategory2, publishType2, allowLiveMatchType2, list5, list6, z6, z7, z8, subscriptionDialog2, liveSession2, th2);
    }

    /**
     * Identity comes first, then a type check that rejects null and other classes before the
     * field-by-field comparison.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartLiveUiState)) {
            return false;
        }
        StartLiveUiState startLiveUiState = (StartLiveUiState) obj;
        // category, publishType and allowLiveMatchType are compared with ==, and the other
        // reference fields with Intrinsics.areEqual. hashCode must cover exactly this set of fields.
        return Intrinsics.areEqual(this.owner, startLiveUiState.owner) && Intrinsics.areEqual(this.thumbnail, startLiveUiState.thumbnail) && Intrinsics.areEqual(this.title, startLiveUiState.title) && this.isTitleValid == startLiveUiState.isTitleValid && Intrinsics.areEqual(this.tags, startLiveUiState.tags) && this.category == startLiveUiState.category && this.publishType == startLiveUiState.publishType && this.allowLiveMatchType == startLiveUiState.allowLiveMatchType && Intrinsics.areEqual(this.availablePublishTypes, startLiveUiState.availablePublishTypes) && Intrinsics.areEqual(this.availableAllowLiveMatchTypes, startLiveUiState.availableAllowLiveMatchTypes) && this.isAudioOnly == startLiveUiState.isAudioOnly && this.shareButtonEnabled == startLiveUiState.shareButtonEnabled && this.startLiveButtonEnabled == startLiveUiState.startLiveButtonEnabled && Intrinsics.areEqual(this.subscriptionDialog, startLiveUiState.subscriptionDialog) && Intrinsics.areEqual(this.startLiveParams, startLiveUiState.startLiveParams) && Intrinsics.areEqual(this.error, startLiveUiState.error);
    }
}
