/*
 * Draws a static line chart of counts per day from a date-to-count map passed in the arguments.
 * newInstance stores the map, onCreateView inflates the chart and keeps it in a field, and
 * onViewCreated reads theme colors, turns each date into a local day number for the x axis, styles
 * the axes and finally sets the data.
 */
package app.statistics

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.UnClippedLineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.SortedMap
import java.util.TreeMap
import jp.co.oblato.fenleno.R
import kotlin.math.min

class DailyStatisticsFragment : Fragment() {

    companion object {
        const val defaultType = 0

        /** A chart of [data], handed over under "ARG_KEY_DATA". */
        fun newInstance(data: HashMap<Date, Int>) = DailyStatisticsFragment().apply {
            arguments = Bundle().apply { putSerializable("ARG_KEY_DATA", data) }
        }
    }

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var chart: UnClippedLineChart

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root must be an UnClippedLineChart, or this cast throws.
        chart = View.inflate(requireActivity(), R.layout.fragment_daily_statistics, null) as UnClippedLineChart
        return chart
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One TypedValue is reused, so each color is copied out of data before the next attribute
        // is resolved into it.
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)
        val colorAccent = typedValue.data
        requireContext().theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
        val textColorSecondary = typedValue.data
        requireContext().theme.resolveAttribute(R.attr.colorBorder, typedValue, true)
        val colorBorder = typedValue.data

        val data = requireArguments().getSerializable("ARG_KEY_DATA") as HashMap<Date, Int>
        // The TreeMap orders entries by ascending date, so x values are added left to right.
        val sortedData : SortedMap<Date, Int> = TreeMap(data)
        val entries = ArrayList<Entry>(sortedData.size)
        for (entry in sortedData) {
            val calendar = Calendar.getInstance()
            calendar.time = entry.key
            // Adds the zone offset (not daylight saving) to the epoch millis, then integer-divides
            // by a day's millis to get a local day number; e.g. 86,400,000 ms at UTC+9 gives
            // (86,400,000 + 32,400,000) / 86,400,000 = 1.
            val daysHoursMinutes = (calendar.time.time + calendar.get(Calendar.ZONE_OFFSET))/(1000 * 60 * 60 * 24)
            entries.add(Entry(daysHoursMinutes.toFloat(), entry.value.toFloat()))
        }

        val liveLineDataSet = LineDataSet(entries, "")
        liveLineDataSet.setDrawValues(false)
        liveLineDataSet.setCircleColor(colorAccent)
        liveLineDataSet.setCircleRadius(1f)
        liveLineDataSet.setLineWidth(2f)
        liveLineDataSet.setColor(colorAccent)

        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The label count follows the entry count but is capped at 7 and raised to at least 2: 1
        // entry gives 2 labels, 4 give 4, 30 give 7.
        var labelCount = min(data.size, 7)
        if (labelCount > 25) labelCount = 25
        chart.xAxis.labelCount = if (labelCount < 2) 2 else labelCount
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.axisLineColor = colorBorder
        chart.xAxis.textColor = textColorSecondary
        chart.xAxis.setValueFormatter(DateAxisFormatter())

        // Both y axes start at zero; the left one is hidden, so values are read on the right.
        chart.axisRight.setAxisMinimum(0F)
        chart.axisRight.axisLineColor = colorBorder
        chart.axisRight.gridColor = colorBorder
        chart.axisRight.textColor = textColorSecondary

        chart.axisLeft.setAxisMinimum(0F)
        chart.axisLeft.isEnabled = false

        chart.setDrawBorders(false)
        // Touch is off, so the chart cannot be panned or zoomed.
        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setExtraBottomOffset(16F)
        chart.setExtraLeftOffset(8F)
        chart.setExtraRightOffset(8F)

        // Data is set last, after all axis and offset settings are in place.
        chart.data = LineData(liveLineDataSet)
    }
}
