/*
 * Gathers unrelated helpers in one class: static builders for a googleid identity Bundle and a
 * connect Intent, a main-thread test, and tab indicator geometry. It also implements the indicator
 * palette and layout and the class loader installer and patcher interfaces. The int variant is
 * fixed at construction and picks the branch in isOptimized, installDex, installLibraries and
 * computeColors; other methods ignore it. layoutIndicator runs both tabs through computeTabBounds
 * before moving the drawable's horizontal edges.
 */
package platform;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.n_2;
import android.view.View;

import ui.DialogDefaults;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitinstall.internal.zzbl;

import agreeterms.ui.AppUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.auth.TwitterWebViewActivity;

import anim.IntInterpolator;

import tabs.ContentSizedView;

import s4.MethodLookup;

import indicator.ColorMath;
import indicator.ColorPair;
import indicator.IndicatorLayout;
import indicator.IndicatorPalette;
import indicator.IndicatorSpec;

import loader.ClassLoaderInstaller;
import loader.ClassLoaderPatcher;

public class MultiPlatform implements IndicatorPalette, IndicatorLayout, ClassLoaderInstaller, ClassLoaderPatcher {
    public static MultiPlatform instance;
    public int variant;
    public MultiPlatform() {this.variant = 19;}
    public MultiPlatform(int i) {this.variant = i;}
    /**
     * Any AppUtils argument gives variant 3, and the argument itself is not read.
     */
    public MultiPlatform(AppUtils context) {this.variant = 3;}
    /**
     * Clamps the first argument: 21 to 29 are kept and anything else becomes variant 20, so 15 and
     * 30 both give 20; the second argument is not used.
     */
    public MultiPlatform(int i, int platform) {this(i < 21 || i > 29 ? 20 : i);}

