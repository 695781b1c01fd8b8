/*
 * Returns null or 0 for every binding and layout lookup it is asked. Layouts are therefore found
 * through the two mappers that collectDependencies lists. Only BR ids are resolved here, through a
 * shared key table.
 */
package jp.co.oblato.fenleno.event;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.di2.DataBinderMapper2;

/** Mapper of the event module, whose screens bind no layout: lookups fall through to its dependencies. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The name comes from DataBinderMapper2's shared keys, not from a table of this module.
        return DataBinderMapper2.keys.get(localId);
    }
}
