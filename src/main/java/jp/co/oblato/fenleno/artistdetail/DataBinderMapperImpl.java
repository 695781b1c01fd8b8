/*
 * Resolves data-binding classes for four layouts of the artist detail module. Each layout resource
 * maps to a small internal number, and getDataBinder builds that layout's binding only if the root
 * view's tag equals the expected "layout/<name>_0" string. Layout ids missing from the table give
 * null. collectDependencies lists the mappers of the libraries and modules this one depends on.
 * Looking up a tag's layout and a binding id's name is delegated to the shared LayoutResourceMap
 * and ViewDataBindingKeys tables.
 */
package jp.co.oblato.fenleno.artistdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.artist2.ViewDataBindingKeys;
import app.artist2.LayoutResourceMap;

import app.artist.binding.ArtistDetailBindingImpl;
import app.artist.binding.ArtistDetailBinding2;
import app.artist.binding.SearchArtistBindingImpl;
import app.artist.binding.FollowUserBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.fragment_artist_detail, 1);
        layoutIdMap.put(R.layout.fragment_artist_songs, 2);
        layoutIdMap.put(R.layout.fragment_artist_update, 3);
        layoutIdMap.put(R.layout.item_artist_update_selected, 4);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.search.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            // A missing tag and a wrong tag fail with different exceptions: RuntimeException here,
            // IllegalArgumentException in the branches below.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (id == 1) {
                // For example, a root from fragment_artist_detail tagged
                // layout/fragment_artist_detail_0 yields an ArtistDetailBindingImpl. The same
                // layout with any other tag throws IllegalArgumentException.
                if ("layout/fragment_artist_detail_0".equals(tag)) {
                    return new ArtistDetailBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
            }
            else if (id == 2) {
                if ("layout/fragment_artist_songs_0".equals(tag)) {
                    return new ArtistDetailBinding2(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_artist_songs is invalid. Received: " + tag);
            }
            else if (id == 3) {
                if ("layout/fragment_artist_update_0".equals(tag)) {
                    return new SearchArtistBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for fragment_artist_update is invalid. Received: " + tag);
            }
            else if (id == 4) {
                if ("layout/item_artist_update_selected_0".equals(tag)) {
                    return new FollowUserBindingImpl(view, bindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_artist_update_selected is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids that are not in layoutIdMap.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        int tmpVal = 0;
        // A null tag maps to 0, the same value returned for a tag that LayoutResourceMap does not
        // contain.
        if (tag == null) {
            return 0;
        }
        Integer tmp = (Integer) LayoutResourceMap.layoutResources.get(tag);
        return tmp != null ? tmp : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root variant only checks the tag of the first view and builds no binding for
        // any of the four layouts, so every call that does not throw returns null.
        if (views != null && views.length != 0) {
            int id = layoutIdMap.get(layoutId);
            if (id > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Returns the name registered for a binding variable id, or null when ViewDataBindingKeys
        // has no entry for it.
        return (String) ViewDataBindingKeys.bindingKeys.get(id);
    }
}
