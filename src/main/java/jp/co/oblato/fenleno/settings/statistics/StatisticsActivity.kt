/*
 * Hosts the statistics screen. onCreate sets up the data-binding layout, toolbar and Compose
 * content, observes the view model's state and then starts its load. Each state value is turned
 * into a DailyStatistics and passed to an action when it differs from the previous one. The period
 * picker reads the shown range from that same state and hands the chosen range to a separate
 * handler.
 */
package jp.co.oblato.fenleno.settings.statistics

import app.accountsettings.AccountSettingsCallback2
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.statistics.StatisticsScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import mf.ActivityStatisticsBinding
import jp.co.oblato.fenleno.data.entity.response.DailyStatistics
import jp.co.oblato.fenleno.R
import app.navigation.CoreNavigator
import app.userlist.DelegatingObserver
import app.theme.FenlenoTheme
import app.statistics.HiltStatisticsActivity
import app.statistics.StatisticsActionReference
import app.statistics.DateRangeValidator
import app.live.broadcaster.SwitchLambda
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import app.statistics.ViewModelFactoryProvider
import search.artist.ui.SearchLambdaSwitch

class StatisticsActivity : HiltStatisticsActivity() {

    lateinit var coreNavigator: CoreNavigator

    lateinit var binding: ActivityStatisticsBinding

    /**
     * Created on first access from this activity's view model store, so it survives configuration
     * changes; the first access is at setViewModel in onCreate.
     */
    val viewModel: StatisticsViewModel by ViewModelLazy(
        StatisticsViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    /**
     * Registered as a property initializer, which meets the rule that registerForActivityResult
     * must be called before the activity is started.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AccountSettingsCallback2(this, 5) as ActivityResultCallback<ActivityResult>)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val appBinding = DataBindingUtil.setContentView<ActivityStatisticsBinding>(this, R.layout.activity_statistics)
        this.binding = appBinding

        // Lets LiveData in the layout's bindings update the views while this activity is active.
        appBinding.setLifecycleOwner(this)
        appBinding.setActivity(this)
        appBinding.setViewModel(viewModel)

        setSupportActionBar(appBinding.toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        appBinding.contentList.setContent { FenlenoTheme { StatisticsScreen(this)() } }

        // distinctUntilChanged compares by equals, so a state that maps to an equal
        // DailyStatistics twice in a row reaches the observer only once.
        viewModel.state.map { SearchLambdaSwitch.DailyStatistics(it) as DailyStatistics }.distinctUntilChanged()
            .observe(this, DelegatingObserver(StatisticsActionReference(this, 7)))

        viewModel.loadStatistics()

    }

    public override fun onDestroy() {
        // Drops the adapter before super.onDestroy so the pager no longer references it.
        binding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The period header opens a range picker limited to the earliest date up to yesterday; the
     * chosen range replaces the shown one and is loaded.
     */
    fun showPeriodPicker() {
        val current = viewModel.state.value ?: return
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateRangeValidator(viewModel.earliestDate, Date(viewModel.todayStart.time - 1)))
            .build()
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setCalendarConstraints(constraints)
            .setSelection(androidx.core.util.Pair(current.fromDate.time, current.toDate.time))
            .build()
        // A range longer than 30 days is refused with its message (SwitchLambda kind 22).
        picker.addOnPositiveButtonClickListener { SwitchLambda(this, 22).invoke(it) }
        picker.show(supportFragmentManager, "statistics_period")
    }

    companion object {
        const val defaultFlag = 0
    }
}
