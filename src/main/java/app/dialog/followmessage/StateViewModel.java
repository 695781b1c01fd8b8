package app.dialog.followmessage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Four LiveData holders: cancel, rotation and the two flips. None has an initial value, so observers receive nothing until the
 * first set.
 */
public final class StateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> mainState = new MutableLiveData<>();

    public final MutableLiveData<Integer> subState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> extraState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> eventState = new MutableLiveData<>();
}
