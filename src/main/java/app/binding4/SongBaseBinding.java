/*
 * Declares the session and song variables of a song row, and offers a static inflate that builds
 * the binding for the dialog_request_duet layout through DataBindingUtil; subclasses implement the
 * two setters and bind the views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import jp.co.oblato.fenleno.R;

import androidx.databinding.ViewDataBinding;

import match.ConfirmDialogRef;
import jp.co.oblato.fenleno.data.entity.response.Song;

/**
 * Base binding for a song item with confirm and dismiss buttons.
 */
public abstract class SongBaseBinding extends ViewDataBinding {

    public static final int NONE;
    public ConfirmDialogRef mSession;
    public Song mSong;

    static {
        NONE = 0;
    }

	public SongBaseBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setSession(
        ConfirmDialogRef Session);

    public abstract void setSong(
        Song Song);

    public static SongBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil infers its return type from this method's declared type, so the
        // generated binding for this layout must be a SongBaseBinding.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_request_duet, root, attachToRoot);
    }
}
