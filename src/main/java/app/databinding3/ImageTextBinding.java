/*
 * Declares an abstract image-and-text binding with no observable fields. item and clickListener
 * are plain public fields, and the two-argument constructor leaves imageView and textView null.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public Object item;
    @Nullable
    public Object imageView;
    @Nullable
    public Object textView;

    public android.view.View.OnClickListener clickListener;

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public ImageTextBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
