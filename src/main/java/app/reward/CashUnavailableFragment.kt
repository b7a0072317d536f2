/*
 * Shows the "cash unavailable" screen from the same activity-scoped RewardCashViewModel and leaves
 * through the activity's back handling.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftCashBaseBinding
import karma.ui.NotchAwareFragment
import playgame.free.win.dolphin.R

class CashUnavailableFragment : NotchAwareFragment() {

    lateinit var binding: GiftCashBaseBinding

    /**
     * Scoping to requireActivity() shares this instance with the activity and the sibling
     * fragment, so both read one cash state.
     */
    val viewModel: RewardCashViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RewardCashViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_disavailable, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes a one-time snapshot of the value; an update made later is not shown, and an unset
        // value binds as null.
        binding.cashInfo = viewModel.getCashInfo().value

        binding.gotItButton.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        // Defers to the activity's back handling, which may pop a back stack entry instead of
        // closing.
        activity?.onBackPressed()
    }
}
