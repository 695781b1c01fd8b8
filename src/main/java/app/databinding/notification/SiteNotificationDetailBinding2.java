/*
 * Binds a site-notification detail layout to a SiteNotificationDetailViewModel with Android data
 * binding. Three LiveData sources (detail text, load state, notification) and the view model
 * variable each set a bit in dirtyFlags, through onFieldChange or setViewModel, and request a
 * rebind. executeBindings then takes and clears those bits, rereads only the LiveData whose bits
 * are set, and updates the views that depend on them: the loading indicator and retry button
 * follow the load state, while the content layout and dateText follow success combined with
 * whether a notification exists. A click on the retry button ends in loadDetail.
 */
package app.databinding.notification;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ViewModelBindable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.WebLinkifyTextView;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.SiteNotification;
import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel;

public final class SiteNotificationDetailBinding2 extends SiteNotificationDetailBinding implements ViewModelBindable {
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final WebLinkifyTextView bodyText;
    public final ProgressBar loadingIndicator;
    public final MaterialButton retryButton;
    public final TextView dateText;
    /**
     * Created once in the constructor and attached to the retry button during the first full
     * binding.
     */
    public final m0_2 retryClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10; bits
     * 0x1 to 0x10 mark changed inputs, and higher bits are set only inside executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives the toolbar id slot 8 of the view array that mapBindings fills.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        SparseIntArray views = new SparseIntArray();
        viewIndexMap = views;
        views.put(R.id.toolbar, 8);
    }

    public SiteNotificationDetailBinding2(View view, DataBindingComponent component) {
        // Nine slots: indexes 0 to 8 of the array receive the layout's bound views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexMap));
    }

    private SiteNotificationDetailBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] objects) {
        // The superclass receives slot 2 as a TextView and the toolbar from slot 8.
        super(root, (TextView) objects[2], (MaterialToolbar) objects[8], bindingComponent);
        ((LinearLayout) objects[0]).setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        this.subtitleText = (TextView) objects[3];
        this.subtitleText.setTag(null);
        this.bodyText = (WebLinkifyTextView) objects[4];
        this.bodyText.setTag(null);
        this.loadingIndicator = (ProgressBar) objects[5];
        this.loadingIndicator.setTag(null);
        this.retryButton = (MaterialButton) objects[6];
        this.retryButton.setTag(null);
        this.dateText = (TextView) objects[7];
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.retryClickListener = new m0_2(this, 1, 13);
        // Sets the full-invalidation bit, so the first executeBindings runs every branch,
        // registers all three LiveData and attaches the click listener.
        this.invalidateAll();
    }

    /** The retry button (source id 1) reloads the detail. */
    @Override
    public final void onBindingClick(int sourceId) {
        // sourceId is not checked, so any click reaching here reloads; nothing happens while no
        // view model is set.
        SiteNotificationDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadDetail();
        }
    }

    @Override
    public final void setViewModel(final SiteNotificationDetailViewModel viewModel) {
        // Bit 0x8 falls inside every read mask in executeBindings, so a new view model makes all
        // three LiveData be registered again against it; 85 is the same id that setVariable
        // accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 detail, 1 load state, 2
        // notification. Each handler returns true, which asks for a rebind, only for fieldId 0,
        // which it treats as a value change; other field ids and unknown sources return false.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((LiveData<String>) object, fieldId);
            case 1:
                return onChangeLoadState((MutableLiveData<LoadState>) object, fieldId);
            case 2:
                return onChangeMutableDetail((MutableLiveData<SiteNotification>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(final LiveData<String> detail, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLoadState(final MutableLiveData<LoadState> loadState, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeMutableDetail(final MutableLiveData<SiteNotification> mutableDetail, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long observers;
        // Taking and clearing the bits under the lock means a change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            observers = dirtyFlags;
            dirtyFlags = 0L;
        }
        final SiteNotificationDetailViewModel viewModel = this.viewModel;
        LiveData notificationLiveData = null;
        String detail;
        int retryVisibility;
        int loadingVisibility;
        boolean success;
        SiteNotification notification;
        String body;
        String title;
        if ((observers & 0x1fL) != 0L) {
            // 0x19 is detail (0x1), view model (0x8) or full invalidation (0x10).
            if ((observers & 0x19L) != 0L) {
                LiveData detailLiveData = viewModel != null ? viewModel.detail : null;
                updateLiveDataRegistration(0, detailLiveData);
                detail = detailLiveData != null ? (String) detailLiveData.getValue() : null;
            } else {
                detail = null;
            }
            // 0x1e covers load state, notification, view model and full invalidation; the load
            // state is also read when only the notification changed, because content and empty
            // visibility need both.
            if ((observers & 0x1eL) != 0L) {
                LiveData loadStateLiveData = viewModel != null ? viewModel.loadState : null;
                updateLiveDataRegistration(1, loadStateLiveData);
                LoadState loadState = loadStateLiveData != null ? (LoadState) loadStateLiveData.getValue() : null;
                // Example: FAILED gives retry VISIBLE and the indicator GONE, LOADING the reverse,
                // and SUCCESS or a null value hides both.
                if ((observers & 0x1aL) != 0L) {
                    boolean isFailure = loadState == LoadState.FAILED;
                    boolean isLoading = loadState == LoadState.LOADING;
                    observers |= isFailure ? 0x10000L : 0x8000L;
                    observers |= isLoading ? 0x100L : 0x80L;
                    retryVisibility = isFailure ? View.VISIBLE : View.GONE;
                    loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                } else {
                    retryVisibility = 0;
                    loadingVisibility = 0;
                }
                // On SUCCESS, bits 0x1000 and 0x4000 are set; they later force the notification to
                // be read and decide between content and empty.
                success = loadState == LoadState.SUCCESS;
                if (success) {
                    observers = observers | 0x1000L | 0x4000L;
                } else {
                    observers = observers | 0x800L | 0x2000L;
                }
            } else {
                loadingVisibility = 0;
                retryVisibility = 0;
                success = false;
            }
            // 0x1c is notification, view model or full invalidation; a null notification leaves
            // title and body null, which clears both texts.
            if ((observers & 0x1cL) != 0L) {
                notificationLiveData = viewModel != null ? viewModel.mutableDetail : null;
                updateLiveDataRegistration(2, notificationLiveData);
                notification = notificationLiveData != null ? (SiteNotification) notificationLiveData.getValue() : null;
                if (notification != null) {
                    body = notification.getBody();
                    title = notification.getTitle();
                } else {
                    body = null;
                    title = null;
                }
            } else {
                title = null;
                notification = null;
                body = null;
            }
        } else {
            detail = null;
            title = null;
            notification = null;
            body = null;
            loadingVisibility = 0;
            retryVisibility = 0;
            success = false;
        }

        // The notification is read again when only the load state changed
        boolean successWithoutNotification;
        boolean successWithNotification;
        // Registration index 2 is renewed here so the notification stays observed; when the
        // earlier branch did not run, notificationLiveData is taken from the view model again.
        if ((observers & 0x5000L) != 0L) {
            if (viewModel != null) {
                notificationLiveData = viewModel.mutableDetail;
            }
            updateLiveDataRegistration(2, notificationLiveData);
            if (notificationLiveData != null) {
                notification = (SiteNotification) notificationLiveData.getValue();
            }
            // Example: SUCCESS with no notification makes successWithoutNotification true, so
            // dateText is shown and the content layout hidden; with a notification it is the other
            // way round.
            successWithoutNotification = (observers & 0x1000L) != 0L && notification == null;
            successWithNotification = (observers & 0x4000L) != 0L && notification != null;
        } else {
            successWithoutNotification = false;
            successWithNotification = false;
        }

        int emptyVisibility;
        int contentVisibility;
        if ((observers & 0x1eL) != 0L) {
            // Outside SUCCESS both flags are forced false, so LOADING, FAILED or a missing state
            // hides both the content layout and dateText.
            if (!success) {
                successWithoutNotification = false;
                successWithNotification = false;
            }
            observers |= successWithoutNotification ? 0x40L : 0x20L;
            observers |= successWithNotification ? 0x400L : 0x200L;
            emptyVisibility = successWithoutNotification ? View.VISIBLE : View.GONE;
            contentVisibility = successWithNotification ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = 0;
            emptyVisibility = 0;
        }

        if ((observers & 0x1eL) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.dateText.setVisibility(emptyVisibility);
        }

        if ((observers & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, detail);
        }

        if ((observers & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, body);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((observers & 0x1aL) != 0L) {
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.retryButton.setVisibility(retryVisibility);
        }

        // 0x10 is set only by invalidateAll, so the listener is attached after construction or a
        // full invalidation, not on each rebind.
        if ((observers & 0x10L) != 0L) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit is still waiting for executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 instead of OR-ing it still refreshes everything, because 0x10 lies
            // inside every mask that executeBindings tests.
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean success;
        // Only variable id 85 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (85 == variableId) {
            this.setViewModel((SiteNotificationDetailViewModel) variable);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

}
