/*
 * Data binding mapper that turns the fragment_main layout into a MainTabsBindingImpl. layoutIds
 * gives fragment_main binding index 1. getDataBinder checks the root view's tag, accepts the
 * portrait and landscape variants, and rejects any other tag. Layout tags and BR ids are
 * translated through shared lookup tables, and two further mappers are listed as dependencies.
 */
package jp.co.oblato.fenleno.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.DataBindingVariables;
import app.binding2.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.main.binding.MainTabsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        // This is the only entry, and an absent layout reads back as 0, which both getDataBinder
        // methods treat as not handled.
        sparseIntArray.put(R.layout.fragment_main, 1);
    }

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
        if (bindingIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A mapped layout whose root has no tag cannot be matched to a variant, so this case is an
        // error rather than null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Any index other than 1 has no binding here.
        if (bindingIndex != 1) {
            return null;
        }
        // The root tag records which resource variant was inflated; both hold the same views.
        if ("layout-land/fragment_main_0".equals(tag) || "layout/fragment_main_0".equals(tag)) {
            return new MainTabsBindingImpl(view, dataBindingComponent);
        }
        // Any other tag is rejected, and the received tag is included in the message.
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: ".concat(String.valueOf(tag)));
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag and a tag missing from LayoutIdMap.sKeys both give 0.
        if (tag == null || (num = LayoutIdMap.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This multi-root form only validates the first view's tag and never binds fragment_main,
        // so it returns null after the check.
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
        // Looks up the variable name for a BR id in DataBindingVariables.sVariableNames.
        return (String) DataBindingVariables.sVariableNames.get(brId);
    }
}
