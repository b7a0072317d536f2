/*
 * Shows the cash reward from the activity-shared RewardCashViewModel and, on submit, checks that
 * the two input fields are filled before opening LocationActivity for a result. When that activity
 * returns OK with data, the location, email and account text are sent through
 * startRedeemRequestByCash, and redeemPending is set. The redeem-success LiveData is observed for
 * the view's lifetime, but a value is acted on only while redeemPending is set. A true result
 * shows a toast, logs the amount and leaves the screen. The dialog cancel callback opens the
 * system location settings.
 */
package app.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventReporter
import app.databinding.CashGiftBaseBinding
import app.exception.LocationCancelledException
import app.util2.showToast
import com.symero.business.eventmanager.ReportEvent
import com.symero.business.location.LocationActivity
import com.symero.spi.model.GiftCashInfo
import karma.ui.BannerDialogFragment
import karma.ui.NotchAwareFragment
import karma.ui.ScopedViewModel
import playgame.free.win.dolphin.R

class CashAvailableFragment : NotchAwareFragment(), View.OnClickListener,
    BannerDialogFragment.SimpleDialogListener {

    private lateinit var mBinding: CashGiftBaseBinding

    // scoped to the hosting activity
    private val activityViewModel: RewardCashViewModel by lazy {
        // This fragment reads cash info from, and sends its redeem request to, the same instance
        // the hosting activity holds.
        ViewModelProvider(requireActivity())[RewardCashViewModel::class.java]
    }

    // contextual data for this fragment only
    private val fragmentViewModel: ScopedViewModel by lazy {
        ViewModelProvider(this)[ScopedViewModel::class.java]
    }


    /**
     * Checked in onActivityResult so that only the result of the LocationActivity launch in
     * onClick is handled.
     */
    private val requestCode = 1243

    // Set when this fragment sends a redeem request, so only the result of that request is handled.
    private var redeemPending = false

    /**
     * Only a true result has an effect: the amount comes from the shared cash info, or is null if
     * none is set. False is ignored.
     */
    private fun onRedeemResult(success: Boolean) {
        if (success) {
            showToast(getString(R.string.add_redeem_request_ok))
            val l = (activityViewModel.getCashInfo().value as GiftCashInfo?)?.amount
            EventReporter.logEvent(
                ReportEvent(
                    eventType = "redeem_cash_success",
                    incomeNumber = l,
                    incomeUnit = "cash"
                )
            )
            activity?.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are left to the super call.
        if (requestCode == this.requestCode) { // result of LocationActivity
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result without data sends nothing and leaves redeemPending false.
                    if (data != null) {
                        val country = LocationActivity.getLocationInfo(data)
                        val email = mBinding.etEmail.text.toString()
                        val phone = mBinding.etPaypalAccount.text.toString()
                        // Set before the request so the observer in onViewCreated handles the
                        // value this request produces.
                        redeemPending = true
                        activityViewModel.startRedeemRequestByCash(country, email, phone)
                    }

                }

                Activity.RESULT_CANCELED -> {
                    showToast(LocationCancelledException().localizedMessage)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.btnSubmit) {
            // The fields are checked in order, so when both are blank only the email hint is
            // shown.
            if (mBinding.etEmail.text.toString().isBlank()) {
                showToast(mBinding.etEmail.hint)
                return
            }
            if (mBinding.etPaypalAccount.text.toString().isBlank()) {
                showToast(mBinding.etPaypalAccount.hint)
                return
            }
            EventReporter.report("click_submit_redeem_cash")

            // Redeeming continues in onActivityResult once a location is chosen.
            startActivityForResult(
                Intent(v?.context, LocationActivity::class.java),
                requestCode
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cash_available, container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNotchInsets()
        // Bound once from the current value; later changes to the cash info are not observed here.
        mBinding.setCashInfo(activityViewModel.getCashInfo().value as GiftCashInfo?)

        mBinding.btnSubmit.setOnClickListener(this)
        // LiveData hands its last value to a new observer, for example when the view is recreated,
        // so the redeemPending check keeps an earlier result from being handled again.
        activityViewModel.getRedeemSuccess().observe(viewLifecycleOwner) {
            if (redeemPending) {
                // Cleared first so each request is handled at most once.
                redeemPending = false
                onRedeemResult(it)
            }
        }
    }

    override fun onConfirm() {
    }

    override fun onCancel() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


}
