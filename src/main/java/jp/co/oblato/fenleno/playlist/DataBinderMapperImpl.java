/*
 * Data-binding mapper for a module whose layout table is empty. Neither getDataBinder overload
 * ever returns a binding, so binding rests on the mappers returned by collectDependencies.
 * getLayoutId and convertBrIdToString look tags and ids up in the shared LookupCache.cache and
 * BindingNames.keyNames tables.
 */
package jp.co.oblato.fenleno.playlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.BindingNames;
import app.di.LookupCache;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so with no entries every layoutId maps to 0
     * and the tag checks below never run.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return result;
    }

    // This module has no layouts of its own, so no binding is ever created here.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new java.lang.RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the value for no layout, as does a tag absent from the cache.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LookupCache.cache.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BindingNames.keyNames.get(localId);
        return tmpVal;
    }
}
