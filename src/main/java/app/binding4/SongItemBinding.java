/*
 * Binds a song row: the artwork, title and artist name come from the Song variable, and two
 * buttons act on the dialog held by the ConfirmDialogRef. Setting the song marks bit 0x1, and the
 * next executeBindings reloads the image and both texts. Setting the session marks 0x2, which no
 * view uses, so the session is read only when a button is clicked. A click with id 2 only
 * dismisses the dialog, while id 1 first runs the dialog's getOnCancel callback through
 * calculateOnConfirm and then dismisses it.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import callback.BindingListener;
import kotlin.jvm.functions.Function0;
import app.live.match.RequestDuetDialogFragment;
import match.ConfirmDialogRef;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Song;

/**
 * Binding for a song item.
 *
 * Variables: 40 is the ConfirmDialogRef, 71 the Song.
 */
public final class SongItemBinding extends SongBaseBinding implements BindingListener {

    public final ImageView mArtwork;

    public final TextView mTitleView;

    public final TextView mArtistView;

    public final MaterialButton mPlayButton;

    public final MaterialButton mAddButton;

    public final m0_2 mPlayListener;

    public final m0_2 mAddListener;

    public long mDirtyFlags = -1L;

    public SongItemBinding(View root, DataBindingComponent bindingComponent) {
        // The parent takes no views, so super runs first and the views are mapped afterwards.
        super(bindingComponent, root);
        // No view is found by id here; all six slots are tagged views, and the root at slot 0 is
        // not kept as a field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        this.mArtwork = (ImageView) bindings[1];
        this.mArtwork.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mArtistView = (TextView) bindings[3];
        this.mArtistView.setTag(null);
        this.mPlayButton = (MaterialButton) bindings[4];
        this.mPlayButton.setTag(null);
        this.mAddButton = (MaterialButton) bindings[5];
        this.mAddButton.setTag(null);
        setRootTag(root);
        // listeners
        mPlayListener = new m0_2(this, 1, 7);
        // The listener ids match the cases in onClick: mPlayButton gets 1 and mAddButton gets 2.
        mAddListener = new m0_2(this, 2, 7);
        // Sets only the full-bind bit 0x4, so the first pass attaches the listeners, clips the
        // artwork and binds the song.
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setSong((Song) variable);
        }
        else if (40 == variableId) {
            setSession((ConfirmDialogRef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSession(ConfirmDialogRef Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setSong(Song Song) {
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The song is read into a local once, so the title, artist and image all come from the
        // same object in this pass.
        Song song = this.mSong;
        String songArtistName = null;
        String songImageUrl = null;
        String songTitle = null;
        Artist songArtist = null;
        Song songJavaLangObjectNull = null;

        // 0x5 covers a new song or a full rebind; a session change alone (0x2) skips every song
        // read. With a null song every value stays null, so loadImage receives null and both texts
        // are set to null.
        if ((dirtyFlags & 0x5L) != 0) {



            songJavaLangObjectNull = song;
            if (songJavaLangObjectNull != null) {
                // read song.title
                songTitle = songJavaLangObjectNull.getTitle();
            }


            // read song.artist
            songArtist = (songJavaLangObjectNull != null) ? songJavaLangObjectNull.getArtist() : null;
            if (songArtist != null) {
                // read song.artist.name
                songArtistName = songArtist.getName();
            }


            // read song.imageUrl
            songImageUrl = (songJavaLangObjectNull != null) ? songJavaLangObjectNull.getImageUrl() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // clipToOutline and the listeners depend on no variable, so they run only on a full
            // rebind.
            ViewExtensions.clipToOutline(this.mArtwork);
            this.mPlayButton.setOnClickListener(mPlayListener);
            this.mAddButton.setOnClickListener(mAddListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensions.loadImage(this.mArtwork, songImageUrl);
            TextViewBindingAdapter.setText(this.mTitleView, songTitle);
            TextViewBindingAdapter.setText(this.mArtistView, songArtistName);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        final  int callbackArg_0_ = callbackArg_0;
        switch(callbackArg_0_){
            // Case 2 (mAddButton) only dismisses the dialog; without a session the click does
            // nothing.
            case 2: {
                // session != null
                boolean sessionJavaLangObjectNull = false;
                // session
                ConfirmDialogRef session = this.mSession;
                sessionJavaLangObjectNull = (session) != (null);
                if (sessionJavaLangObjectNull) {

                    // session.dialog.dismiss()
                    session.dialog.dismiss();
                }
                break;
            }
            // Case 1 (mPlayButton) passes the dialog's getOnCancel value, which may be null, to
            // calculateOnConfirm and dismisses only afterwards, so the callback runs before the
            // dialog is dismissed.
            case 1: {
                // session != null
                boolean sessionJavaLangObjectNull = false;
                // session
                ConfirmDialogRef session = this.mSession;
                sessionJavaLangObjectNull = (session) != (null);
                if (sessionJavaLangObjectNull) {

                    // session.dialog
                    RequestDuetDialogFragment dialog = session.dialog;
                    calculateOnConfirm(dialog.getOnCancel());
                    // session.dialog.dismiss()
                    dialog.dismiss();
                }
                break;
            }
        }
    }
    /**
     * Invokes the given callback when it is not null and otherwise does nothing; its return value
     * is discarded.
     */
    private void calculateOnConfirm(Function0 onConfirm) {
        // session.dialog.onConfirm != null
        boolean onConfirmJavaLangObjectNull = false;



        onConfirmJavaLangObjectNull = (onConfirm) != (null);
        if (onConfirmJavaLangObjectNull) {




            // session.dialog.onConfirm.invoke()
            onConfirm.invoke();
        }
    }

}
