/*
 * Locates the search layout's views by id and hands them to the base class; no data is bound. Its
 * only dirty flag marks a pending full invalidation, which executeBindings clears without touching
 * any view. hasPendingBindings is therefore true from construction, or from a later invalidateAll,
 * until the next binding pass.
 */
package app.artist.binding;

import android.view.View;

import androidx.annotation.Nullable;

import jp.co.oblato.fenleno.R;

public final class SearchArtistBindingImpl extends SearchArtistBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 5 of the six-slot bindings array; slot 0 is the root layout,
        // found by tag.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivRemoveSearchText, 2);
        sViewsWithIds.put(R.id.rclArtistSelected, 3);
        sViewsWithIds.put(R.id.rclArtist, 4);
        sViewsWithIds.put(R.id.btSave, 5);
    }

    public SearchArtistBindingImpl(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SearchArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor: 5 is the save button, 1 the search
        // field, 2 the clear image, 4 the artist list and 3 the selected list.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it just marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x1: invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
