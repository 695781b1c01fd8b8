/*
 * Main screen activity that hosts one MainNavigator fragment and picks its starting tab from the
 * launch intent. On the first start in a process, onCreate hides the system bars behind a splash
 * screen and restores them when the splash exit animation runs. It then either adds a fresh
 * navigator with the resolved tab or reattaches the one the fragment manager restored. onNewIntent
 * resolves the tab again from later intents and hands it to the existing navigator.
 * resolveFragmentType turns a deep link, a parcelable tab extra or a url extra into that choice.
 */
package jp.co.oblato.fenleno.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.os.BundleKt;
import androidx.core.splashscreen.SplashScreen;
import kotlin.collections.SetsKt;

import main.MainActivityBase;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.Iterator;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.MainFragmentType;

import app.binding2.MainNavigator;

import kotlin.Pair;

import app.ui.UrlOpener;

@DeepLink("exampleapp://songs.example")
public final class MainActivity extends MainActivityBase {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreate, either to a new navigator or by tag lookup after a restore; it stays null
     * if that lookup finds nothing.
     */
    public MainNavigator fragment;

    public final String TAG = "MainActivity";

    /** The splash screen is shown once per process, at the first start of this activity. */
    public static boolean showSplash = true;

    /** Opens the main screen on the tab of fragmentType (Home when null). */
    public static Intent newIntent(Context context, MainFragmentType fragmentType) {
        Intent intent = new Intent(context, MainActivity.class);
        // Started from the application and from notifications too; a running main screen takes it
        // in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With no extra, resolveFragmentType finds no type, so onCreate falls back to Home and
        // onNewIntent leaves the current tab unchanged.
        if (fragmentType != null) {
            intent.putExtra("EXTRA_FRAGMENT_TYPE", fragmentType);
        }
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed ahead of super.onCreate, the order the splash library requires so the splash
        // theme is in place before the layout is set.
        SplashScreen splashScreen = SplashScreen.Companion.installSplashScreen(this);
        // スプラッシュ表示中はステータスバーとナビゲーションバーを非表示にする
        if (showSplash) {
            try {
                // Only API levels above R take this branch; R itself uses the systemUiVisibility
                // path below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    getWindow().setDecorFitsSystemWindows(false);
                    WindowInsetsController insetsController = getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        // While hidden, a swipe shows the bars only transiently.
                        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    }
                } else {
                    // 古い OS では systemUiVisibility のフラグを OR でまとめて設定する
                    View ui = getWindow().getDecorView();
                    Iterator iterator = SetsKt.setOf(new Integer[]{
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                    }).iterator();
                    // The set holds six constants, so this check does not fire here.
                    if (!iterator.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    int flags = ((Number) iterator.next()).intValue();
                    while (iterator.hasNext()) {
                        flags |= ((Number) iterator.next()).intValue();
                    }
                    ui.setSystemUiVisibility(flags);
                }
            } catch (Exception e) {
                // Any failure here is only logged, and startup continues with the system bars
                // possibly still visible; a null message is logged as an empty string.
                String message = e.getMessage();
                Log.e(TAG, message == null ? "" : message);
            }
        }
        // Runs after the window flags are set, so the first frame is already drawn without bars.
        super.onCreate(savedInstanceState);
        if (showSplash) {
            // Cleared once the listener is registered, so later recreations in this process, such
            // as after rotation, skip the splash and take the else branch.
            showSplash = false;
            View bg1 = findViewById(R.id.flSplash);
            // When the splash ends, its background goes and the system bars come back.
            splashScreen.setOnExitAnimationListener(provider -> {
                // Hiding the splash background reveals flMain, which from now on is inset by the
                // system bars.
                bg1.setVisibility(View.GONE);
                findViewById(R.id.flMain).setFitsSystemWindows(true);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    getWindow().setDecorFitsSystemWindows(true);
                    WindowInsetsController controller = getWindow().getInsetsController();
                    if (controller != null) {
                        controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                // Removes the splash view; without this call it would stay over the content.
                provider.remove();
            });
        } else {
            // No splash this time, so the insets apply at once.
            findViewById(R.id.flMain).setFitsSystemWindows(true);
        }
        // A null bundle means a fresh start; after a recreation the fragment manager has already
        // restored the navigator, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            MainFragmentType fragmentType = resolveFragmentType(getIntent());
            if (fragmentType == null) {
                fragmentType = MainFragmentType.Home.INSTANCE;
            }
            MainNavigator fragment = new MainNavigator();
            fragment.setArguments(BundleKt.bundleOf(new Pair("ARG_KEY_FRAGMENT_TYPE", fragmentType)));
            this.fragment = fragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment, MainNavigator.class.getCanonicalName())
                    .commit();
        } else {
            // Found by the same canonical-name tag used in replace above.
            this.fragment = (MainNavigator) getSupportFragmentManager().findFragmentByTag(MainNavigator.class.getCanonicalName());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MainFragmentType fragmentType = resolveFragmentType(intent);
        // A null type, including the url-only case that has already opened its link, leaves the
        // current tab as it is.
        if (fragmentType != null) {
            MainNavigator fragment = this.fragment;
            if (fragment != null) {
                fragment.setFragmentType(fragmentType);
            }
        }
    }

    public final MainFragmentType resolveFragmentType(Intent intent) {
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            String uri = intent.getStringExtra("deep_link_uri");
            return new MainFragmentType.Search("exampleapp://songs.example".equals(uri));
        }
        Parcelable parcelableExtra = intent.getParcelableExtra("EXTRA_FRAGMENT_TYPE");
        MainFragmentType fragmentType;
        // instanceof is also false for a missing extra, so null falls through to the url check.
        if (parcelableExtra instanceof MainFragmentType) {
            fragmentType = (MainFragmentType) parcelableExtra;
        } else {
            fragmentType = null;
        }
        if (fragmentType != null) {
            return fragmentType;
        }
        // 画面種別が無い場合は URL が渡されていれば開く
        String url = intent.getStringExtra("url");
        if (url != null) {
            // Runs from both onCreate and onNewIntent, so each intent that carries only a url
            // opens it once when it is handled.
            UrlOpener.openUrl(this, url, null);
        }
        return null;
    }
}
