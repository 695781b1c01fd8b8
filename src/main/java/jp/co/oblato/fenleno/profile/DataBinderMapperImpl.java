/*
 * Maps the profile module's data-binding layouts to their binding classes. A static table turns
 * each R.layout id into a local number from 1 to 26. getDataBinder switches on that number, checks
 * the root view's tag and constructs the matching binding, while ids outside the table return null
 * for the other mappers to handle. collectDependencies names the base-adapter, Epoxy data-binding
 * and core mappers this module relies on. getLayoutId and convertBrIdToString answer reverse
 * lookups from the DataBindingLayouts and DataBindingVariables tables.
 */
package jp.co.oblato.fenleno.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.epoxy.DataBindingVariables;
import app.epoxy.DataBindingLayouts;

import jp.co.oblato.fenleno.R;

import app.databinding3.OrderingBinding;
import app.databinding3.CoinHistoriesBindingImpl;
import app.databinding3.FollowUsersBindingImpl;
import app.databinding3.FollowerUsersBinding2;
import app.databinding3.AccessSettingsBinding;
import app.databinding3.NotificationSettingsBindingImpl;
import app.databinding3.ProfileMenuDataBinding;
import app.databinding3.BadgeBinding;
import app.databinding3.FollowUserItemBinding2;
import app.databinding3.ActionButtonBinding;
import app.databinding3.TextBinding;
import app.databinding3.MovieItemBinding;
import app.databinding3.ClickableLabelBinding;
import app.databinding3.TagOnlyBinding;
import app.databinding3.TitleSubtitleBinding;
import app.databinding3.LabelTextBinding;
import app.databinding3.UserCardBinding;
import app.databinding3.UserFollowBinding;
import app.databinding3.GiftCardBinding;
import app.databinding3.ThanksItemBinding;
import app.databinding3.FollowUserItemBinding;
import app.databinding3.LoadStateFooterBinding;
import app.databinding3.LoadStateItemBinding;
import app.databinding3.ReadMoreBinding;
import app.databinding3.ProfileBinding;
import app.databinding3.ProfileViewBindingImpl;
import app.databinding3.GroupSummaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 26 matches the 26 entries put in the static block; any layout not listed
     * here reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(26);

    static {
        // The numbers follow the alphabetical order of the layout names and serve as the case
        // labels in getDataBinder, so adding a layout needs both a new entry here and a new case
        // there.
        layoutIds.put(R.layout.activity_badges, 1);
        layoutIds.put(R.layout.activity_coin_histories, 2);
        layoutIds.put(R.layout.activity_follow_users, 3);
        layoutIds.put(R.layout.activity_follower_users, 4);
        layoutIds.put(R.layout.dialog_bulk_notification_settings, 5);
        layoutIds.put(R.layout.dialog_notification_settings, 6);
        layoutIds.put(R.layout.dialog_profile_menu, 7);
        layoutIds.put(R.layout.epoxy_item_badge, 8);
        layoutIds.put(R.layout.epoxy_item_coin_history, 9);
        layoutIds.put(R.layout.epoxy_item_create_group_button, 10);
        layoutIds.put(R.layout.epoxy_item_feed_comment, 11);
        layoutIds.put(R.layout.epoxy_item_feed_movie, 12);
        layoutIds.put(R.layout.epoxy_item_feed_reply_button, 13);
        layoutIds.put(R.layout.epoxy_item_feed_reply_button_disabled, 14);
        layoutIds.put(R.layout.epoxy_item_feed_reply_comment, 15);
        layoutIds.put(R.layout.epoxy_item_feed_reply_comment_from_me, 16);
        layoutIds.put(R.layout.epoxy_item_feed_title, 17);
        layoutIds.put(R.layout.epoxy_item_follow_user, 18);
        layoutIds.put(R.layout.epoxy_item_follower_user, 19);
        layoutIds.put(R.layout.epoxy_item_gift_point_history, 20);
        layoutIds.put(R.layout.epoxy_item_my_follow_user, 21);
        layoutIds.put(R.layout.epoxy_placeholder_coin_histories, 22);
        layoutIds.put(R.layout.epoxy_placeholder_feeds, 23);
        layoutIds.put(R.layout.expandable_text_layout, 24);
        layoutIds.put(R.layout.fragment_profile, 25);
        layoutIds.put(R.layout.item_user_group, 26);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.epoxy_item_badge gives 8, while an id from another module gives 0
        // and falls through to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout file and configuration the view was inflated from; a view
            // without one cannot be matched and is rejected.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag for its own layout and otherwise throws
            // IllegalArgumentException naming the layout and the tag it received. A view passed
            // with the wrong layoutId therefore fails at once instead of getting a mismatched
            // binding.
            switch(localizedLayoutId) {
                case  1: {
                    // Local number 1: a root tagged "layout/activity_badges_0" gets an
                    // OrderingBinding.
                    if ("layout/activity_badges_0".equals(tag)) {
                        return new OrderingBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_badges is invalid. Received: " + tag);
                }
                case  2: {
                    // Tags follow the pattern "layout/<name>_0"; here activity_coin_histories gets
                    // a CoinHistoriesBindingImpl.
                    if ("layout/activity_coin_histories_0".equals(tag)) {
                        return new CoinHistoriesBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_coin_histories is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_follow_users_0".equals(tag)) {
                        return new FollowUsersBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow_users is invalid. Received: " + tag);
                }
                // activity_follower_users is a separate entry from activity_follow_users and gets
                // FollowerUsersBinding2, not the FollowUsersBindingImpl of case 3.
                case  4: {
                    if ("layout/activity_follower_users_0".equals(tag)) {
                        return new FollowerUsersBinding2(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_follower_users is invalid. Received: " + tag);
                }
                case  5: {
                    // dialog_bulk_notification_settings binds to AccessSettingsBinding, while
                    // dialog_notification_settings in the next case gets
                    // NotificationSettingsBindingImpl.
                    if ("layout/dialog_bulk_notification_settings_0".equals(tag)) {
                        return new AccessSettingsBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bulk_notification_settings is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_notification_settings_0".equals(tag)) {
                        return new NotificationSettingsBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notification_settings is invalid. Received: " + tag);
                }
                case  7: {
                    // dialog_profile_menu gets a ProfileMenuDataBinding.
                    if ("layout/dialog_profile_menu_0".equals(tag)) {
                        return new ProfileMenuDataBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
                }
                case  8: {
                    // The epoxy_item_ layouts start here, and each still needs its exact "_0" tag.
                    if ("layout/epoxy_item_badge_0".equals(tag)) {
                        return new BadgeBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_badge is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/epoxy_item_coin_history_0".equals(tag)) {
                        // epoxy_item_coin_history binds to FollowUserItemBinding2; the class used
                        // is fixed by this case, not by the layout name.
                        return new FollowUserItemBinding2(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_coin_history is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/epoxy_item_create_group_button_0".equals(tag)) {
                        return new ActionButtonBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_create_group_button is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/epoxy_item_feed_comment_0".equals(tag)) {
                        return new TextBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_comment is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/epoxy_item_feed_movie_0".equals(tag)) {
                        return new MovieItemBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_movie is invalid. Received: " + tag);
                }
                case  13: {
                    // The enabled and disabled reply buttons are two layouts with two bindings:
                    // ClickableLabelBinding here and TagOnlyBinding in case 14.
                    if ("layout/epoxy_item_feed_reply_button_0".equals(tag)) {
                        return new ClickableLabelBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_reply_button is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/epoxy_item_feed_reply_button_disabled_0".equals(tag)) {
                        return new TagOnlyBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_reply_button_disabled is invalid. Received: " + tag);
                }
                case  15: {
                    // Reply comments are split the same way: TitleSubtitleBinding for
                    // epoxy_item_feed_reply_comment and LabelTextBinding for the from_me variant
                    // in case 16.
                    if ("layout/epoxy_item_feed_reply_comment_0".equals(tag)) {
                        return new TitleSubtitleBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_reply_comment is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/epoxy_item_feed_reply_comment_from_me_0".equals(tag)) {
                        return new LabelTextBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_reply_comment_from_me is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/epoxy_item_feed_title_0".equals(tag)) {
                        // epoxy_item_feed_title gets a UserCardBinding.
                        return new UserCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_feed_title is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/epoxy_item_follow_user_0".equals(tag)) {
                        // The follow_user, follower_user and my_follow_user layouts in cases 18,
                        // 19 and 21 each have their own binding class.
                        return new UserFollowBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_follow_user is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/epoxy_item_follower_user_0".equals(tag)) {
                        return new GiftCardBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_follower_user is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/epoxy_item_gift_point_history_0".equals(tag)) {
                        // epoxy_item_gift_point_history gets a ThanksItemBinding.
                        return new ThanksItemBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_gift_point_history is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/epoxy_item_my_follow_user_0".equals(tag)) {
                        return new FollowUserItemBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_my_follow_user is invalid. Received: " + tag);
                }
                case  22: {
                    // The coin-history and feed placeholders in cases 22 and 23 bind to
                    // LoadStateFooterBinding and LoadStateItemBinding.
                    if ("layout/epoxy_placeholder_coin_histories_0".equals(tag)) {
                        return new LoadStateFooterBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_placeholder_coin_histories is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/epoxy_placeholder_feeds_0".equals(tag)) {
                        return new LoadStateItemBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_placeholder_feeds is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/expandable_text_layout_0".equals(tag)) {
                        // expandable_text_layout gets a ReadMoreBinding.
                        return new ReadMoreBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for expandable_text_layout is invalid. Received: " + tag);
                }
                // fragment_profile is the only layout with two accepted tags.
                // "layout/fragment_profile_0" yields ProfileBinding and the landscape
                // "layout-land/fragment_profile_0" yields ProfileViewBindingImpl, so the class
                // depends on which resource variant was inflated.
                case  25: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileBinding(view, bindingComponent);
                    }
                    if ("layout-land/fragment_profile_0".equals(tag)) {
                        return new ProfileViewBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  26: {
                    // item_user_group gets a GroupSummaryBinding.
                    if ("layout/item_user_group_0".equals(tag)) {
                        return new GroupSummaryBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_user_group is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids not in layoutIds, since every number from 1 to 26 has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // For a known layout this overload only checks the first view's tag and returns null;
            // it never builds a binding.
            return null;
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse lookup from a tag string to a layout id; an unknown tag gives 0.
        Integer tmpVal = (Integer) DataBindingLayouts.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks up the name of a BR id in DataBindingVariables.variableNames; the cast expects the
        // stored value to be a String.
        String tmpVal = (String) DataBindingVariables.variableNames.get(localId);
        return tmpVal;
    }
}