    public static final Bundle buildGoogleIdBundle(String serverClientId, String nonce, String linkedServiceId, List depositionScopes, boolean filterByAuthorizedAccounts, boolean requestVerifiedPhoneNumber, boolean autoSelectEnabled) {
        // Only serverClientId is checked; nonce, linkedServiceId and depositionScopes may be null
        // and are then stored as null.
        Intrinsics.checkNotNullParameter(serverClientId, "serverClientId");
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorizedAccounts);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", linkedServiceId);
        // The scopes are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the bundle.
        ArrayList arrayList = depositionScopes == null ? null : new ArrayList(depositionScopes);
        bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", arrayList);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", requestVerifiedPhoneNumber);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelectEnabled);
        return bundle;
    }

    public static Intent createConnectIntent(Context context, boolean status) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, TwitterWebViewActivity.class);
        // The boolean is carried as the IS_CONNECT extra for the started activity.
        intent.putExtra("IS_CONNECT", status);
        return intent;
    }

    public static final boolean isMainThread() {
        // myLooper returns null on a thread without a looper, so such threads report false.
        Looper currentThread = Looper.myLooper();
        boolean returnBoolean = currentThread == Looper.getMainLooper();
        return returnBoolean;
    }

    public static RectF computeTabBounds(TabLayout tabLayout, View view) {
        // A missing tab view yields an all-zero rectangle rather than null.
        if (view == null) {
            return new RectF();
        }
        // When tabLayout.W is true, or the view cannot report a content size, the indicator spans
        // the whole tab view.
        if (tabLayout.W || !(view instanceof ContentSizedView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        ContentSizedView indicatorView = (ContentSizedView) view;
        int width = indicatorView.getContentWidth();
        int height = indicatorView.getContentHeight();
        // content width is at least 24dp
        int paddingDp = (int) DialogDefaults.dpToPx(24, indicatorView.getContext());
        if (width < paddingDp) {
            width = paddingDp;
        }
        // The box is centered on the view: for a view from left 100 to right 300 and top 0 to
        // bottom 48, with content 60 by 20 and a 24dp minimum of 72 px, the width becomes 72 and
        // the centers are 200 and 24, giving left 164, right 236, top 14 and bottom 34. Integer
        // halving drops a pixel from odd sizes.
        int viewCenterX = (indicatorView.getLeft() + indicatorView.getRight()) / 2;
        int viewCenterY = (indicatorView.getTop() + indicatorView.getBottom()) / 2;
        int width2 = width / 2;
        int centerY = viewCenterY - height / 2;
        int bottom = viewCenterY + height / 2;
        return new RectF(viewCenterX - width2, centerY, width2 + viewCenterX, bottom);
    }

    @Override
    public final boolean isOptimized(Object dexPathList, File dexFile, File optimizedDirectory) {
        switch (this.variant) {
            case 10:
                Class clazz = dexPathList.getClass();
                // Looks up a static optimizedPathFor(File, File) on the runtime class of the dex
                // path list; the null receiver passed to invoke fits a static method.
                Method findMethod = MethodLookup.findMethod(clazz, "optimizedPathFor", new Class[]{File.class, File.class});
                Object result;
                try {
                    result = String.class.cast(findMethod.invoke(null, new Object[]{dexFile, optimizedDirectory}));
                } catch (Exception e) {
                    // Any reflective failure, including a result that is not a String, is rethrown
                    // as zzbl with the method name and type in the message.
                    throw new zzbl(String.format("Failed to invoke static method %s on type %s", new Object[]{"optimizedPathFor", clazz}), e);
                }
                // The dex counts as optimized only if a file exists at the returned path.
                return new File((String) result).exists();
        }
        // Every other variant treats the dex as already optimized.
        return true;
    }

    @Override
    public final boolean installDex(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean z) {
        // Variant 11 passes "zip" with a variant-10 MultiPlatform as a helper, variant 13 calls
        // g_2.n, and any other variant passes "path" with g_2 helpers.
        switch (this.variant) {
            case 11:
                return com.google.android.gms.internal.auth_api.g_2.o(classLoader, dexFile, optimizedDirectory, z, new com.google.android.gms.internal.auth_api.g_2(9), "zip", new MultiPlatform(10));
            case 13:
                return com.google.android.gms.internal.auth_api.g_2.n(classLoader, dexFile, optimizedDirectory, z);
        }
        return com.google.android.gms.internal.auth_api.g_2.o(classLoader, dexFile, optimizedDirectory, z, new com.google.android.gms.internal.auth_api.g_2(11), "path", new com.google.android.gms.internal.auth_api.g_2(14));
    }

    @Override
    public final void installLibraries(ClassLoader classLoader, HashSet hashSet) {
        // Variant 11 calls m directly, variant 13 calls l with a variant-12 MultiPlatform, and any
        // other variant calls l with a variant-14 one.
        switch (this.variant) {
            case 11:
                com.google.android.gms.internal.auth_api.g_2.m(classLoader, hashSet);
                return;
            case 13:
                com.google.android.gms.internal.auth_api.g_2.l(classLoader, hashSet, new MultiPlatform(12));
                return;
        }
        com.google.android.gms.internal.auth_api.g_2.l(classLoader, hashSet, new MultiPlatform(14));
    }

    @Override
    public final boolean isReversed(IndicatorSpec indicatorSpec) {
        // A spec is reversed only when start is strictly greater than end; equal ends count as not
        // reversed.
        return indicatorSpec.start > indicatorSpec.end;
    }

    public void layoutIndicator(TabLayout tabLayout, View startTitle, View endTitle, float indicatorOffset, Drawable indicator) {
        RectF startTabBounds = computeTabBounds(tabLayout, startTitle);
        RectF endTabBounds = computeTabBounds(tabLayout, endTitle);
        // Only the horizontal edges move, each interpolated by indicatorOffset between the two
        // tabs' bounds truncated to int; top and bottom stay as the drawable had them.
        indicator.setBounds(IntInterpolator.lerp((int) startTabBounds.left, (int) endTabBounds.left, indicatorOffset),
                indicator.getBounds().top,
                IntInterpolator.lerp((int) startTabBounds.right, (int) endTabBounds.right, indicatorOffset),
                indicator.getBounds().bottom);
    }

    @Override
    public final void shrinkBounds(RectF outRect, float fraction, IndicatorSpec indicatorSpec) {
        // abs makes a reversed spec shrink by the same amount: start 10 and end 110, or start 110
        // and end 10, both give width 100, and fraction 0.2 moves each edge in by 10.
        float specWidth = Math.abs(indicatorSpec.end - indicatorSpec.start);
        float moveX = (specWidth / 2.0f) * fraction;
        outRect.left += moveX;
        outRect.right -= moveX;
    }

    @Override
    public final ColorPair computeColors(float alpha, float colorSelected, float colorUnselected) {
        switch (this.variant) {
            // Variant 6 blends a single color and pairs it with a fixed 255.
            case 6:
                int color = ColorMath.interpolateInt(colorSelected, colorUnselected, 255, 0, alpha);
                return new ColorPair(color, 255, false);
        }
        // Other variants derive an intermediate value from the two colors and 0.35 via n_2.a; the
        // start color runs from selected to that value and the end color from it to unselected,
        // with the 255 and 0 arguments swapped.
        float originColorEnd = n_2.a(colorUnselected, colorSelected, 0.35f, colorSelected);
        int colorStart = ColorMath.interpolateInt(colorSelected, originColorEnd, 255, 0, alpha);
        int colorEnd = ColorMath.interpolateInt(originColorEnd, colorUnselected, 0, 255, alpha);
        return new ColorPair(colorStart, colorEnd, false);
    }

    @Override
    public final IndicatorSpec computeSpec(float offset, float curSpecStart, float curSpecEnd, float curSpecWidth, float startContentWidth, float endContentWidth, float startTabWidth) {
        float indicatorWidth = ColorMath.interpolateFloat(startContentWidth, startTabWidth, curSpecStart, curSpecEnd, offset, true);
        // With indicatorWidth 50, startContentWidth 100 and startTabWidth 200, startRatio is 0.5
        // and endRatio 0.25, so curSpecWidth 80 becomes 40 and endContentWidth 120 becomes 30. A
        // zero width gives Infinity or NaN, because float division does not throw.
        float startRatio = indicatorWidth / startContentWidth;
        float endRatio = indicatorWidth / startTabWidth;
        return new IndicatorSpec(startRatio, endRatio, curSpecWidth * startRatio, indicatorWidth, endContentWidth * endRatio, indicatorWidth);
    }
}
