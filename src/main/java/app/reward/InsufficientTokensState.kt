package app.reward

// 余额不足
object InsufficientTokensState : RedeemState()
