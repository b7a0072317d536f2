/*
 * Offers a choice between keeping a box's animal and watching a rewarded video for the upgrade,
 * with an optional banner. newInstance packs the two animals and the box into arguments, and
 * onCreate unpacks them. onViewCreated binds them and wires the divider and badge buttons. The
 * video path makes this dialog ChangeNotifier's only observer before showing the ad, and update
 * then reports the upgraded animal. The badge reports the original at once. Either path dismisses
 * the dialog, and onDestroy unregisters it.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.analytics.EventReporter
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
 * An opened white box: the animal it holds ([animalBefore]), or after a rewarded video the one
 * two levels up ([animalAfter]). The choice goes to the parent fragment or the activity.
 */
class AnimalUpgradeDialog : BannerDialogFragment(), View.OnClickListener, Observer {

    private lateinit var binding: AnimalItemBinding3
    private lateinit var animalBefore: AnimalModel
    private lateinit var animalAfter: AnimalModel
    private lateinit var whiteBox: WhiteBoxModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't close it, so the user leaves only through one of the
        // two buttons.
        isCancelable = false
        // All three arguments must come from newInstance; a missing one throws through the !!
        // check.
        animalBefore = requireArguments().getParcelable(KEY_ANIMAL_BEFORE)!!
        animalAfter = requireArguments().getParcelable(KEY_ANIMAL_AFTER)!!
        whiteBox = requireArguments().getParcelable(KEY_WHITE_BOX)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_upgrade, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAnimal(animalBefore)
        binding.setSecondaryAnimal(animalAfter)
        binding.divider.setOnClickListener(this)
        binding.badge.setOnClickListener(this)
        // The banner is added only when cached ad settings exist and turn pop-up banners on; a
        // missing setting counts as off.
        if (CacheRegistry.adsSettingStore.get()?.showPopUpsBannerAds == true) {
            bannerView = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            // Index 0 makes the banner the frame's first child, drawn beneath its other children.
            binding.frame.addView(
                bannerView, 0,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            )
            IronSource.loadBanner(bannerView)
        }
    }

    /**
     * The parent fragment takes precedence over the activity. When neither implements the
     * listener, the choice is dropped, but the dialog still closes.
     */
    private fun listener(): AnimalUpgradeDialogListener? =
        parentFragment as? AnimalUpgradeDialogListener ?: activity as? AnimalUpgradeDialogListener

    override fun onClick(v: View?) {
        if (v == binding.divider) {
            // Without a loaded video, the dialog stays open and only shows a toast.
            if (IronSource.isRewardedVideoAvailable()) {
                ChangeNotifier.apply {
                    // Clearing all observers first means a later notification reaches this dialog
                    // and no observer left from before.
                    deleteObservers()
                    addObserver(this@AnimalUpgradeDialog)
                }
                IronSource.showRewardedVideo()
                EventReporter.report("show_ad_in_free_upgrade_ok")
            } else {
                showToast(getString(R.string.video_loaded_prompt))
            }
        } else if (v == binding.badge) {
            listener()?.onAnimalBeforeShown(animalBefore, whiteBox)
            dismissAllowingStateLoss()
        }
    }

    // The rewarded video was watched: the box gives the higher animal.
    override fun update(o: Observable?, arg: Any?) {
        // A notification arriving after the dialog has left its host reports nothing.
        if (!isAdded) {
            return
        }
        listener()?.onAnimalUpgraded(animalAfter, whiteBox)
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Keeps ChangeNotifier from calling back into a destroyed dialog.
        ChangeNotifier.deleteObserver(this)
        super.onDestroy()
    }

    interface AnimalUpgradeDialogListener {
        fun onAnimalBeforeShown(animalBefore: AnimalModel, whiteBoxModel: WhiteBoxModel)

        fun onAnimalUpgraded(animalAfter: AnimalModel, whiteBoxModel: WhiteBoxModel)
    }

    companion object {
        private const val KEY_ANIMAL_BEFORE = "key_animal_before"
        private const val KEY_ANIMAL_AFTER = "key_animal_after"
        private const val KEY_WHITE_BOX = "key_white_box"

        /**
         * The models travel as arguments so they survive the fragment being recreated.
         */
        fun newInstance(animalBefore: AnimalModel, animalAfter: AnimalModel, whiteBox: WhiteBoxModel): AnimalUpgradeDialog {
            return AnimalUpgradeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ANIMAL_BEFORE, animalBefore)
                    putParcelable(KEY_ANIMAL_AFTER, animalAfter)
                    putParcelable(KEY_WHITE_BOX, whiteBox)
                }
            }
        }
    }
}
