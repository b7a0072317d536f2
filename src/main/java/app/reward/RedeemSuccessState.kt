package app.reward

// 可兑换
object RedeemSuccessState : RedeemState()
