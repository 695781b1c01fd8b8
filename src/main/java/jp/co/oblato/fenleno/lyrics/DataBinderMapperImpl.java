/*
 * Data binding mapper that never returns a binding of its own. It only checks view tags against
 * layoutIds, translates layout tags and BR ids through shared lookup tables, and names two other
 * mappers as dependencies.
 */
package jp.co.oblato.fenleno.lyrics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.lyrics.BindingNames;
import app.lyrics.ObjectCache;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * No entries are added here, and SparseIntArray.get returns 0 for any absent key, which both
     * getDataBinder methods treat as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {

        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {

        SparseIntArray sparseIntArray = layoutIds;
        int bindingIndex = sparseIntArray.get(layoutId);
        // An unmapped layout or a tagged view yields null; only a mapped layout on an untagged
        // view throws.
        if (bindingIndex <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // Both a null tag and a tag missing from ObjectCache.cache give 0, so 0 means unknown
        // layout.
        if (tag == null || (num = (Integer) ObjectCache.cache.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first root view's tag is checked, and a null or empty array skips the check;
        // this method never returns a binding.
        if (views != null) {

            if (views.length != 0) {
                SparseIntArray sparseIntArray = layoutIds;
                int bindingIndex = sparseIntArray.get(layoutId);
                if (bindingIndex > 0) {
                    if (views[0].getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                }
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int brId) {
        // Looks up the variable name for a BR id in BindingNames.bindingNames.
        return (String) BindingNames.bindingNames.get(brId);
    }
}
