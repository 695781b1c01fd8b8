/*
 * Binds the events screen layout. The constructor maps the root, the close image and the event
 * list, wires one click listener and schedules a full bind. executeBindings acts only on the
 * full-bind flag: it applies window insets to the root's padding and attaches the close listener.
 * Setting the FragmentHolder marks a dirty bit but changes no view, so the holder is read only in
 * onClick, when the close image is clicked.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.FragmentKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.datepicker.m0_2;

import callback.BindingListener;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.broadcaster.events.FragmentHolder;

/**
 * Binding for the broadcaster events list. Variable 40 is the FragmentHolder; the close image pops the back stack.
 */
public final class BroadcasterEventsBinding extends BroadcasterEventsBaseBinding implements BindingListener {

    public static final SparseIntArray sIdsMap = new SparseIntArray();

    static {
        // Only the event list is found by view id, into slot 2 of the three-slot bindings array;
        // slots 0 and 1 are tagged views.
        sIdsMap.put(R.id.event_list, 2);
    }

    public final LinearLayout mRoot;

    public final ImageView mCloseImage;

    public final m0_2 mBackListener;

    /**
     * Bit 0x1 marks a new FragmentHolder and bit 0x2 a full rebind; invalidateAll in the
     * constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public BroadcasterEventsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsMap));
    }

    private BroadcasterEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCloseImage = (ImageView) bindings[1];
        this.mCloseImage.setTag(null);
        setRootTag(root);
        // listeners
        mBackListener = new m0_2(this, 1, 7);
        // Sets only the full-bind bit, so the first executeBindings attaches the listener and
        // applies the insets.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setEvents((FragmentHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEvents(FragmentHolder Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensions.applySystemWindowInsetToPadding(this.mRoot);
            this.mCloseImage.setOnClickListener(mBackListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        final FragmentHolder events = this.mEvents;
        // events != null
        boolean events_JavaLangObjectNull = false;



        // With no FragmentHolder set, the click does nothing; the callback id is ignored because
        // this binding creates only one listener.
        events_JavaLangObjectNull = (events) != (null);
        if (events_JavaLangObjectNull) {



            FragmentKt.findNavController(events.fragment).popBackStack();
        }
    }

}
