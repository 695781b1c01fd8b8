package jp.co.oblato.fenleno.data.entity

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events (navigate, show a dialog or a toast): each value set is delivered once
 * to every observer, also to one that comes while no observer has had it yet, and not again after a
 * configuration change.
 */
open class Event<T> : MutableLiveData<T>() {
    /** How many values were set, and which of them last reached an observer. */
    private var sent = 0
    private var handed = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = handed
        super.observe(owner) { value ->
            if (seen != sent) {
                seen = sent
                handed = sent
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        sent++
        super.setValue(value)
    }
}
