/*
 * Root data-binding mapper for the app module. It creates no bindings itself. Instead it returns
 * the base adapters mapper and one mapper per feature package as its dependencies. Layout tags are
 * resolved to ids through ComponentEntryPoint.layoutIds, and binding ids are resolved to names
 * through DataBinderMapper2.keys. tagRequiredIds is filled once in the static block, and both
 * getDataBinder overloads read it before returning null.
 */
package jp.co.oblato.fenleno;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import di.ComponentEntryPoint;
import app.di2.DataBinderMapper2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a positive value when a view inflated from that layout must carry a tag.
     * SparseIntArray reads any missing key as 0.
     */
    public static final SparseIntArray tagRequiredIds;

    @Override
    public final List collectDependencies() {
        // The capacity of 24 matches the 24 mappers added below. Adding a feature package only
        // needs one more add line.
        ArrayList<DataBinderMapper> dataBinders = new ArrayList<>(24);
        dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.artistdetail.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.auth.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.evrara.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.editprofile.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.event.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.gift.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.group.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.home.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.live.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.lornemex.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.main.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.movie.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.jalvevel.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.elreria.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.notification.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.playlist.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.profile.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.search.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.settings.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.sing.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.songdetail.DataBinderMapperImpl());
        dataBinders.add(new jp.co.oblato.fenleno.subscription.DataBinderMapperImpl());
        return dataBinders;
    }

    static {
        // Created with capacity 0, and no entries are put into it here.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredIds = sparseIntArray;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout absent from the table this yields 0, so the tag check is skipped.
        int tag = tagRequiredIds.get(layoutId);
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returns null whether or not the tag check ran, so this mapper never produces a binding
        // for a single view.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns early, before views[0] is read, which would otherwise fail
        // on an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = tagRequiredIds.get(layoutId);
        // Only the first view's tag is checked, even when several root views are passed.
        if (tag > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The lookup runs only when tag is non-null, because of the short-circuit. A null tag and
        // an unknown tag both give 0.
        if (tag == null || (tmpVal = ComponentEntryPoint.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Whatever keys holds for localId is returned unchanged.
        String tmpVal = DataBinderMapper2.keys.get(localId);
        return tmpVal;
    }
}
