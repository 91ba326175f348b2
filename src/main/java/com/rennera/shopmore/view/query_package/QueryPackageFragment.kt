/*
 * Shows the results of a package query: the search terms come in through the fragment arguments,
 * the view model is asked for the matching packages, and its uiState is collected while the view
 * is at least STARTED. Found packages fill a RecyclerView through TrackPackageListAdapter, and
 * each search term with no match gets its own TextView. Adapter callbacks send detail taps to the
 * host navigator and tracking toggles to viewModel.checkIsLogin. The state that follows either
 * reloads the same query or opens a login prompt. The binding and the adapter exist only between
 * onCreateView and onDestroyView.
 */
package com.rennera.shopmore.view.query_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PackageQueryBinding
import com.rennera.shopmore.adapter.TrackPackageListAdapter
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.DensityUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ColorResIds
import app.res.StringResources

class QueryPackageFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: PackageQueryBinding? = null

    /**
     * Throws if read outside the view's lifetime, for example from a late callback after
     * onDestroyView.
     */
    private val viewBinding: PackageQueryBinding
        get() = _binding!!

    private val viewModel: PackageQueryViewModel by viewModel()

    private var searchPackageListAdapter: TrackPackageListAdapter? = null

    /**
     * Replaced in onCreateView whenever arguments exist.
     */
    private var queryItemArray: Array<String> = arrayOf("")

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * QueryPackageNavigator.
     */
    private val navigator: QueryPackageNavigator
        get() = requireActivity() as QueryPackageNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PackageQueryBinding.inflate(inflater, container, false)
        arguments?.let {
            // If the arguments lack the array, an empty array is used, which sends an empty query
            // list to the view model.
            queryItemArray = it.getStringArray("queryItem") ?: emptyArray()
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView is detached from the adapter before the adapter reference is dropped,
        // so neither keeps the other past the view's lifetime.
        viewBinding.rvSearchPackageResult.adapter = null
        searchPackageListAdapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setTitle(getString(StringResources.query_package_title))

        // A new adapter is built each time the view is created, because onDestroyView drops the
        // previous one.
        searchPackageListAdapter = TrackPackageListAdapter(requireActivity()).apply {
            setDetailCallback { packageId ->
                AnalyticsHelper.logEvent("Packdetail")
                nextToPackageDetail(packageId)
            }
            setChangeTrackingShipStatusCallback { position, trackPackage ->
                AnalyticsHelper.logEvent("Packtrace")
                // The view model decides the outcome: it emits AddItemToFavorite to trigger a
                // reload or NoAccessToAddFavorite to show the login prompt.
                viewModel.checkIsLogin(position, trackPackage)
            }
        }

        viewBinding.rvSearchPackageResult.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = searchPackageListAdapter
        }

        // The query runs again every time the view is recreated, using the same argument terms.
        viewModel.getPackageList(queryItemArray.toList())

        collectState()
    }

    private fun createTextView(list: List<String>) {
        // Old rows are cleared first, so repeated PackageList states replace the list rather than
        // append to it.
        viewBinding.llNoPackageResult.removeAllViews()
        for (result in list) {
            val tv = TextView(requireActivity()).apply {
                text = getString(StringResources.query_package_no_result, result)
                setTextColor(requireActivity().getColor(ColorResIds.primary_default))
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The margins are 24dp left and 8dp top, converted to pixels for the current
                // screen density.
                setMargins(DensityUtils.dp2px(requireContext(), 24), DensityUtils.dp2px(requireContext(), 8), 0, 0)
            }
            tv.layoutParams = layoutParams
            viewBinding.llNoPackageResult.addView(tv)
        }
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is scoped to the view lifecycle. It stops when the view falls below
            // STARTED and restarts when it returns, so the binding is only touched while the view
            // exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is PackageQueryState.PackageList -> {
                            createTextView(state.noResultPackageList)
                            searchPackageListAdapter?.setPackageList(state.packageList)
                            // The first number counts all queried terms and the second counts the
                            // misses; for example, 3 found and 2 not found show 5 and 2.
                            viewBinding.tvQueryPackageResult.text = getString(
                                StringResources.query_package_result,
                                state.packageList.size + state.noResultPackageList.size,
                                state.noResultPackageList.size
                            )
                        }
                        PackageQueryState.AddItemToFavorite -> {
                            // Reruns the original query so the list shows the changed tracking
                            // status.
                            viewModel.getPackageList(
                                queryItemArray.toList()
                            )
                        }
                        PackageQueryState.NoAccessToAddFavorite -> {
                            // Captured by the negative button so it can dismiss the dialog
                            var noAccessDialog: StatusAlertDialog? = null
                            // The dialog cannot be cancelled, so only its buttons close it. The
                            // negative button only dismisses it, while the positive one leads to
                            // the register screen.
                            noAccessDialog = StatusAlertDialog.Builder(requireActivity())
                                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                                .setContent(getString(StringResources.no_login_alert))
                                .showButton(true)
                                .setIsCancelable(false)
                                .setNegativeButton(
                                    getString(StringResources.verify_code_dialog_neg)
                                ) {
                                    noAccessDialog?.dismiss()
                                }
                                .setPositiveButton(
                                    getString(StringResources.next_to_login_page)
                                ) {
                                    nextToRegister()
                                }
                                .create()
                            noAccessDialog.show()
                        }
                        PackageQueryState.QueryIdle -> {
                            // Nothing to show while idle
                        }
                    }
                }
            }
        }
    }

    private fun nextToPackageDetail(packageId: Int) {
        navigator.navigateToPackageDetail(packageId)
    }

    private fun nextToRegister() {
        // The navigator starts the register screen and also closes the host activity.
        navigator.navigateToRegister()
    }
}
