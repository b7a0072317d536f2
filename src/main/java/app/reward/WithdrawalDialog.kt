/*
 * Shows a bottom-anchored dialog that lists two withdrawal methods. The companion builds those
 * methods once from string resources. onCreate inflates the layout, sizes the window, then wires
 * the rows and fonts. setRedeemCard must be called before a row is tapped, because onClick hands
 * that card to WithdrawalEditDialog. Tapping the title closes the dialog, tapping a row swaps it
 * for the edit dialog, and loading calls are forwarded to a LoadingDialogManager.
 */
package app.reward

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.WithdrawTypesDialogBinding
import app.util.ScreenUtils
import com.symero.SymeRoApplication
import com.symero.activity.base.KarmaBaseActivity
import com.symero.spi.model.RedeemCard
import com.symero.spi.model.WithdrawalTypeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager

class WithdrawalDialog(private val activity: KarmaBaseActivity) :
  Dialog(activity, R.style.dialog_bottom), CoroutineScope, View.OnClickListener,
  LoadingDialogControl {

  companion object {
    // Withdrawal methods offered in this dialog, in display order
    val withdrawalTypes= mutableListOf<WithdrawalTypeModel>()
    /**
     * Runs once, when the class is first used, so the strings are resolved in the locale active at
     * that moment and the list is shared by every dialog instance.
     */
    init {
      val app = SymeRoApplication.getApplication()
      withdrawalTypes.add(
        WithdrawalTypeModel(
          "img_dana",
          app.getString(R.string.dana),
          app.getString(R.string.cash_withdrawn_in, app.getString(R.string.country_indonesia)),
          "DANA",
          app.getString(R.string.type_withdrawal_address_dana)
        )
      )
      withdrawalTypes.add(
        WithdrawalTypeModel(
          "img_paypal",
          app.getString(R.string.paypal),
          app.getString(R.string.cash_withdrawn),
          "PayPal",
          app.getString(R.string.type_withdrawal_address_paypal),
        )
      )
    }
  }

  private lateinit var binding: WithdrawTypesDialogBinding
  /**
   * The getter reads scope only when accessed, so declaring scope below it does not leave the
   * context uninitialized.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext
  private val scope = MainScope()
  private val messageDelegate = LoadingDialogManager()
  private lateinit var redeemCard: RedeemCard

  fun setupViews() {
    // Indexes 0 and 1 rely on the list holding at least two entries in the order added in init,
    // DANA first and PayPal second.
    binding.containerEmailDesc.setWithdrawalType(withdrawalTypes[0])
    binding.containerEmailDesc.setSelected(true)
    binding.containerEmailDesc2.setWithdrawalType(withdrawalTypes[1])
    binding.containerEmailDesc2.setSelected(true)

    // Each row carries its model as tag so onClick can tell them apart
    binding.containerEmailDesc.rowLayout.tag = withdrawalTypes[0]
    binding.containerEmailDesc.rowLayout.setOnClickListener(this)

    binding.containerEmailDesc2.rowLayout.tag = withdrawalTypes[1]
    binding.containerEmailDesc2.rowLayout.setOnClickListener(this)
    binding.titleText.setOnClickListener(this)
  }

  fun setRedeemCard(redeemCard: RedeemCard) {
    this.redeemCard = redeemCard
  }

  fun applyTypefaces() {
    val resources = SymeRoApplication.getApplication().resources
    val mediumTypeface =
      Typeface.createFromAsset(resources.assets, "fonts/roboto_medium.ttf")
    val regularTypeface =
      Typeface.createFromAsset(resources.assets, "fonts/roboto_regular.ttf")
    binding.titleText.typeface = mediumTypeface
    binding.containerEmailDesc.subtitleText.typeface = mediumTypeface
    binding.containerEmailDesc.titleText.typeface = regularTypeface
    binding.containerEmailDesc2.subtitleText.typeface = mediumTypeface
    binding.containerEmailDesc2.titleText.typeface = regularTypeface
  }

  override fun onClick(v: View?) {

    if (v === binding.titleText) {
      dismiss()
      return
    }
    // The safe cast yields null for any view without a WithdrawalTypeModel tag, so such clicks are
    // ignored.
    val typeModel = v?.tag as? WithdrawalTypeModel
    if (typeModel == null) {
      return
    }
    // redeemCard is lateinit, so reading it here throws if setRedeemCard was not called before the
    // tap.
    WithdrawalEditDialog(activity).run {
      setRedeemCard(redeemCard)
      setTypeModel(typeModel)
      show()
    }
    // The edit dialog is shown first and this one closed after, so the user is not left without a
    // dialog in between.
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding must be assigned before setupViews and applyTypefaces run, since both read it.
    binding = WithdrawTypesDialogBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val window = window!!
    // Changes to lp take effect only once the attributes are assigned back to the window below.
    val lp = window.attributes
    lp.width = ScreenUtils.getScreenWidth(context)
    lp.height = SymeRoApplication.getApplication().resources.getDimensionPixelSize(
      R.dimen.withdrawal_dialog_height
    )
    window.attributes = lp
    window.setGravity(Gravity.BOTTOM)
    setCancelable(true)
    setCanceledOnTouchOutside(true)
    setupViews()
    applyTypefaces()
  }

  override fun showLoadingWithText(
    activityOrFragment: LifecycleOwner,
    txt: String,
    isCancelable: Boolean
  ) {
    // Each dialog owns its own manager, so showing and hiding the loading view go through the same
    // instance.
    messageDelegate.showLoadingWithText(activityOrFragment, txt, isCancelable)
  }

  override fun hideLoading(activityOrFragment: LifecycleOwner) {
    messageDelegate.hideLoading(activityOrFragment)
  }


}
