/*
 * Connects this module's data-binding layouts to their generated binding classes. A static table
 * turns a layout resource id into a small local constant. getDataBinder checks the root view's tag
 * against that constant and builds the matching binding. collectDependencies lists the other
 * mappers used for layouts outside this module. getLayoutId and convertBrIdToString only look
 * values up in shared tables.
 */
package jp.co.oblato.fenleno.elreria;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.welrivik.binding.WelriVikBindingImpl;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.pelnovia.DataBindingKeys;
import app.pelnovia.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSINGSHARE = 1;
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means "not a layout of this module";
     * the local constants start at 1 for that reason.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_sing_share, LAYOUT_ACTIVITYSINGSHARE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.lyrics.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.sing.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown layout id maps to 0, skips the switch and falls through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case (LAYOUT_ACTIVITYSINGSHARE): {
                    // Only the exact "_0" tag is accepted; any other tag on a known layout throws
                    // rather than returning null.
                    if ("layout/activity_sing_share_0".equals(tag)) {
                        return new WelriVikBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_sing_share is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // An unknown tag, like a null one, yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The array form never builds a binding: for a known layout it only requires the first
        // view to have a tag, then returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = DataBindingKeys.keys.get(localId);
        return tmpVal;
    }
}
