package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.cache.CacheRegistry
import app.databinding.AnimalItemBinding3
import app.util.ChangeNotifier
import app.util2.showToast
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.symero.spi.model.AnimalModel
import com.symero.spi.model.WhiteBoxModel
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import java.util.Observable
import java.util.Observer

/**
 * Dialog shown when a white box is opened: a rewarded video (btn_ok) upgrades the box's animal
 * from levelBefore to levelAfter; the cross places the levelBefore animal.
 */
class AnimalUpgradeDialog : BannerDialogFragment(), View.OnClickListener, Observer {

    private lateinit var mBinding: AnimalItemBinding3
    private lateinit var mAnimalBefore: AnimalModel
    private lateinit var mAnimalAfter: AnimalModel
    private lateinit var mWhiteBox: WhiteBoxModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        mAnimalBefore = requireArguments().getParcelable(KEY_ANIMAL_BEFORE)!!
        mAnimalAfter = requireArguments().getParcelable(KEY_ANIMAL_AFTER)!!
        mWhiteBox = requireArguments().getParcelable(KEY_WHITE_BOX)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_upgrade, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setAnimal(mAnimalBefore)
        mBinding.setSecondaryAnimal(mAnimalAfter)
        mBinding.badge.setOnClickListener(this)
        mBinding.divider.setOnClickListener(this)
        if (CacheRegistry.adsSettingStore.get()?.showPopUpsBannerAds == true) {
            bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            mBinding.frame.addView(bannerView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            IronSource.loadBanner(bannerView)
            showBanner()
        }
    }

    private fun listener(): AnimalUpgradeDialogListener? = when {
        parentFragment is AnimalUpgradeDialogListener -> parentFragment as AnimalUpgradeDialogListener
        activity is AnimalUpgradeDialogListener -> activity as AnimalUpgradeDialogListener
        else -> null
    }

    override fun onClick(v: View?) {
        if (v == mBinding.badge) {
            listener()?.onAnimalBeforeShown(mAnimalBefore, mWhiteBox)
            dismissAllowingStateLoss()
        } else if (v == mBinding.divider) {
            if (IronSource.isRewardedVideoAvailable()) {
                ChangeNotifier.deleteObservers()
                ChangeNotifier.addObserver(this)
                IronSource.showRewardedVideo()
            } else {
                showToast(this, getString(R.string.video_loaded_prompt), Toast.LENGTH_LONG)
            }
        }
    }

    override fun update(observable: Observable?, data: Any?) {
        if (!isAdded) return
        listener()?.onAnimalUpgraded(mAnimalAfter, mWhiteBox)
        dismissAllowingStateLoss()
    }

    interface AnimalUpgradeDialogListener {
        fun onAnimalBeforeShown(animalBefore: AnimalModel, whiteBoxModel: WhiteBoxModel)
        fun onAnimalUpgraded(animalAfter: AnimalModel, whiteBoxModel: WhiteBoxModel)
    }

    companion object {
        private const val KEY_ANIMAL_BEFORE = "key_animal_before"
        private const val KEY_ANIMAL_AFTER = "key_animal_after"
        private const val KEY_WHITE_BOX = "key_white_box"

        fun newInstance(animalBefore: AnimalModel, animalAfter: AnimalModel, whiteBoxModel: WhiteBoxModel): AnimalUpgradeDialog {
            return AnimalUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ANIMAL_BEFORE, animalBefore)
                    putParcelable(KEY_ANIMAL_AFTER, animalAfter)
                    putParcelable(KEY_WHITE_BOX, whiteBoxModel)
                }
            }
        }
    }
}
