/*
 * Shows the "not enough cash" screen from the cash data held in an activity-scoped
 * RewardCashViewModel, and closes the whole activity on confirm.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftCashBinding2
import karma.ui.NotchAwareFragment
import playgame.free.win.dolphin.R

class CashNotEnoughFragment : NotchAwareFragment() {

    lateinit var binding: GiftCashBinding2

    /**
     * Scoping to requireActivity() shares one instance with the host activity and its other
     * fragments; the lazy lookup must run only after attach.
     */
    val viewModel: RewardCashViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RewardCashViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_disavailable_not_enough, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the current value once; nothing observes it here, so later changes never reach
        // the view, and an unset value arrives as null.
        binding.giftCash = viewModel.getCashInfo().value

        binding.confirmButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // Finishes the host activity rather than popping the fragment; the safe call does nothing
        // once detached.
        activity?.finish()
    }
}
