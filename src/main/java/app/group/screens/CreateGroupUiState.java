/*
 * Immutable state for a create-group form: name, screen name, optional image, description, public
 * and live-limited flags, the load state of the create request and its last error. Changes go
 * through copy, which builds a new state and takes from the old one each field whose bit is set in
 * a mask. canCreate gates submission by checking all three trimmed text fields against their rules
 * and refusing while a create is loading. The is...Invalid methods report a per-field error only
 * for non-blank text.
 */
package app.group.screens;

import android.net.Uri;


import com.google.android.gms.internal.measurement.EventInputRules;

import java.util.regex.Pattern;

import agreeterms.ui.AppUtils;

import jp.co.oblato.fenleno.data.entity.LoadState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CreateGroupUiState {
	public final String name;
	public final String screenName;
	public final Uri imageUri;
	public final String description;
	public final boolean isPublic;
	public final boolean isLiveLimited;
	public final LoadState createState;
	public final Throwable error;

	/**
	 * Default form: empty texts, public on, live limit off, and no load state or error yet.
	 */
	public CreateGroupUiState() {
		this("", "", null, "", true, false, null, null);
	}

	public CreateGroupUiState(final String name, final String screenName, final Uri imageUri, final String description, final boolean isPublic, final boolean isLiveLimited, final LoadState createState, final Throwable error) {
		// Only the three text fields must be non-null; the image, the load state and the error may
		// all be null.
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(screenName, "screenName");
		Intrinsics.checkNotNullParameter(description, "description");
		this.name = name;
		this.screenName = screenName;
		this.imageUri = imageUri;
		this.description = description;
		this.isPublic = isPublic;
		this.isLiveLimited = isLiveLimited;
		this.createState = createState;
		this.error = error;
	}

	/**
	 * Each mask bit takes that field from the existing state instead of from the argument: 1 name,
	 * 2 screenName, 4 imageUri, 8 description, 16 isPublic, 32 isLiveLimited, 64 createState, 128
	 * error. For example, mask 254 keeps every field except name, so only the passed name changes.
	 */
	public static CreateGroupUiState copy(
			CreateGroupUiState createGroupUiState,
			final String name,
			final String screenName,
			final Uri imageUri,
			final String description,
			final boolean isPublic,
			final boolean isLiveLimited,
			final LoadState createState,
			final Throwable error,
			final int mask
	) {
		String name2;
		if ((mask & 1) != 0) {
			name2 = createGroupUiState.name;
		} else {
			name2 = name;
		}
		String screenName2;
		if ((mask & 2) != 0) {
			screenName2 = createGroupUiState.screenName;
		} else {
			screenName2 = screenName;
		}
		Uri imageUri2;
		if ((mask & 4) != 0) {
			imageUri2 = createGroupUiState.imageUri;
		} else {
			imageUri2 = imageUri;
		}
		String description2;
		if ((mask & 8) != 0) {
			description2 = createGroupUiState.description;
		} else {
			description2 = description;
		}
		boolean isPublic2;
		if ((mask & 16) != 0) {
			isPublic2 = createGroupUiState.isPublic;
		} else {
			isPublic2 = isPublic;
		}
		boolean isLiveLimited2;
		if ((mask & 32) != 0) {
			isLiveLimited2 = createGroupUiState.isLiveLimited;
		} else {
			isLiveLimited2 = isLiveLimited;
		}
		LoadState createState2;
		if ((mask & 64) != 0) {
			createState2 = createGroupUiState.createState;
		} else {
			createState2 = createState;
		}
		Throwable error2;
		if ((mask & 128) != 0) {
			error2 = createGroupUiState.error;
		} else {
			error2 = error;
		}
		createGroupUiState.getClass();
		// The null checks run after merging, so a null argument is accepted when its bit is set
		// and the old value is used in its place.
		Intrinsics.checkNotNullParameter(name2, "name");
		Intrinsics.checkNotNullParameter(screenName2, "screenName");
		Intrinsics.checkNotNullParameter(description2, "description");
		return new CreateGroupUiState(name2, screenName2, imageUri2, description2, isPublic2, isLiveLimited2, createState2, error2);
	}

	@Override
	public boolean equals(final Object response) {
		if (this != response) {
			if (response instanceof CreateGroupUiState) {
				final CreateGroupUiState createGroupUiState = (CreateGroupUiState)response;
				if (Intrinsics.areEqual(this.name, createGroupUiState.name)) {
					if (Intrinsics.areEqual(this.screenName, createGroupUiState.screenName)) {
						if (Intrinsics.areEqual(this.imageUri, createGroupUiState.imageUri)) {
							if (Intrinsics.areEqual(this.description, createGroupUiState.description)) {
								if (this.isPublic != createGroupUiState.isPublic) {
									return false;
								}
								if (this.isLiveLimited != createGroupUiState.isLiveLimited) {
									return false;
								}
								// createState is compared by identity, unlike the text, image and
								// error fields, which use areEqual.
								if (this.createState != createGroupUiState.createState) {
									return false;
								}
								if (Intrinsics.areEqual(this.error, createGroupUiState.error)) {
									return true;
								}
							}
						}
					}
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public boolean canCreate() {
		// Every field is trimmed before its check, so leading or trailing spaces never change the
		// outcome.
		if (!EventInputRules.i(StringsKt.trim(this.name).toString())) {
			return false;
		}
		String s = StringsKt.trim(this.screenName).toString();
		Intrinsics.checkNotNullParameter(s, "<this>");
		// Screen name rule: 3 to 20 letters, digits or underscores, and the lookahead requires at
		// least one letter or underscore. So "abc1" and "__1" pass, "123" fails for having no
		// letter or underscore, and "ab" fails as too short.
		Pattern pattern = Pattern.compile("^(?=.*?[_a-zA-Z])[_0-9a-zA-Z]{3,20}$");
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
		if (!pattern.matcher(s).matches()) {
			return false;
		}
		// A LOADING state blocks creation even when every field is valid, so submission stays off
		// while a create request is in progress.
		if (!EventInputRules.h(StringsKt.trim(this.description).toString()) || this.createState == LoadState.LOADING) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are combined in declaration order with multiplier 31. Nullable fields add 0 when
		// null, and each flag adds 1 or 0.
		final int screenNameHash = (this.screenName.hashCode() + this.name.hashCode() * 31) * 31;
		int imageUriHash = 0;
		int createStateHash = 0;
		int errorHash = 0;
		final Uri imageUri = this.imageUri;
		if (imageUri != null) {
			imageUriHash = imageUri.hashCode();
		}
		final int c = (this.description.hashCode() + (screenNameHash + imageUriHash) * 31) * 31;
		final boolean isPublic = this.isPublic;
		int publicFlag;
		if ((publicFlag = (isPublic ? 1 : 0)) != 0) {
			publicFlag = 1;
		}
		final int isLiveLimited = this.isLiveLimited ? 1 : 0;
		final LoadState createState = this.createState;
		if (createState != null) {
			createStateHash = createState.hashCode();
		}
		final Throwable error = this.error;
		if (error != null) {
			errorHash = error.hashCode();
		}
		return (((c + publicFlag) * 31 + isLiveLimited) * 31 + createStateHash) * 31 + errorHash;
	}

	/**
	 * Blank text counts as not invalid, so an untouched field shows no error. Only non-blank text
	 * that fails the rule after trimming returns true.
	 */
	public boolean isDescriptionInvalid() {
		final String description = this.description;
		return !StringsKt.isBlank(description) && !EventInputRules.h(StringsKt.trim(description).toString());
	}

	public boolean isNameInvalid() {
		final String name = this.name;
		return !StringsKt.isBlank(name) && !EventInputRules.i(StringsKt.trim(name).toString());
	}

	/**
	 * A blank screen name returns false. For example, "  ab " trims to "ab", fails the length rule
	 * and returns true, while "   " returns false.
	 */
	public boolean isScreenNameInvalid() {
		final String token = this.screenName;
		if (!StringsKt.isBlank(token)) {
			final String s = StringsKt.trim(token).toString();
			Intrinsics.checkNotNullParameter(s, "<this>");
			Pattern pattern = Pattern.compile("^(?=.*?[_a-zA-Z])[_0-9a-zA-Z]{3,20}$");
			Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
			if (!pattern.matcher(s).matches()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("CreateGroupUiState(name=");
		stringBuilder.append(this.name);
		stringBuilder.append(", screenName=");
		stringBuilder.append(this.screenName);
		stringBuilder.append(", imageUri=");
		stringBuilder.append(this.imageUri);
		stringBuilder.append(", description=");
		stringBuilder.append(this.description);
		stringBuilder.append(", isPublic=");
		stringBuilder.append(this.isPublic);
		stringBuilder.append(", isLiveLimited=");
		stringBuilder.append(this.isLiveLimited);
		stringBuilder.append(", createState=");
		stringBuilder.append(this.createState);
		stringBuilder.append(", error=");
		return AppUtils.appendErrorAndBuild(stringBuilder, this.error, ")");
	}
}
