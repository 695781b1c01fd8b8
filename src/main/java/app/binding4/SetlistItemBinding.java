/*
 * Base for setlist row bindings, holding the setlist and two boolean flags that its subclasses
 * read; it tracks no observable fields.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.data.entity.response.Setlist;

public abstract class SetlistItemBinding extends ViewDataBinding {
    public boolean showBadge;
    public Setlist setlist;
    public boolean wrapHeight;

    public SetlistItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
