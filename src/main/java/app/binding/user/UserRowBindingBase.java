/*
 * Base for a user row binding with an avatar image view and a name text view, plus title and
 * subtitle strings that subclasses fill through the abstract setters. DEFAULT_VALUE is a constant
 * 0.
 */
package app.binding.user;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class UserRowBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String subtitle;
    public String title;
    public final ImageView avatarView;
    public final AppCompatTextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public UserRowBindingBase(Object obj, View view, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.avatarView = imageView;
        this.nameText = appCompatTextView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
