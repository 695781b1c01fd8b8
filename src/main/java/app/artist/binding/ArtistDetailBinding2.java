/*
 * Binds an artist detail layout: a text view shows the view model's artist name, the title shows a
 * song count formatted from the view model's pageInfo LiveData, and the list gets a divider.
 * Setters and the LiveData observer record changes as bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. onClick pops the back stack of the bound item's parent fragment
 * manager. The constructor ends with invalidateAll, so the first pass sets every view and attaches
 * the one-time listener and divider.
 */
package app.artist.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.listener.BackNavigationListener;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;

public final class ArtistDetailBinding2 extends ArtistListItemBinding implements BackNavigationListener {

    /**
     * Puts the toolbar in slot 5 of the array that mapBindings fills; the other slots are found by
     * their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // dirty flags: 0x1 viewModel.pageInfo, 0x2 item, 0x4 viewModel, 0x8 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
    // The two bound variables.
    public app.artist2.ArtistSongsFragment mItem;
    public jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel mViewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Built once in the constructor and attached to imageView only during a full-invalidation
     * pass.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.datepicker.m0_2 mCallback13;

    /**
     * Collects the layout's six views into one array via mapBindings, with index 0 as the root
     * layout and 5 as the toolbar, and passes it to the private constructor.
     */
    public ArtistDetailBinding2(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ArtistDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 4 become the superclass's imageView, titleView and listView; slot 2 is
        // kept here as mboundView2, which shows the artist name.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            );
        com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[5];
        // The tags are cleared once mapBindings has used them to locate the views.
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.google.android.material.datepicker.m0_2(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone passes every mask check in
                // executeBindings (0x8 & 0xd, 0x8 & 0xc and 0x8 & 0x8 are all nonzero).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 for item, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 26 and 85 return false, meaning the variable does not belong to this
        // layout.
        if (26 == variableId) {
            setItem((app.artist2.ArtistSongsFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel3((jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable app.artist2.ArtistSongsFragment Item) {
        // Bit 0x2 falls in none of the masks that executeBindings checks; the stored item is read
        // only when onClick runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setViewModel3(@Nullable jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel ViewModel) {
        // Bit 0x4 lies inside both 0xc and 0xd, so a new view model refreshes both the artist name
        // and the song-count title.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the pageInfo LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeViewModelPageInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageInfo, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which is in mask 0xd but not 0xc, so the title is
        // rebuilt and the artist name is not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during this pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArtistName = null;
        jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel viewModel = mViewModel;
        jp.co.oblato.fenleno.data.entity.response.Artist dirtyFlagsViewModelArtist = null;
        java.lang.String viewModelPageInfoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageInfo = null;
        java.lang.String viewModelPageInfoGetValue1 = null;
        java.lang.String stringViewsTitleViewResourcesGe = null;

        // 0xd covers pageInfo, viewModel and invalidateAll; a change to item alone (0x2) skips all
        // value reads.
        if ((dirtyFlags & 0xdL) != 0) {

                // The name depends only on the view model object. For example, a snapshot of 0x1
                // skips this block, which leaves viewModelArtistName null, and the matching
                // setText below is skipped as well.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.artist
                            dirtyFlagsViewModelArtist = viewModel.getArtist();
                        }
                        if (dirtyFlagsViewModelArtist != null) {
                            // read viewModel.artist.name
                            viewModelArtistName = dirtyFlagsViewModelArtist.getName();
                        }
                }
                if (viewModel != null) {
                    // read viewModel.pageInfo
                    viewModelPageInfo = viewModel.pageInfo;
                }

                // Runs on every 0xd pass, so the observer in slot 0 follows the current view
                // model's pageInfo; with no view model it is given null.
                updateLiveDataRegistration(0, viewModelPageInfo);


                if (viewModelPageInfo != null) {
                    // read viewModel.pageInfo.getValue()
                    viewModelPageInfoGetValue = viewModelPageInfo.getValue();
                }


                // read @{@string/songs_count(viewModel.pageInfo.getValue())}
                viewModelPageInfoGetValue1 = viewModelPageInfoGetValue;
                // read @{@string/songs_count(viewModel.pageInfo.getValue())}
                stringViewsTitleViewResourcesGe = titleView.getResources().getString(R.string.songs_count, viewModelPageInfoGetValue1);
        }
        // Runs only on full invalidation, so the click listener and list divider are set once per
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView.setOnClickListener(mCallback13);
            ViewExtensions.addDivider(listView, AppCompatResources.getDrawable(listView.getContext(), R.drawable.divider));
        }
        // Uses the same 0xc mask as the read above, so a pageInfo-only pass never writes the null
        // local over the name.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelArtistName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringViewsTitleViewResourcesGe);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        app.artist2.ArtistSongsFragment user = mItem;
        boolean viewModelJavaLangObjectNull = false;



        // The item is read once into a local; if no item is bound, the click does nothing.
        viewModelJavaLangObjectNull = (user) != (null);
        if (viewModelJavaLangObjectNull) {


            // Pops the top back stack entry of the fragment manager that holds the item fragment.
            user.getParentFragmentManager().popBackStack();
        }
    }
}
