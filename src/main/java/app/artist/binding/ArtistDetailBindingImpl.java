/*
 * Binds an ArtistDetailViewModel to the artist detail views using a bit mask of pending work.
 * setViewModel and invalidateAll set bits and request a rebind. onFieldChange sets bits when the
 * observed StateFlow (local field 0) or LiveData (local field 1) changes. executeBindings takes
 * and clears the mask under the lock, recomputes only the values whose bits are set, and pushes
 * them to the views. Bit 1 stands for the flow, 2 for the page info, 4 for a new view model and 8
 * for a full invalidation.
 */
package app.artist.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel;
import jp.co.oblato.fenleno.data.entity.response.Artist;

import app.artist2.ArtistDetailExceptionHandler;
import app.artist2.ToggleFavoriteArtistKt;
import app.coroutine.CoroutineLauncher;
import app.listener.BackNavigationListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.binding2.ViewExtensions;

public final class ArtistDetailBindingImpl extends ArtistDetailBinding implements BackNavigationListener {
    public final ImageView favoriteButton;
    public final m0_2 favoriteClickListener;
    public long dirtyFlags;
    /**
     * Holds the views with no binding expressions, which mapBindings places into fixed slots of
     * the bindings array: the app bar at 6 and the toolbar at 7. Tagged views fill slots 0 to 5.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

    static {
        ArtistDetailBindingImpl.VIEW_ID_INDEX.put(R.id.app_bar_layout, 6);
        ArtistDetailBindingImpl.VIEW_ID_INDEX.put(R.id.toolbar, 7);
    }

    @Override  // app.listener.BackNavigationListener
    public final void onClick(int sourceId) {
        // Reads the view model into a local once, so the null check and the call see the same
        // reference. A click before a view model is set does nothing, and sourceId is not
        // consulted.
        ArtistDetailViewModel viewModel = this.viewModel;
        if(viewModel != null) {
            ToggleFavoriteArtistKt.toggleFavoriteArtist(viewModel);
        }
    }

    public ArtistDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns an array of 8 views, indexed as the
        // private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ArtistDetailBindingImpl.VIEW_ID_INDEX));
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the StateFlow and 1 is the LiveData, both registered in
        // executeBindings. fieldId 0 means the whole value changed. Returning true asks the
        // framework to rebind, while any other id leaves the mask untouched.
        switch(localFieldId) {
            case 0: {
                StateFlow stateFlow = (StateFlow)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                    }

                    return true;
                }

                return false;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2;
                    }

                    return true;
                }

                return false;
            }
            default: {
                return false;
            }
        }
    }

    private ArtistDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The slots are: 0 coordinator, 1 collapsing toolbar, 2 avatar, 3 title, 4 favorite
        // button, 5 song list, 7 toolbar.
        super(component, root, (CollapsingToolbarLayout)bindings[1], (CoordinatorLayout)bindings[0], (CircleImageView)bindings[2], (TextView)bindings[3], (EpoxyRecyclerView)bindings[5], (MaterialToolbar)bindings[7]);
        this.favoriteClickListener = new m0_2(this, 1, 1);
        // All bits are set here, but invalidateAll at the end of the constructor overwrites the
        // mask with 8.
        this.dirtyFlags = -1;
        AppBarLayout appBarLayout = (AppBarLayout)bindings[6];
        // Clears the binding tags that mapBindings used to locate each view.
        this.toolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.favoriteButton = (ImageView)bindings[4];
        this.favoriteButton.setTag(null);
        this.titleText.setTag(null);
        this.songList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // app.artist.binding.ArtistDetailBinding
    public final void setViewModel(ArtistDetailViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 makes the next pass redo every section that depends on the view model: the
            // favorite state, the artist data and the page info.
            this.dirtyFlags |= 4;
        }

        // Uses the same variable id that setVariable accepts.
        this.notifyPropertyChanged(0x55);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        String artistName;
        Drawable favoriteIcon;
        String pageInfo;
        String favoriteContentDescription;
        String imageUrl;
        LiveData pageInfoLiveData;
        // The mask is copied and zeroed under the same lock the setters use. A change that arrives
        // during binding then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean loading = null;
        ArtistDetailViewModel viewModel = this.viewModel;
        // 15 covers all four dirty bits. When none is set, every value stays null, and each apply
        // block below is skipped because its mask is a subset of 15.
        if((flags & 15) == 0) {
            favoriteContentDescription = null;
            favoriteIcon = null;
            imageUrl = null;
            artistName = null;
            pageInfo = null;
        }
        else {
            // 13 is 1|4|8: the flow emitted, the view model was replaced, or everything was
            // invalidated. For example, flags=1 reaches only this block, because 1&12 and 1&14 are
            // both 0.
            if((flags & 13) != 0) {
                MutableStateFlow<Boolean> loadingFlow;
                if(viewModel != null) {
                    loadingFlow = viewModel.loadingFlow;
                }
                else {
                    loadingFlow = null;
                }

                // Points local field 0 at the current view model's flow, or clears it when that
                // flow is null, so later emissions reach case 0 of onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow);
                if(loadingFlow != null) {
                    loading = loadingFlow.getValue();
                }

                // safeUnbox turns a missing value into false. With no view model, the button
                // therefore shows the favorite action text and the unliked star.
                boolean isLoading = ViewDataBinding.safeUnbox(loading);
                // Bits 16 to 128 only record which branch was taken. None of the checks below
                // tests them, since each masks with 15 or less.
                flags = (flags & 13) == 0 ? flags : (isLoading ? flags | 32 | 0x80 : flags | 16 | 0x40);
                // A true flow value picks the unfavorite text and the liked star; false picks the
                // favorite text and the unliked star.
                favoriteContentDescription = this.favoriteButton.getResources().getString(isLoading ? R.string.action_unfavorite : R.string.action_favorite);
                favoriteIcon = AppCompatResources.getDrawable(this.favoriteButton.getContext(), isLoading ? R.drawable.ic_star_liked : R.drawable.ic_star_unlike);
            }
            else {
                favoriteContentDescription = null;
                favoriteIcon = null;
            }

            // 12 is 4|8. The artist is not observed, so a change to it inside the same view model
            // shows only after setViewModel or invalidateAll.
            if((flags & 12) != 0) {
                Artist artistFlow = viewModel != null ? viewModel.getArtist() : null;
                if(artistFlow != null) {
                    imageUrl = artistFlow.getImageUrl();
                    artistName = artistFlow.getName();
                }
                else {
                    imageUrl = null;
                    artistName = null;
                }
            }
            else {
                imageUrl = null;
                artistName = null;
            }

            if((flags & 14) != 0) {
                if(viewModel != null) {
                    pageInfoLiveData = viewModel.pageInfo;
                }
                else {
                    pageInfoLiveData = null;
                }

                // Registers or replaces LiveData local field 1, so later value changes reach case
                // 1 of onFieldChange.
                this.updateLiveDataRegistration(1, pageInfoLiveData);
                if(pageInfoLiveData != null) {
                    pageInfo = (String)pageInfoLiveData.getValue();
                }
                else {
                    pageInfo = null;
                }

                // The text always comes from the song_count resource, with the raw value, or null,
                // as its format argument.
                pageInfo = this.titleText.getResources().getString(R.string.song_count, pageInfo);
            }
            else {
                pageInfo = null;
            }
        }

        if((12 & flags) != 0) {
            this.toolbarLayout.setTitle(artistName);
            ViewExtensions.loadImage(this.avatarImage, imageUrl);
        }

        // Bit 8 is set only by invalidateAll. The click listener and the list divider are
        // therefore applied on a full invalidation, not on every data change.
        if((8 & flags) != 0) {
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            ViewExtensions.addDivider(this.songList, AppCompatResources.getDrawable(this.songList.getContext(), R.drawable.divider));
        }

        if((13 & flags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteIcon);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.favoriteButton.setContentDescription(favoriteContentDescription);
            }
        }

        if((flags & 14) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, pageInfo);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit, including a branch bit, remains set.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every apply block includes bit 8 in its mask, so the next
            // pass rebinds everything.
            this.dirtyFlags = 8;
        }

        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only this one variable id is accepted. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if(0x55 == variableId) {
            this.setViewModel(((ArtistDetailViewModel)value));
            return true;
        }

        return false;
    }
}
