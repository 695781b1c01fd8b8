/*
 * An EditText that records every TextWatcher added through it, so clearWatchers can detach them
 * all without callers keeping their own references. The list is created on the first add and
 * dropped again by clearWatchers.
 */
package jp.co.oblato.fenleno.profile.feed;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Iterator;

@StabilityInferred(parameters = 0)
public final class TextWatcherEditText extends AppCompatEditText {

    /**
     * Null before the first add and again after clearWatchers.
     */
    public ArrayList watchers;

    public TextWatcherEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Detaches every watcher added through this view and forgets them.
    public final void clearWatchers() {
        ArrayList arrayList = this.watchers;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TextWatcher textWatcher = (TextWatcher) it.next();
                // The super method is called directly because the override would remove from the
                // list being iterated and throw ConcurrentModificationException.
                super.removeTextChangedListener(textWatcher);
            }
        }
        ArrayList arrayList2 = this.watchers;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        this.watchers = null;
    }

    @Override
    public final void addTextChangedListener(TextWatcher textWatcher) {
        if (this.watchers == null) {
            this.watchers = new ArrayList<>();
        }
        ArrayList arrayList = this.watchers;
        if (arrayList != null) {
            // A watcher added twice is recorded twice. ArrayList.remove drops only its first
            // entry, so a single removal leaves the other one recorded.
            arrayList.add(textWatcher);
        }
        super.addTextChangedListener(textWatcher);
    }

    @Override
    public final void removeTextChangedListener(TextWatcher textWatcher) {
        ArrayList arrayList = this.watchers;
        if (arrayList != null) {
            arrayList.remove(textWatcher);
        }
        super.removeTextChangedListener(textWatcher);
    }
}
