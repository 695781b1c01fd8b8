package jp.co.oblato.fenleno.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.deeplinkdispatch.DeepLink;

import app.epoxy.HiltBaseActivity;
import app.epoxy.ProfileFragment;

import settings.NullChecks;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType;

import kotlin.Pair;


import app.util.AppHelper;

@StabilityInferred(parameters = 0)
@DeepLink("fenleno://account/feeds")
public final class ProfileActivity extends HiltBaseActivity {
    /**
     * Must be set before onCreate takes the account/feeds deep-link path; if it is still null
     * there, throwUninitialized throws.
     */
    public Account account;

    /** Opens the profile of the given user (the int EXTRA_USER_ID that onCreate reads). */
    public static Intent createIntent(int userId, Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("EXTRA_USER_ID", userId);
        return intent;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int intExtra;
        int startPosition;
        String string;
        super.onCreate(bundle);
        // With saved state the FragmentManager restores the fragment it already had, so the setup
        // below is skipped to keep that fragment.
        if (bundle != null) {
            return;
        }
        boolean booleanExtra = getIntent().getBooleanExtra("is_deep_link_flag", false);
        if (booleanExtra) {
            // Only an exact string match counts; a feeds link with extra query parameters takes
            // the "id" branch.
            if (NullChecks.areEqual(getIntent().getDataString(), "fenleno://account/feeds")) {
                Account account = this.account;
                if (account == null) {
                    NullChecks.throwUninitialized("account");
                    throw null;
                }
                Integer userId = account.getUserId();
                // A missing user id becomes -1, the same fallback the other branches use.
                intExtra = userId != null ? userId.intValue() : -1;
                startPosition = 1;
            } else {
                intExtra = -1;
                try {
                    Bundle extras = getIntent().getExtras();
                    if (extras != null && (string = extras.getString("id")) != null) {
                        // For example, an "id" of "42" gives 42, while "abc" throws
                        // NumberFormatException and leaves -1.
                        intExtra = Integer.parseInt(string);
                    }
                } catch (NumberFormatException ignored) {
                    // A non-numeric id keeps the default of -1.
                }
                startPosition = 0;
            }
        } else {
            intExtra = getIntent().getIntExtra("EXTRA_USER_ID", -1);
            startPosition = 0;
        }
        Fragment fragmentNewProfileFragment = null;
        Bundle extras2 = getIntent().getExtras();
        String string2 = extras2 != null ? extras2.getString("screenName") : null;
        // When a screen name is present, the computed user id and start position go unused.
        if (string2 != null) {
            int stability = ProfileFragment.STABILITY;
            ProfileFragmentType profileFragmentType = ProfileFragmentType.PROFILE;
            NullChecks.checkParameter(profileFragmentType, "fragmentType");
            ProfileFragment profileFragment = new ProfileFragment();
            profileFragment.setArguments(BundleKt.bundleOf(new Pair("fragment_type", profileFragmentType), new Pair("screen_name", string2)));
            fragmentNewProfileFragment = profileFragment;
        } else {
            int stability = ProfileFragment.STABILITY;
            fragmentNewProfileFragment = AppHelper.newProfileFragment(ProfileFragmentType.PROFILE, intExtra, startPosition);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        NullChecks.checkExpression(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction fragmentTransactionBeginTransaction = supportFragmentManager.beginTransaction();
        NullChecks.checkExpression(fragmentTransactionBeginTransaction, "beginTransaction()");
        // replace removes any fragment already in R.id.content before adding the new one.
        fragmentTransactionBeginTransaction.replace(R.id.content, fragmentNewProfileFragment);
        fragmentTransactionBeginTransaction.commit();
    }
}
