/*
 * Turns an inflated layout's root view into its generated binding object for the data binding
 * framework. A layout resource ID is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 16. The single-view getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding class. getLayoutId and
 * convertBrIdToString answer the reverse name lookups from the LayoutNames and BindingVariables
 * tables. collectDependencies names two further mappers for anything outside this table.
 */
package jp.co.oblato.fenleno.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.epoxy.models.BindingVariables;
import app.epoxy.models.LayoutNames;

import app.binding.user.ActionDialogBindingImpl;
import app.binding.user.ArtistCardBindingImpl;
import app.binding.user.ArtistListBindingImpl;
import app.binding.user.FollowCardBindingImpl;
import app.binding.user.FollowMessageInputBindingImpl;
import app.binding.user.LoadStateBinding;
import app.binding.user.LoadStateButtonBinding;
import app.binding.user.LoadStateFooterBinding;
import app.binding.user.LoadStateFooterVariantBinding;
import app.binding.user.LoadStateTextBinding;
import app.binding.user.RankingBinding;
import app.binding.user.RankingUserItemBinding;
import app.binding.user.SongItemBinding;
import app.binding.user.SpannableTextBinding;
import app.binding.user.UserInfoDialogBinding2;
import app.binding.user.UserListFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout IDs and values are the case numbers used in the switch of getDataBinder,
     * so the two must stay in step. A layout added here without a matching case falls through and
     * returns null. The capacity of 16 matches the number of entries below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_swipe_refresh_list, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_follow_message, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_sender_ranking, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_info, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_comment_loading, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_footer_paging_list, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_live_event, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_ranking_user, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_song, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_placeholder, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_placeholder_comments, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_placeholder_products, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_sender_ranking, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_image, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_favorite_artist, 16);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 holds the two mappers added below. These are the mappers of the androidx data
        // binding base adapters library and of Epoxy's data binding module, handed to the
        // framework so it can consult them alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key it does not hold, so any layout not listed above
        // gives 0. It then skips the tag checks and ends at the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag on the root view names which variant of the layout was inflated. A view
            // without one cannot be matched, so the method stops with an exception rather than
            // guessing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.epoxy_item_song maps to 10. The tag must then equal
            // "layout/epoxy_item_song_0", and a SongItemBinding wraps the view. Any other tag
            // value throws IllegalArgumentException carrying the received tag. Every case builds
            // its binding from the same (view, mComponent) pair.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/common_swipe_refresh_list_0".equals(tag)) {
                        return new ArtistListBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for common_swipe_refresh_list is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_follow_message_0".equals(tag)) {
                        return new FollowMessageInputBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_follow_message is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_gift_sender_ranking_0".equals(tag)) {
                        // The binding class names do not echo the layout names, so this table of
                        // pairings is what ties each layout to its class. Keep both sides in step
                        // when renaming either one.
                        return new UserListFragmentBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_sender_ranking is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_review_0".equals(tag)) {
                        return new ActionDialogBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_user_info_0".equals(tag)) {
                        return new UserInfoDialogBinding2(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/epoxy_item_comment_loading_0".equals(tag)) {
                        return new LoadStateTextBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_comment_loading is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/epoxy_item_footer_paging_list_0".equals(tag)) {
                        return new LoadStateButtonBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_footer_paging_list is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/epoxy_item_live_event_0".equals(tag)) {
                        return new SpannableTextBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_live_event is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/epoxy_item_ranking_user_0".equals(tag)) {
                        return new RankingUserItemBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_ranking_user is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/epoxy_item_song_0".equals(tag)) {
                        return new SongItemBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_song is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/epoxy_placeholder_0".equals(tag)) {
                        return new LoadStateFooterBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_placeholder is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/epoxy_placeholder_comments_0".equals(tag)) {
                        return new LoadStateFooterVariantBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_placeholder_comments is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/epoxy_placeholder_products_0".equals(tag)) {
                        return new LoadStateBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_placeholder_products is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/gift_sender_ranking_0".equals(tag)) {
                        // GiftSenderRankingView inflates gift_sender_ranking through
                        // DataBindingUtil, and the object built here is what that view then holds
                        // in its binding field.
                        return new RankingBinding(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for gift_sender_ranking is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_circle_image_0".equals(tag)) {
                        return new ArtistCardBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_circle_image is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_profile_favorite_artist_0".equals(tag)) {
                        return new FollowCardBindingImpl(view, mComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_profile_favorite_artist is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unlisted layouts, because every listed case either returns a binding or
        // throws. Null therefore means this mapper does not handle the layout.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the framework's value for no layout.
        if (tag == null) {
            return 0;
        }
        // LayoutNames.layoutNames is read as a map from tag to boxed layout ID. The cast fails if
        // it holds anything else under that key.
        Integer tmpVal = (Integer) LayoutNames.layoutNames.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mComponent,
            View[] views, int layoutId) {
        // Serves layouts inflated as several root views, such as merge roots. With no views there
        // is nothing to bind.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a listed layout this only checks that the first view is tagged. No case builds a
        // multi-view binding, so a tagged set of views still ends at null and an untagged one
        // throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Maps a BR variable ID to its name through BindingVariables.variableNames. The cast
        // requires the stored value to be a String.
        return (String) BindingVariables.variableNames.get(localId);
    }
}
