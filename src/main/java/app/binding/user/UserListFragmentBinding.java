/*
 * Abstract binding for a list layout, exposing the frame, spacer and Epoxy recycler views. inflate
 * loads dialog_gift_sender_ranking through DataBindingUtil.
 */
package app.binding.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class UserListFragmentBinding extends ViewDataBinding {
    public static final int defaultTag = 0;
    public final View frameView;
    public final View spaceView;
    public final EpoxyRecyclerView userList;

    public UserListFragmentBinding(Object obj, View view, View view2, View view3, EpoxyRecyclerView epoxyRecyclerView) {
        // Zero local fields: this layout observes no data.
        super(obj, view, 0);
        this.frameView = view2;
        this.spaceView = view3;
        this.userList = epoxyRecyclerView;
    }

    /**
     * Returns the generated binding for that layout, attached to root only when attachToRoot is
     * true.
     */
    public static UserListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.co.oblato.fenleno.R.layout.dialog_gift_sender_ranking, root, attachToRoot);
    }
}
