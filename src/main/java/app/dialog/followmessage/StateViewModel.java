package app.dialog.followmessage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Four untyped LiveData holders. None has an initial value, so observers receive nothing until the
 * first set.
 */
public final class StateViewModel extends ViewModel {

    public final MutableLiveData mainState = new MutableLiveData<>();

    public final MutableLiveData subState = new MutableLiveData<>();

    public final MutableLiveData extraState = new MutableLiveData<>();

    public final MutableLiveData eventState = new MutableLiveData<>();
}
