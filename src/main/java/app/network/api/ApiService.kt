/*
 * Declares the Retrofit endpoints for account, game progress, rewards, redemption, invitations,
 * push tokens and event reporting. Every method is a POST with a JSON-style body and returns an
 * unexecuted Call whose payload is wrapped in BaseRes<T>, so callers must run execute or enqueue
 * and then unwrap BaseRes. Every method also sends the same "Domain-Name: sea" header, which
 * callers do not set themselves. Methods with a BaseReq() default need no body argument, so those
 * endpoints receive the default request object.
 */
package app.network.api

import com.symero.service.broadcast.TrackInstallReferrerReq
import com.symero.spi.model.BaseReq
import com.symero.spi.model.BaseRes
import com.symero.spi.model.BindAppsflyerReq
import com.symero.spi.model.BindFriendCodeReq
import com.symero.spi.model.CashRecordListModel
import com.symero.spi.model.EditProfileReq
import com.symero.spi.model.FeedbackReq
import com.symero.spi.model.GiftCardsInfo
import com.symero.spi.model.GiftCashInfo
import com.symero.spi.model.HomeDataModel
import com.symero.spi.model.InvitationModel
import com.symero.spi.model.LevelReq
import com.symero.spi.model.LevelRes
import com.symero.spi.model.LoginInfo
import com.symero.spi.model.LoginOutReq
import com.symero.spi.model.LoginReq
import com.symero.spi.model.MyInviterInfo
import com.symero.spi.model.NothingDataModel
import com.symero.spi.model.PriceSquareModel
import com.symero.spi.model.RankingsReq
import com.symero.spi.model.RankingsRes
import com.symero.spi.model.RedeemCardsInfo
import com.symero.spi.model.RedeemRequestReq
import com.symero.spi.model.RedeemWithdrawalReq
import com.symero.spi.model.ReportEventReq
import com.symero.spi.model.RewardReportReq
import com.symero.spi.model.RewardReportRes
import com.symero.spi.model.SlotResultModel
import com.symero.spi.model.UploadPushTokenReq
import com.symero.spi.model.UserDataReq
import com.symero.spi.model.UserWorth
import com.symero.spi.model.WheelPlayReq
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    /**
     * Uses the api/ path prefix, unlike the v1/ routes below; the response carries no useful data,
     * so only success or failure matters.
     */
    @Headers("Domain-Name: sea")
    @POST("api/install/track")
    fun trackInstallReferrer(@Body req: TrackInstallReferrerReq) : Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/account/login")
    fun login(@Body req: LoginReq): Call<BaseRes<LoginInfo>>

    /**
     * Posts to the same v1/account/modify path as bindFriendCode and gets the same LoginInfo back;
     * only the body type differs, so changing this path affects both flows.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/account/modify")
    fun editProfile(@Body req: EditProfileReq) : Call<BaseRes<LoginInfo>>

    /**
     * The default BaseReq() lets callers write getAppData() with no arguments; an explicit request
     * can still be passed to override it.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/index/baseData")
    fun getAppData(@Body req: BaseReq = BaseReq()) : Call<BaseRes<HomeDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/updateLevel")
    fun updateLevel(@Body req: LevelReq) : Call<BaseRes<LevelRes>>

    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/userDataReport")
    fun uploadUserData(@Body req: UserDataReq): Call<BaseRes<NothingDataModel>>

    /**
     * The reward report returns RewardReportRes, the same response type redeemWithdrawal uses, so
     * any change to that model affects both calls.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/reward/report")
    fun reportReward(@Body req: RewardReportReq): Call<BaseRes<RewardReportRes>>

    @Headers("Domain-Name: sea")
    @POST("v1/game/userWorth")
    fun checkUserWorth(@Body req: BaseReq = BaseReq()) : Call<BaseRes<UserWorth>>

    @Headers("Domain-Name: sea")
    @POST("v1/game/feedback")
    fun sendFeedback(@Body req: FeedbackReq) : Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/leaderboard")
    fun getRankings(@Body req: RankingsReq): Call<BaseRes<RankingsRes>>

    /**
     * Despite the name, the response is parsed as PriceSquareModel rather than a user-specific
     * model.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/userGameData")
    fun getUserData(@Body req: BaseReq = BaseReq()): Call<BaseRes<PriceSquareModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/account/logout")
    fun logout(@Body req: LoginOutReq) : Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/redeem/gifts")
    fun redeemGifts(@Body req: BaseReq = BaseReq()): Call<BaseRes<RedeemCardsInfo>>

    /**
     * This endpoint and the two below share the api/discharge prefix, not v1/.
     */
    @Headers("Domain-Name: sea")
    @POST("api/discharge/paycash")
    fun getCashInfo(@Body req: BaseReq = BaseReq()): Call<BaseRes<GiftCashInfo>>

    @Headers("Domain-Name: sea")
    @POST("api/discharge/cards")
    fun getGiftCardsInfo(@Body req: BaseReq = BaseReq()): Call<BaseRes<GiftCardsInfo>>

    /**
     * A cash redemption answers with LoginInfo, so callers can read updated account state from the
     * reply.
     */
    @Headers("Domain-Name: sea")
    @POST("api/discharge/redeem")
    fun redeemCash(@Body req: RedeemRequestReq): Call<BaseRes<LoginInfo>>

    @Headers("Domain-Name: sea")
    @POST("v1/redeem/withdrawal")
    fun redeemWithdrawal(@Body req: RedeemWithdrawalReq): Call<BaseRes<RewardReportRes>>

    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/friends")
    fun getInvitationInfo(@Body req: BaseReq = BaseReq()): Call<BaseRes<InvitationModel>>

    /**
     * This endpoint and getFriendCashList parse into the same CashRecordListModel; only the path
     * decides whose records come back.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/dividendList")
    fun getCashRecordList(@Body req: BaseReq = BaseReq()): Call<BaseRes<CashRecordListModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/dolphin/friendsDividend")
    fun getFriendCashList(@Body req: BaseReq = BaseReq()): Call<BaseRes<CashRecordListModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/push/tokenBind")
    fun uploadPushToken(@Body req: UploadPushTokenReq): Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/account/bindAppsflyer")
    fun bindAppsflyer(@Body req: BindAppsflyerReq): Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/slot/play")
    fun playSlot(@Body req: WheelPlayReq): Call<BaseRes<SlotResultModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/event/report")
    fun reportEvent(@Body req: ReportEventReq): Call<BaseRes<NothingDataModel>>

    @Headers("Domain-Name: sea")
    @POST("v1/account/myInviter")
    fun getMyInviter(@Body req: BaseReq = BaseReq()): Call<BaseRes<MyInviterInfo>>

    /**
     * The path matches editProfile, so the server tells the two apart only by the
     * BindFriendCodeReq body.
     */
    @Headers("Domain-Name: sea")
    @POST("v1/account/modify")
    fun bindFriendCode(@Body req: BindFriendCodeReq) : Call<BaseRes<LoginInfo>>
}
