package app.reward

// 已领完
object SoldOutState : RedeemState()
