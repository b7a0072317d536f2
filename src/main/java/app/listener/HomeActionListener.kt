package app.listener

import com.symero.spi.model.NodelInfo
import com.symero.spi.model.WhiteBoxModel
import com.symero.spi.model.YellowBoxModel

/**
 * What the merge grid (com.symero.ui.widget.DragContainerView) tells the game screen.
 */
interface HomeActionListener {
    /** The token balance changed to [balance]; the grid now earns [speed] tokens a second. */
    fun onBalanceChanged(balance: NodelInfo, speed: Long)

    /** A purchase changed the price of the shortcut animal. */
    fun refreshPrice()

    /** A dividend dolphin's timer of [millis] ran out. */
    fun onDividendAccrued(millis: Long)

    fun onRewardRequested(tokens: Long, type: String, callback: () -> Unit, forceAll: Boolean)

    fun onNormalDolphinGranted()

    /** The white box [whiteBoxModel] was tapped. */
    fun onWhiteBoxOpened(whiteBoxModel: WhiteBoxModel)

    /** The yellow box [yellowBoxModel] was tapped and turns into its animal. */
    fun onYellowBoxReady(yellowBoxModel: YellowBoxModel)

    /** A merge made [newLevel], above the player's level [oldLevel]. */
    fun onLevelChanged(oldLevel: Int, newLevel: Int)

    /** Two animals merged. */
    fun onMergeCompleted()
}
