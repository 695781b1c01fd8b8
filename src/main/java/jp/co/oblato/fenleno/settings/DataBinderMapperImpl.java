/*
 * Maps this module's data-binding layouts to their binding classes for the data-binding framework.
 * It knows a single layout, activity_statistics, and answers every other lookup with null or 0,
 * while collectDependencies names the base-adapters and core mappers so their layouts are found
 * too.
 */
package jp.co.oblato.fenleno.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.BindingVariables;
import app.settings.LayoutIds;

import mf.ActivityStatisticsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to an internal type number; SparseIntArray.get yields 0 for ids never
     * added, so any value above 0 means the layout belongs to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        DataBinderMapperImpl.layoutIds.put(R.layout.activity_statistics, 1);
    }

    @Override  // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return dependencies;
    }

    @Override  // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int brId) {
        return BindingVariables.variables.get(brId);
    }

    @Override  // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutType = DataBinderMapperImpl.layoutIds.get(layoutId);
        if(layoutType > 0) {
            // Data binding expects a tag on the root view of a layout it processed; a missing tag
            // throws, and a tag other than the expected one throws IllegalArgumentException naming
            // the tag received.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if(layoutType != 1) {
                return null;
            }
            if("layout/activity_statistics_0".equals(tag)) {
                return new ActivityStatisticsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(("The tag for activity_statistics is invalid. Received: " + tag));
        }
        return null;
    }

    @Override  // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-view layouts are mapped here, so this only checks the first view's tag for a
        // known layout and returns null in every case.
        if(views != null && views.length != 0 && DataBinderMapperImpl.layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override  // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String s) {
        if(s == null) {
            return 0;
        }
        // Both a null name and an unknown name give 0.
        Integer layoutId = LayoutIds.layouts.get(s);
        return layoutId == null ? 0 : ((int)layoutId);
    }
}
