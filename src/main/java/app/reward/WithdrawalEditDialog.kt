/*
 * Bottom dialog that collects a payout account, checks it, and submits a withdrawal for one redeem
 * card. onCreate builds the views from typeModel, and the submit button leads through
 * onSubmitClicked to submitWithdrawal. The request runs asynchronously. On success the token, cash
 * and level balances go to the local store, a RewardEvent is posted, the activity is told the
 * result if it implements OnWithdrawListener, and the dialog closes. On failure a toast shows the
 * error and the dialog stays open.
 */
package app.reward

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventReporter
import app.cache.CacheRegistry
import app.databinding.WithdrawEmailDialogBinding
import app.events.RewardEvent
import app.network.NetworkModule
import app.util.ScreenUtils
import app.util2.executeBaseRes
import app.util2.launchAsync
import app.util2.launchMain
import app.util2.showToast
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.NodelInfo
import com.symero.spi.model.RedeemCard
import com.symero.spi.model.RedeemWithdrawalReq
import com.symero.spi.model.WithdrawalTypeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import java.util.regex.Pattern

class WithdrawalEditDialog(
    private val activity: KarmaBaseActivity,
) : Dialog(activity, R.style.dialog_bottom), CoroutineScope by MainScope(),
    LoadingDialogControl by LoadingDialogManager() {
    private lateinit var binding: WithdrawEmailDialogBinding

    /**
     * Call setRedeemCard and setTypeModel before the dialog is shown. onCreate reads typeModel and
     * submission reads both, and reading them unset throws.
     */
    private lateinit var redeemCard: RedeemCard
    private lateinit var typeModel: WithdrawalTypeModel

    fun setRedeemCard(redeemCard: RedeemCard) {
        this.redeemCard = redeemCard
    }

    fun setTypeModel(typeModel: WithdrawalTypeModel) {
        this.typeModel = typeModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WithdrawEmailDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window takes the full screen width and a height from a dimension resource, and sits
        // at the bottom edge; the !! throws if there is no window.
        val window = this.window!!

        val lpn = window.attributes
        lpn.width = ScreenUtils.getScreenWidth(context)
        lpn.height =
            SymeRoApplication.getApp().resources.getDimensionPixelSize(R.dimen.withdrawal_dialog_height)
        window.attributes = lpn
        window.setGravity(Gravity.BOTTOM)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initViews()
        applyFonts()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Blank input, and for DANA any text that is not a phone number, gets the same wrong_input
     * toast. The check sees the untrimmed text, but the trimmed text is what gets submitted.
     */
    private fun onSubmitClicked(editText: AppCompatEditText, view: View) {
        val text = editText.text?.toString()
        if (text.isNullOrBlank()) {
            val app = SymeRoApplication.getApp()
            app.showToast(app.getString(R.string.wrong_input))
            return
        }
        // 支付方式为 dana 时， 账户输入的必须是电话号码
        if (typeModel.payType == "DANA" && !isValidPhone(text)) {
            val app = SymeRoApplication.getApp()
            app.showToast(app.getString(R.string.wrong_input))
            return
        }
        EventReporter.report("click_withdraw")
        submitWithdrawal(text.trim())
    }

    /**
     * Needs 08 followed by 7 to 12 digits, 9 to 14 characters in all: 0812345678 passes, while
     * 812345678 and 08123 fail.
     */
    private fun isValidPhone(numbers: String): Boolean {
        val pattern: Pattern = Pattern.compile("^(08)[0-9]{7,12}\$", Pattern.CASE_INSENSITIVE)
        return pattern.matcher(numbers).matches()
    }

    private fun initViews() {
        val editText = binding.editEmail
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        binding.titleText.setOnClickListener(::dismissOnClick)
        binding.btnWithdraw.setOnClickListener {
            onSubmitClicked(editText, it)
        }
        binding.emailDescBinding.withdrawalType = typeModel
        binding.emailDescBinding.setSelected(false)
        binding.editEmail.hint = typeModel.payHint
        // DANA gets a phone keypad and every other pay type an email keyboard, which matches the
        // check in onSubmitClicked.
        binding.editEmail.inputType =
            if (typeModel.payType == "DANA") InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    private fun applyFonts() {
        val res = SymeRoApplication.getApp().resources
        binding.titleText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        binding.emailDescBinding.subtitleText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        binding.emailDescBinding.titleText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_regular.ttf")
        binding.editEmail.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
        binding.promptText.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_regular.ttf")
        binding.btnWithdraw.typeface =
            Typeface.createFromAsset(res.assets, "fonts/roboto_medium.ttf")
    }

    private fun submitWithdrawal(account: String) {
        launchMain {
            // The loading view is shown before the request and hidden in finally, so it clears
            // after both success and failure.
            showLoadingWithText(activity)
            // 提交兑换信息
            val deferred = launchAsync {
                val param = RedeemWithdrawalReq(
                    giftId = redeemCard.id,
                    giftName = redeemCard.name,
                    userPaypal = account,
                    payType = typeModel.payType
                )
                NetworkModule.luckyApiService.redeemWithdrawal(param).executeBaseRes()
            }
            try {
                // Any exception raised while awaiting the request goes to the catch block.
                val res = deferred.await()
                // A unit missing from assets, or all three when assets is null, falls back to a
                // zero balance. The fixed ids 1, 2 and 3 keep one record id per unit on every
                // write.
                val tokenInfo = res.assets?.find { it.unit == "token" } ?: NodelInfo(unit = "token", number = 0L)
                tokenInfo.id = 1L

                val moneyInfo = res.assets?.find { it.unit == "cash" } ?: NodelInfo(unit = "cash", number = 0L)
                moneyInfo.id = 2L

                val levelInfo = res.assets?.find { it.unit == "level" } ?: NodelInfo(unit = "level", number = 0L)
                levelInfo.id = 3L
                // Level never goes below 1: a returned or default 0 is stored as 1.
                if (levelInfo.number <= 0) {
                    levelInfo.number = 1
                }

                //进行数据更新缓存
                CacheRegistry.nodelInfoStore.box()
                    .put(*arrayOf(tokenInfo, moneyInfo, levelInfo))

                // The event is posted only after the store write has been made.
                EventBus.getDefault()
                    .post(RewardEvent())

                (activity as? OnWithdrawListener)?.onWithdrawn(res.paid)

                dismiss()
            } catch (exception: Exception) {
                exception.printStackTrace()
                SymeRoApplication.getApp().showToast(exception.message)
            } finally {
                hideLoading(activity)
            }
        }
    }

    /**
     * The dialog reaches this through a safe cast of the activity, so an activity that does not
     * implement it is never notified. paid comes from the response.
     */
    interface OnWithdrawListener {
        fun onWithdrawn(paid: Boolean)
    }
}
