/*
 * Holds the views and bound values shared by artist item bindings: the three views a subclass
 * passes in, and the artist, click listener and visibility flag that the subclass's setVariable
 * stores and its executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.data.entity.response.Artist;

abstract public class ArtistItemBaseBinding extends ViewDataBinding {
    public Artist mArtist;
    public View.OnClickListener mClickListener;
    public boolean mVisible;

    public ArtistItemBaseBinding(Object bindingComponent, View root_
        , ImageView primaryImage, ImageView secondaryImage, TextView nameText
    ) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root_, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.nameText = nameText;
    }

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView nameText;
}
