/*
 * Shows a history list with a date filter panel. onCreate wires the toolbar, the list and the
 * filter controls, then starts collecting the view model's state. A range chip or custom start and
 * end dates picked on the calendar are stored in fields, checked, and passed to
 * viewModel.changeDateData when the search button is pressed. Each list the view model emits is
 * pushed into the adapter. The calendar's visibility is shared state: showCalender opens it, and
 * back handling closes it before the screen itself can be closed.
 */
package com.rennera.shopmore.view.brivevex_history

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.IdRes
import app.res.StringResources
import app.ui.binding.BrivevexHistoryBinding
import com.google.android.material.chip.ChipGroup
import com.rennera.shopmore.adapter.PackageListAdapter
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.BundleExtras
import com.rennera.shopmore.util.RemoteConfigManager
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrivevexHistoryActivity : AppCompatActivity() {
    private lateinit var viewBinding : BrivevexHistoryBinding
    /**
     * Stays null until onCreate creates it, so state collection uses a safe call.
     */
    var historyAdapter: PackageListAdapter? = null

    private val viewModel: BrivevexHistoryViewModel by viewModel()
    /**
     * The range sent on apply until a chip change replaces it.
     */
    private var searchDay: DaysRange = DaysRange.SEVEN_DAYS
    /**
     * Null means no date has been picked, and an empty date label is shown with it.
     */
    private var startDay: LocalDate? = null
    private var endDay: LocalDate? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = BrivevexHistoryBinding.inflate(layoutInflater)

        // Starts hidden so the first back press finishes the screen instead of closing an empty
        // calendar.
        viewBinding.calendar.visibility = View.GONE
        setSupportActionBar(viewBinding.toolBar)
        //設定 ActionBar 自動產生的返回鍵
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewBinding.toolBar.title = getString(StringResources.brivevex_history, RemoteConfigManager.brivevexName)
        viewBinding.toolBar.setNavigationOnClickListener(::onBackClick)

        viewBinding.btnSearch.setOnClickListener(::showDateSearch)

        historyAdapter = PackageListAdapter(this)
        viewBinding.rvBrivevexHistory.layoutManager = LinearLayoutManager(this)
        viewBinding.rvBrivevexHistory.adapter = historyAdapter

        viewBinding.btnClose.setOnClickListener(::dismissDateSearch)
        viewBinding.btnClose.setOnClickListener(::resetDateFilter)
        viewBinding.flStartDate.setOnClickListener(::clearStartDate)
        viewBinding.flEndDate.setOnClickListener(::clearEndDate)
        viewBinding.llEndDate.setOnClickListener(::showEndCalendar)
        viewBinding.llStartDate.setOnClickListener(::showStartCalendar)

        // onBackInvokedDispatcher exists only from API 33, so older devices never register
        // onCalendarBack.
        if (Build.VERSION.SDK_INT >= 33) {
            BundleExtras.registerBackCallback(onBackInvokedDispatcher, ::onCalendarBack)
        }

        viewBinding.btnDateSearch.setOnClickListener(::applyDateSearch)
        viewBinding.dateChipGroup.setOnCheckedStateChangeListener(::onSearchDayChanged)
        setContentView(viewBinding.root)

        collectState()
    }

    private fun showDateSearch(view: View) {
        viewBinding.groupDateSearch.visibility = View.VISIBLE
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * With the calendar open, one back press only hides it and a second one finishes the activity.
     */
    private fun onCalendarBack() {
        if (viewBinding.calendar.visibility == View.VISIBLE) {
            viewBinding.calendar.visibility = View.GONE
            return
        }
        finish()
    }

    private fun showStartCalendar(view: View) {
        showCalender("start")
    }

    private fun showEndCalendar(view: View) {
        showCalender("end")
    }

    private fun clearStartDate(view: View) {
        viewBinding.tvSearchStartDate.text = ""
        startDay = null
    }

    private fun clearEndDate(view: View) {
        viewBinding.tvSearchEndDate.text = ""
        endDay = null
    }

    /// 重置 開始日 結束日
    private fun resetDateFilter(view: View) {
        viewBinding.tvSearchStartDate.text = ""
        startDay = null
        viewBinding.tvSearchEndDate.text = ""
        endDay = null
        viewBinding.groupDateSearch.visibility = View.GONE
    }

    /**
     * An empty selection only hides the custom panel and keeps the previous searchDay. A custom
     * chip shows the date fields, and the other chips hide them.
     */
    private fun onSearchDayChanged(group: ChipGroup, checkedIds: List<Int>) {
        when {
            checkedIds.isEmpty() -> { viewBinding.groupCostomSearch.visibility = View.GONE }
            checkedIds.contains(IdRes.chip_seven_days) -> {
                viewBinding.groupCostomSearch.visibility = View.GONE
                this.searchDay = DaysRange.SEVEN_DAYS
            }

            checkedIds.contains(IdRes.chip_thirty_days) -> {
                viewBinding.groupCostomSearch.visibility = View.GONE
                this.searchDay = DaysRange.THIRTY_DAYS
            }

            checkedIds.contains(IdRes.chip_sixty_days) -> {
                viewBinding.groupCostomSearch.visibility = View.GONE
                this.searchDay = DaysRange.SIXTY_DAYS
            }

            checkedIds.contains(IdRes.chip_custom_days) -> {
                viewBinding.groupCostomSearch.visibility = View.VISIBLE
                this.searchDay = DaysRange.CUSTOM_DAYS
            }
        }
    }

    private fun dismissDateSearch(view: View) {
        viewBinding.groupDateSearch.visibility = View.GONE
    }

    private fun applyDateSearch(view: View) {
        /// 判斷是否使用自訂義日期
        if (searchDay == DaysRange.CUSTOM_DAYS && !isEndDayAfterStartDay()) {
            StatusAlertDialog.Builder(this)
                .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                .setContent("請指定正確日期")
                .create()
                .show()
            return
        }
        viewBinding.groupDateSearch.visibility = View.GONE
        viewModel.changeDateData(searchDay, startDay, endDay)
    }

    @SuppressLint("SetTextI18n")
    private fun showCalender(option: String) {
        viewBinding.calendar.visibility = View.VISIBLE
        // Read from the system clock and zone each time the calendar opens.
        val today = LocalDate.now()
        // max（今天）
        val maxDate = today
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        // min（365 天前）
        val minDate = today.minus(365, ChronoUnit.DAYS)
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        // Limits picking to the 365 days up to today, with both bounds at local midnight.
        viewBinding.calendar.maxDate = maxDate
        viewBinding.calendar.minDate = minDate

        viewBinding.calendar.setOnDateChangeListener { view, year, month, dayOfMonth ->
            // 使用者點選日期
            val monthZeroBase = month + 1
            // CalendarView reports months from zero, so month 0 becomes January (1).
            val localDate = LocalDate.of(year, monthZeroBase, dayOfMonth)
            if (option == "end") {
                startDay?.let { start ->
                    val days = ChronoUnit.DAYS.between(start, localDate)
                    // Counts days from the start to the picked end. In a non-leap year, Jan 1 to
                    // Apr 1 is 90 and is accepted, while Apr 2 gives 91 and is rejected. A
                    // rejected pick keeps the old date and leaves the calendar open. An end before
                    // the start gives a negative count and passes here, and applyDateSearch
                    // rejects it later.
                    if (days > 90) {
                        Toast.makeText(this, "結束日不可超過開始日 90 天", Toast.LENGTH_SHORT).show()
                        return@setOnDateChangeListener
                    }
                }
                endDay = localDate
                viewBinding.tvSearchEndDate.text = "$year/$monthZeroBase/$dayOfMonth "
            } else {
                // Checks the same 90-day limit from the other side, and only when an end date
                // already exists.
                endDay?.let { end ->
                    val days = ChronoUnit.DAYS.between(localDate, end)
                    if (days > 90) {
                        Toast.makeText(this, "開始日與結束日不可超過 90 天", Toast.LENGTH_SHORT).show()
                        return@setOnDateChangeListener
                    }
                }
                startDay = localDate
                viewBinding.tvSearchStartDate.text = "$year/$monthZeroBase/$dayOfMonth "
            }

            // Reached only after an accepted pick, so the calendar closes on valid choices alone.
            viewBinding.calendar.visibility = View.GONE
        }
    }

    private fun collectState() {
        // The coroutine belongs to the activity's lifecycleScope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    HistoryUiState.Idle -> {
                        /// 不需要實作
                    }

                    is HistoryUiState.HistoryDataList -> {
                        // Replaces the adapter's data with a mutable copy of each emitted list.
                        historyAdapter?.setDataList(state.list.toMutableList())
                    }
                }
            }
        }
    }

    /**
     * Returns false when either date is missing or both dates are equal.
     */
    private fun isEndDayAfterStartDay(): Boolean {
        if (startDay != null && endDay != null) {
            return endDay!!.isAfter(startDay!!)
        }
        return false
    }
}
