package app.reward

/**
 * One shared instance; it passes null as its RedeemState argument.
 */
object RedeemSuccessState : RedeemState(null)
