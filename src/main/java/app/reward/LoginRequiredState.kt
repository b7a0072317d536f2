package app.reward

// 未登录
object LoginRequiredState : RedeemState()
