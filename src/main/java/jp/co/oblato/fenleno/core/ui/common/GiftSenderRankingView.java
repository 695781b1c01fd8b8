/*
 * Shows up to three ranked users as small profile icons in the rankingFrame1 to rankingFrame3
 * slots of an inflated gift_sender_ranking layout. setRanking sorts the given list with
 * SortComparator(3). For each of the first three positions it then either loads that user's small
 * photo into the slot's icon or hides the slot.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import sorting.SortComparator;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.RankingUser;

import kotlin.collections.CollectionsKt;

import app.ui.binding2.ViewExtensions;

import app.binding.user.RankingBindingBase;

@StabilityInferred(parameters = 0)
public final class GiftSenderRankingView extends LinearLayout {
    /**
     * Runs as a field initializer after the LinearLayout constructor returns, so getContext is
     * already available. Attaching to this makes the layout's views children of this view.
     */
    public final RankingBindingBase binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.gift_sender_ranking, this, true);

    public GiftSenderRankingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setRanking(List<RankingUser> ranking) {
        RankingUser user = null;
        List sortedList;
        if (ranking != null) {
            // sortedWith returns a new sorted list and leaves the caller's list unchanged.
            sortedList = CollectionsKt.sortedWith(ranking, new SortComparator(3));
        } else {
            sortedList = null;
        }
        // getOrNull gives null past the end, so a list of two users shows frames 1 and 2 and hides
        // frame 3. A null or empty list hides all three slots, and a null element hides its slot
        // too.
        RankingUser firstUser = sortedList != null ? (RankingUser) CollectionsKt.getOrNull(sortedList, 0) : null;
        if (firstUser == null) {
            binding.rankingFrame1.setVisibility(View.GONE);
        } else {
            binding.rankingFrame1.setVisibility(View.VISIBLE);
            CircleImageView rankingUserIcon1 = binding.rankingIcon1;
            ViewExtensions.loadImage(rankingUserIcon1, ((RankingUser) sortedList.get(0)).getUser().getSmallPhotoUrl());
        }
        if ((sortedList != null ? (RankingUser) CollectionsKt.getOrNull(sortedList, 1) : null) == null) {
            binding.rankingFrame2.setVisibility(View.GONE);
        } else {
            binding.rankingFrame2.setVisibility(View.VISIBLE);
            CircleImageView rankingUserIcon2 = binding.rankingIcon2;
            ViewExtensions.loadImage(rankingUserIcon2, ((RankingUser) sortedList.get(1)).getUser().getSmallPhotoUrl());
        }
        if ((sortedList != null ? (RankingUser) CollectionsKt.getOrNull(sortedList, 2) : user) == null) {
            binding.rankingFrame3.setVisibility(View.GONE);
        } else {
            binding.rankingFrame3.setVisibility(View.VISIBLE);
            CircleImageView rankingUserIcon3 = binding.rankingIcon3;
            ViewExtensions.loadImage(rankingUserIcon3, ((RankingUser) sortedList.get(2)).getUser().getSmallPhotoUrl());
        }
    }
}
