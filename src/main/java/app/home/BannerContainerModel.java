/*
 * Epoxy model that shows a list of banners in a BannerPager built in code rather than from a
 * layout. banners(...) must be called before addTo, and bit 0 of requiredFlags records that call.
 * bind hands the list to the pager only when it differs from the previous model's list, and unbind
 * cancels the pager's auto-scroll job. equals and hashCode include banners so that Epoxy's diff
 * sees list changes.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import agreeterms.ui.AppUtils;

import kotlinx.coroutines.Job;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;
import java.util.List;

public final class BannerContainerModel extends EpoxyModel implements GeneratedModel {
    public List banners;
    /**
     * Bit 0 is set by banners() even when the list passed is null; it tracks the call, not the
     * value.
     */
    public final BitSet requiredFlags = new BitSet(1);

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy compares the model with its state at addTo time and fails if it was changed after
        // being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The required-value check comes after adding, so a model without banners still throws,
        // but only from this call.
        addWithDebugValidation(epoxyController);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setBanners");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BannerContainerModel) || !super.equals(obj)) {
            return false;
        }
        BannerContainerModel bannerContainerModel = (BannerContainerModel) obj;
        List list = this.banners;
        List list2 = bannerContainerModel.banners;
        return list != null ? list.equals(list2) : list2 == null;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        BannerPager bannerPager = (BannerPager) obj;
        // With no BannerContainerModel to compare against, the list is always pushed.
        if (!(previousModel instanceof BannerContainerModel)) {
            bannerPager.setBanners(this.banners);
            return;
        }
        BannerContainerModel bannerContainerModel = (BannerContainerModel) previousModel;
        List list = this.banners;
        List list2 = bannerContainerModel.banners;
        // Equal lists, or both null, skip setBanners. Calling it would build a new adapter, jump
        // back to the start and restart auto-scroll.
        if (list != null) {
            if (list.equals(list2)) {
                return;
            }
        } else if (list2 == null) {
            return;
        }
        bannerPager.setBanners(this.banners);
    }

    @Override
    public final void bind(Object obj) {
        ((BannerPager) obj).setBanners(this.banners);
    }

    @Override
    public final int hashCode() {
        int hashCode = AppUtils.mixHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List list = this.banners;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        BannerPager bannerPager = new BannerPager(parent.getContext());
        bannerPager.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bannerPager;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerContainerViewModel_{banners_List=");
        sb.append(this.banners);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Stops auto-scroll so that a view going back to the pool is not scrolled by a leftover
        // coroutine.
        Job cancellableTask = ((BannerPager) obj).loadJob;
        if (cancellableTask != null) {
            cancellableTask.cancel(null);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // buildView supplies the view, so there is never a layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Epoxy passes the total span count first, so returning it makes the banner row span the
        // full width of a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final BannerContainerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final BannerContainerModel banners(List banners) {
        // onMutation runs before the field is written. Epoxy rejects changes to a model that is
        // already added, so the value cannot change behind the controller.
        this.requiredFlags.set(0);
        onMutation();
        this.banners = banners;
        return this;
    }
}
