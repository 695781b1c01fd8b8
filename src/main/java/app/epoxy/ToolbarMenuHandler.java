/*
 * Handles two jobs for a ProfileFragment: it labels and styles the tabs that TabLayoutMediator
 * creates, and it handles the toolbar's menu clicks. Tab labels come from the fragment's
 * view-model tab list, indexed by position. Menu clicks open settings, gift-point histories or
 * notifications, or show a share dialog for the loaded profile.
 */
package app.epoxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.di2.AppNavigator;
import app.profile.ProfileMenuDialog;
import kotlin.jvm.internal.Intrinsics;
import app.tabs.ProfileTab;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Profile;
import jp.co.oblato.fenleno.notification.NotificationActivity;
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity;
import jp.co.oblato.fenleno.settings.SettingsActivity;
import app.navigation.CoreNavigator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import ui.CameraErrorReporter;

public final class ToolbarMenuHandler implements Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * All tab data, navigation and fragment managers are reached through this fragment.
     */
    public final ProfileFragment fragment;

    public ToolbarMenuHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tabHolder, int i) {
        // Position i indexes the view model's tabs list, so that list must hold one ProfileTab for
        // each tab the mediator creates.
        tabHolder.setText(((ProfileTab) this.fragment.getViewModel().tabs.get(i)).getItemCount());
        TextView textView = null;
        // Only a TextView at child index 1 is styled. getChildAt returns null when the index is
        // out of range, which leaves the tab unstyled.
        View childAt = tabHolder.view.getChildAt(1);
        if (childAt instanceof TextView) {
            textView = (TextView) childAt;
        }
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text != null) {
                text.toString();
            }
            CameraErrorReporter.d(new Object[0]);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // The single-float overload sets the size in sp.
            textView.setTextSize(22.0f);
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileFragment profileFragment = this.fragment;
        int itemId = menuItem.getItemId();
        // Returns true for each handled id. Unknown ids, or a share request before the profile has
        // loaded, return false.
        if (itemId == R.id.settings) {
            CoreNavigator coreNavigator = profileFragment.injectedProvider;
            // An unset navigator throws Kotlin's uninitialized-property exception; the throw null
            // after it is never reached.
            if (coreNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreNavigator");
                throw null;
            }
            profileFragment.startActivity(SettingsActivity.Companion.createIntent(((AppNavigator) coreNavigator).context));
        } else if (itemId == R.id.gift_point_histories) {
            // requireContext throws if the fragment is not attached.
            profileFragment.startActivity(BrireToHistoriesActivity.createIntent(profileFragment.requireContext()));
        } else if (itemId == R.id.notification) {
            CoreNavigator coreNavigator2 = profileFragment.injectedProvider;
            if (coreNavigator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreNavigator");
                throw null;
            }
            profileFragment.startActivity(new Intent(((AppNavigator) coreNavigator2).context, NotificationActivity.class));
        } else if (itemId == R.id.share) {
            Profile profile = profileFragment.getViewModel().profile;
            // Share needs a loaded profile. Without one the click is reported as unhandled.
            if (profile == null) {
                return false;
            }
            String str = "https://app.example/profile/" + profile.getScreenName();
            // The dialog is shown in the child fragment manager and tagged with its class name.
            ProfileMenuDialog.newInstance(profile, str).show(profileFragment.getChildFragmentManager(), ProfileMenuDialog.class.getName());
        } else {
            return false;
        }
        return true;
    }
}
