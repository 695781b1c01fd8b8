/*
 * Binds a profile menu layout to a ProfileMenuViewModel, showing or hiding views and turning taps
 * into calls on the view model. The constructor pulls the views out of the inflated layout, builds
 * one click listener per button and requests a first binding pass. State changes set bits in
 * dirtyFlags: bit 1 when profileData changes, bit 2 when a new view model is set, and bit 4 for a
 * full rebind. executeBindings takes and clears those bits, then updates only the views that
 * depend on them. Click handlers read the current viewModel when the tap happens and post values
 * into its LiveData fields.
 */
package app.databinding3

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.profile.ProfileBlockAction
import app.profile.ProfileBlockErrorHandler
import app.ui.UrlOpener
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel
import kotlinx.coroutines.launch

class ProfileMenuDataBinding : ProfileMenuBinding {
    val shareButton: ImageView
    val openReportButton: ImageView
    val copyLinkButton: ImageView
    val copyToClipboardButton: ImageView
    val reportButton: ImageView
    val divider: View
    val actionsScroll: HorizontalScrollView
    val blockButton: ImageView
    val loadingContainer: View
    val progressBar: ProgressBar
    val copyListener: View.OnClickListener
    val clipboardListener: View.OnClickListener
    val shareListener: View.OnClickListener
    val blockListener: View.OnClickListener
    val openReportListener: View.OnClickListener
    val reportListener: View.OnClickListener
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 4 before any
     * binding pass runs.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings collects 11 views from root into an array indexed by binding slot, with no
     * includes and no id-only views.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        maybeReleaseLocks: Array<Any?>
    ) : super(
        bindingComponent,
        root
    ) {
        (maybeReleaseLocks[0] as LinearLayout).tag = null
        // Array slots follow binding indices, not declaration order; for example, openReportButton
        // comes from slot 10.
        shareButton = maybeReleaseLocks[1] as ImageView
        shareButton.tag = null
        openReportButton = maybeReleaseLocks[10] as ImageView
        openReportButton.tag = null
        copyLinkButton = maybeReleaseLocks[2] as ImageView
        copyLinkButton.tag = null
        copyToClipboardButton = maybeReleaseLocks[3] as ImageView
        copyToClipboardButton.tag = null
        reportButton = maybeReleaseLocks[4] as ImageView
        reportButton.tag = null
        divider = maybeReleaseLocks[5] as View
        divider.tag = null
        actionsScroll = maybeReleaseLocks[6] as HorizontalScrollView
        actionsScroll.tag = null
        blockButton = maybeReleaseLocks[7] as ImageView
        blockButton.tag = null
        loadingContainer = maybeReleaseLocks[8] as View
        loadingContainer.tag = null
        progressBar = maybeReleaseLocks[9] as ProgressBar
        progressBar.tag = null
        setRootTag(root)
        // Listener ids used by handleClick: 1 share, 2 copy, 3 clipboard, 4 report, 5 block, 6
        // open report.
        copyListener = View.OnClickListener { handleClick(2) }
        clipboardListener = View.OnClickListener { handleClick(3) }
        shareListener = View.OnClickListener { handleClick(1) }
        blockListener = View.OnClickListener { handleClick(5) }
        openReportListener = View.OnClickListener { handleClick(6) }
        reportListener = View.OnClickListener { handleClick(4) }
        // Sets dirtyFlags to 4, which falls inside both the 7 and 6 masks, so the first pass
        // computes every visibility and attaches all listeners.
        invalidateAll()
    }

    /**
     * A fieldId of 0 means the LiveData value itself changed. That case marks bit 1 and returns
     * true so the framework schedules a rebind; any other field id is ignored.
     */
    private fun onChangeViewModelStateLiveData(
        viewModelStateLiveData: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            true
        }
    }

    /**
     * Marks bit 2 and notifies variable id 85, the same id that setVariable accepts, before asking
     * for a rebind.
     */
    override fun setViewModel(ViewModel: ProfileMenuViewModel?) {
        viewModel = ViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(85)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var isOwnProfile = false
        var visibilityViewModelStateLiveDataGetValue = 0
        var viewVisibilityViewModelStateLiveData = 0
        var flag: Boolean
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelStateLiveData: LiveData<Boolean>? = null
        var safeUnboxViewModelStateLiveDataGetValue = false
        // The loading views are recomputed on a profileData change, a new view model, or a full
        // rebind.
        if (dirtyFlags and 7L != 0L) {
            if (viewModel != null) {
                viewModelStateLiveData = viewModel.profileData
            }
            // Slot 0 matches the case in onFieldChange. The registration moves to the current view
            // model's profileData, or is dropped when there is no view model.
            updateLiveDataRegistration(0, viewModelStateLiveData)
            // A null value unboxes to false. A true value gives visibility 0 (VISIBLE); false or
            // null gives 8 (GONE).
            safeUnboxViewModelStateLiveDataGetValue =
                ViewDataBinding.safeUnbox(
                    if (viewModelStateLiveData != null) viewModelStateLiveData.value else null
                )
            if (dirtyFlags and 7L != 0L) {
                dirtyFlags = if (safeUnboxViewModelStateLiveDataGetValue) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            viewVisibilityViewModelStateLiveData =
                if (safeUnboxViewModelStateLiveDataGetValue) 0 else 8
        }
        // A profileData change alone (bit 1) skips this block, so isMyProfile is read only when
        // the view model is replaced or on a full rebind.
        if (dirtyFlags and 6L != 0L) {
            isOwnProfile = viewModel != null && viewModel.isMyProfile
            flag = !isOwnProfile
            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = if (flag) {
                    dirtyFlags or 64L
                } else {
                    dirtyFlags or 32L
                }
            }
            // For your own profile, flag is false and this gives 8, hiding the divider and the
            // actions. With no view model, isOwnProfile is false and both stay visible.
            val visibilityViewModelprofile: Int = if (flag) 0 else 8
            visibilityViewModelStateLiveDataGetValue = visibilityViewModelprofile
        }
        // Listeners are attached only on a full rebind. They look up viewModel when tapped, so
        // replacing the view model does not require attaching them again.
        if (dirtyFlags and 4L != 0L) {
            shareButton.setOnClickListener(shareListener)
            openReportButton.setOnClickListener(openReportListener)
            copyLinkButton.setOnClickListener(copyListener)
            copyToClipboardButton.setOnClickListener(clipboardListener)
            reportButton.setOnClickListener(reportListener)
            blockButton.setOnClickListener(blockListener)
        }
        if (dirtyFlags and 6L != 0L) {
            divider.setVisibility(visibilityViewModelStateLiveDataGetValue)
            actionsScroll.setVisibility(visibilityViewModelStateLiveDataGetValue)
        }
        if (dirtyFlags and 7L != 0L) {
            loadingContainer.setVisibility(viewVisibilityViewModelStateLiveData)
            progressBar.setVisibility(viewVisibilityViewModelStateLiveData)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * This overwrites any pending bits rather than OR-ing them in; bit 4 alone still triggers
     * every branch in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }

    /**
     * Only local field 0, the profileData registration, is tracked; any other id reports no
     * change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelStateLiveData(`object` as MutableLiveData<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * Returns false for any id other than 85, so the caller knows this binding did not accept the
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (85 == variableId) {
            setViewModel(variable as ProfileMenuViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Does nothing for any tap when no view model is set. Every handled branch ends by posting
     * Unit to editEvent.
     */
    fun handleClick(i: Int) {
        when (i) {
            5 -> {
                val viewModel = this.viewModel
                // Blocking is ignored while profileData is true, the same state that shows
                // loadingContainer; a false or null value allows it. The action runs in
                // viewModelScope, with ProfileBlockErrorHandler in the coroutine context.
                if (viewModel != null && viewModel.profileData.value != true) {
                    viewModel.viewModelScope.launch(ProfileBlockErrorHandler(viewModel)) {
                        ProfileBlockAction(viewModel).invoke()
                    }
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    val urlToShare = viewModel.shareUrl
                    // This copies shareUrl to the clipboard directly and shows a toast, unlike
                    // case 2, which only posts the URL to copyEvent.
                    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", urlToShare))
                    showToastRes(R.string.url_copied, context)
                    viewModel.editEvent.value = Unit
                }
            }
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    // Opens the profile's reportUrl through UrlOpener, with no third argument.
                    UrlOpener.openUrl(context, viewModel.profile.reportUrl, null)
                    viewModel.editEvent.value = Unit
                }
            }
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    // The share text is built from root's context and shareUrl, then posted to
                    // shareEvent.
                    val message = viewModel.getShareText(context, viewModel.shareUrl)
                    viewModel.shareEvent.value = message
                    viewModel.editEvent.value = Unit
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.copyEvent.value = viewModel.shareUrl
                    viewModel.editEvent.value = Unit
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val context = root.context
                    // Builds the same text as the share case but posts it to reportEvent.
                    val message = viewModel.getShareText(context, viewModel.shareUrl)
                    viewModel.reportEvent.value = message
                    viewModel.editEvent.value = Unit
                }
            }
        }
    }
}
