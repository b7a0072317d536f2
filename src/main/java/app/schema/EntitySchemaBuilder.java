package app.schema;

import ad.c_2;
import ad.f_2;

import com.symero.business.eventmanager.ReportEventEntityInfo;
import com.symero.spi.dao.AdIntervalModelEntityInfo;
import com.symero.spi.dao.TodayModelEntityInfo;
import com.symero.spi.model.AbParamInfo_;
import com.symero.spi.model.AdsConfigModel_;
import com.symero.spi.model.AdsSettingData_;
import com.symero.spi.model.AnimalModel_;
import com.symero.spi.model.BubbleReward_;
import com.symero.spi.model.ConfModel_;
import com.symero.spi.model.DividendDolphinModel_;
import com.symero.spi.model.DolphinNumModel_;
import com.symero.spi.model.GameDataModel_;
import com.symero.spi.model.LoginInfo_;
import com.symero.spi.model.NodelInfo_;
import com.symero.spi.model.NotificationModel_;
import com.symero.spi.model.PriceIdxModel_;
import com.symero.spi.model.SquareAnimalModel_;
import com.symero.spi.model.UnlockModel_;
import com.symero.spi.model.WebTimeConsuming_;
import com.symero.spi.model.WhiteBoxModel_;
import com.symero.spi.model.YellowBoxModel_;

/**
 * Every entity here appears twice: once through a define method called from buildSchemaBytes, and
 * once through a registration in createModelSchema. Both lists use the same order, so adding or
 * removing an entity in one place needs the same change in the other.
 */
public class EntitySchemaBuilder {

    public static void defineAbParamInfo(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("AbParamInfo");
        // The pair passed to f is copied from the property with the highest first number, here
        // abdata (2, 1486212199557441321L). Every entity in this class follows that rule, so
        // adding a property with a higher number means updating this pair as well.
        entityBuilder.e(6, 4744224396839938600L).f(2, 1486212199557441321L);

        // property
        entityBuilder.g("id", 6).d(1, 2377677418546593030L).c(1);
        // Properties whose g code is 9 never get a c call; every other property here does.
        entityBuilder.g("abdata", 9).d(2, 1486212199557441321L);
        entityBuilder.c();
    }

    public static void defineAdIntervalModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("AdIntervalModel");
        // The highest property number here is id's 5, so f repeats id's pair even though id is
        // declared last.
        entityBuilder.e(2, 8102210281600800514L).f(5, 3072316345800338240L);

        // property
        entityBuilder.g("adPatform", 9).d(1, 5379120072056544446L);
        entityBuilder.g("minNextRequestInterval", 6).d(2, 1508119400352134944L).c(4);
        entityBuilder.g("adPlacementId", 9).d(3, 4120057407551005599L);
        entityBuilder.g("lastErrorTimes", 6).d(4, 6344793020736812097L).c(4);
        entityBuilder.g("id", 6).d(5, 3072316345800338240L).c(1);
        entityBuilder.c();
    }

    public static void defineAdsConfigModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("AdsConfigModel");
        entityBuilder.e(7, 8188575510478784536L).f(8, 8907309055675072574L);

        // property
        entityBuilder.g("id", 6).d(1, 7018933423322117114L).c(1);
        entityBuilder.g("all", 9).d(2, 1643467710229908614L);
        entityBuilder.g("interstitial", 9).d(3, 1204361747582254602L);
        entityBuilder.g("nativead", 9).d(4, 2145817928038448981L);
        entityBuilder.g("banner", 9).d(5, 4576149408497304783L);
        entityBuilder.g("offerWall", 9).d(6, 5173651921534339741L);
        entityBuilder.g("fyber", 9).d(7, 2036394820015729400L);
        entityBuilder.g("survey", 9).d(8, 8907309055675072574L);
        entityBuilder.c();
    }

    public static void defineAdsSettingData(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("AdsSettingData");
        // This entity's e pair (36, 6914982085648290568L) is the one buildSchemaBytes passes to
        // modelBuilder.d, because 36 is the highest entity number in this class.
        entityBuilder.e(36, 6914982085648290568L).f(2, 6397774440753907753L);

        // property
        entityBuilder.g("id", 6).d(1, 4229505825869010899L).c(1);
        entityBuilder.g("showPopUpsBannerAds", 1).d(2, 6397774440753907753L).c(4);
        entityBuilder.c();
    }

    public static void defineAnimalModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("AnimalModel");
        // The property numbers used are 1, 3, 4, 5, 6 and 12, with 2 and 7 to 11 unused. f takes
        // nameRes's pair because 12 is the highest, even though nameRes is declared second.
        entityBuilder.e(22, 7672226838847172135L).f(12, 7452031617182354147L);

        // property
        entityBuilder.g("id", 6).d(1, 1337172040079556754L).c(129);
        entityBuilder.g("nameRes", 9).d(12, 7452031617182354147L);
        entityBuilder.g("tokenSpeed", 6).d(3, 3134674614082883924L).c(4);
        entityBuilder.g("imgName", 9).d(4, 5436261072976479011L);
        entityBuilder.g("level", 5).d(5, 4351020371079253024L).c(4);
        entityBuilder.g("originPrice", 6).d(6, 520230209158621350L).c(4);
        entityBuilder.c();
    }

    public static void defineBubbleReward(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("BubbleReward");
        entityBuilder.e(31, 7583268847760207288L).f(3, 7288005665205371022L);

        // property
        entityBuilder.g("id", 6).d(1, 7637985854291013073L).c(1);
        entityBuilder.g("unit", 9).d(2, 1242200958917808845L);
        entityBuilder.g("number", 6).d(3, 7288005665205371022L).c(4);
        entityBuilder.c();
    }

    public static void defineConfModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("ConfModel");
        entityBuilder.e(11, 4755069878160873365L).f(30, 5406987104666506284L);

        // property
        entityBuilder.g("id", 6).d(1, 8401815571244079211L).c(1);
        entityBuilder.g("appLink", 9).d(2, 5921311209996601488L);
        entityBuilder.g("appMinVersion", 9).d(3, 5768420116258231568L);
        entityBuilder.g("appUpdateMessage", 9).d(4, 7230421541743481553L);
        entityBuilder.g("appUpdateTitle", 9).d(5, 6494455566797354208L);
        entityBuilder.g("doubleOkDelayMillionSeconds", 6).d(6, 1324878218246118658L).c(4);
        entityBuilder.g("cashViewMin", 6).d(7, 7423542792684315961L).c(4);
        entityBuilder.g("tokenViewMin", 6).d(8, 3318477773846541338L).c(4);
        entityBuilder.g("inviteFriendsDialogDelayMillionSeconds", 6).d(9, 6488740693188561212L).c(4);
        entityBuilder.g("inviteFriendsMinIntervalMillionSeconds", 6).d(10, 5406905589351439658L).c(4);
        entityBuilder.g("logoTipsMinIntervalMillionSeconds", 6).d(11, 4190506739108521370L).c(4);
        entityBuilder.g("inviteFriendsDialogMessage", 9).d(12, 6331664315438776689L);
        entityBuilder.g("inviteFriendsRewardMessage", 9).d(13, 3252296094477739815L);
        entityBuilder.g("cashStarThreshold", 5).d(14, 6380884480936076322L).c(4);
        entityBuilder.g("tokenStarThreshold", 5).d(15, 2421609646648390135L).c(4);
        entityBuilder.g("starShowMinIntervalMillionSeconds", 6).d(16, 4892179506942458780L).c(4);
        entityBuilder.g("notifications", 9).d(17, 4459041167512678321L);
        entityBuilder.g("cardPlaqueIntervalMillis", 6).d(24, 6600092704528743664L).c(4);
        entityBuilder.g("tablePlaqueIntervalMillis", 6).d(25, 2961255574094272451L).c(4);
        entityBuilder.g("promoIntervalMillis", 6).d(26, 2059832587474441601L).c(4);
        entityBuilder.g("adFeedInterval", 5).d(27, 3317255945027403254L).c(4);
        entityBuilder.g("userWorthCheckMillionSeconds", 6).d(28, 3856151324876131688L).c(4);
        entityBuilder.g("noThanksDelayMilliseconds", 6).d(29, 9024763291777074074L).c(4);
        entityBuilder.g("rewardReportIntervalMillis", 6).d(30, 5406987104666506284L).c(4);
        entityBuilder.c();
    }

    public static void defineDividendDolphinModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("DividendDolphinModel");
        entityBuilder.e(29, 5746248835187160509L).f(4, 4312804708224345808L);

        // property
        entityBuilder.g("id", 6).d(1, 8387198749095117202L).c(129);
        entityBuilder.g("squareIdx", 5).d(2, 2331531690452787736L).c(4);
        entityBuilder.g("timeMillis", 6).d(3, 1798662245451079360L).c(4);
        entityBuilder.g("elapsedRealtimeStart", 6).d(4, 4312804708224345808L).c(4);
        entityBuilder.c();
    }

    public static void defineDolphinNumModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("DolphinNumModel");
        entityBuilder.e(34, 7695831080120393874L).f(11, 9162330045087234885L);

        // property
        entityBuilder.g("id", 6).d(1, 667372559898747682L).c(1);
        entityBuilder.g("normalDolphin", 5).d(2, 9210522146455177777L).c(4);
        entityBuilder.g("redDolphin", 5).d(3, 5184308356391035710L).c(4);
        entityBuilder.g("orangeDolphin", 5).d(4, 1719651600744130116L).c(4);
        entityBuilder.g("yellowDolphin", 5).d(5, 3091228331940816829L).c(4);
        entityBuilder.g("greenDolphin", 5).d(6, 2496743064362274237L).c(4);
        entityBuilder.g("blueDolphin", 5).d(7, 613227389329981616L).c(4);
        entityBuilder.g("singleDolphin", 5).d(8, 2630619828871093520L).c(4);
        entityBuilder.g("femaleDolphin", 5).d(9, 4003379637247240099L).c(4);
        entityBuilder.g("maleDolphin", 5).d(10, 257669582774261187L).c(4);
        entityBuilder.g("dividendDolphin", 5).d(11, 9162330045087234885L).c(4);
        entityBuilder.c();
    }

    public static void defineGameDataModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("GameDataModel");
        entityBuilder.e(30, 63413844251938484L).f(19, 2336030499876131503L);
        // GameDataModel is the only entity that calls d on its entity builder. The call sits
        // between the e/f call and the first property.
        entityBuilder.d(1);

        // property
        entityBuilder.g("id", 6).d(1, 8611282310679356384L).c(1);
        entityBuilder.g("currencyUnit", 9).d(2, 6374096350968896884L);
        entityBuilder.g("materialsUrl", 9).d(3, 416603080228783156L);
        entityBuilder.g("unlockMaterialsUrl", 9).d(4, 7714488675291896561L);
        entityBuilder.g("todayRewardPool", 6).d(5, 8837764444419186227L).c(4);
        entityBuilder.g("dividendPeriodFloor", 5).d(6, 6812917913951244613L).c(4);
        entityBuilder.g("dividendPeriodCeiling", 5).d(7, 1247375081135620682L).c(4);
        entityBuilder.g("giftConf", 9).d(12, 6384865680280465588L);
        entityBuilder.g("dailySpinTimes", 5).d(8, 2436024546280234189L).c(4);
        entityBuilder.g("adsSpinTimesWorth", 5).d(9, 172536501034102604L).c(4);
        entityBuilder.g("slotRewards", 9).d(10, 4234866079460294117L);
        entityBuilder.g("dailyLimitedDividendOffsetMillis", 6).d(13, 4330684752658181229L).c(4);
        entityBuilder.g("priceCountLimit", 5).d(11, 8084260963146166276L).c(4);
        entityBuilder.g("minTokenReward", 6).d(14, 3663083652973640530L).c(4);
        entityBuilder.g("balloonInterval", 5).d(15, 4544243028284405718L).c(4);
        entityBuilder.g("balloonSwitch", 1).d(16, 3645261575842524449L).c(4);
        entityBuilder.g("autoCreateAnimalInterval", 5).d(17, 2670724635393064472L).c(4);
        entityBuilder.g("autoCreateAnimalSwitch", 1).d(18, 5098279220684499375L).c(4);
        entityBuilder.g("earningsAccelerateDuration", 5).d(19, 2336030499876131503L).c(4);
        entityBuilder.c();
    }

    public static void defineLoginInfo(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("LoginInfo");
        entityBuilder.e(14, 7630570659306931545L).f(14, 4572869770391420250L);

        // property
        entityBuilder.g("id", 6).d(1, 7575109144019896795L).c(1);
        entityBuilder.g("avatar", 9).d(2, 1464020394040542796L);
        entityBuilder.g("accessToken", 9).d(3, 7477855382461069407L);
        entityBuilder.g("cash", 6).d(4, 7733706946887174332L).c(4);
        entityBuilder.g("luckyCode", 9).d(5, 4422558205042454258L);
        entityBuilder.g("name", 9).d(8, 3990684085247382841L);
        entityBuilder.g("token", 6).d(9, 8060138321102758153L).c(4);
        entityBuilder.g("uid", 6).d(10, 2200141370254850791L).c(4);
        entityBuilder.g("phoneNumber", 9).d(12, 4752620809370904304L);
        entityBuilder.g("email", 9).d(13, 101536886907456436L);
        entityBuilder.g("invitedLuckyCode", 9).d(14, 4572869770391420250L);
        entityBuilder.c();
    }

    public static void defineNodelInfo(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("NodelInfo");
        entityBuilder.e(17, 637593859540599231L).f(3, 2805057086770861343L);

        // property
        entityBuilder.g("id", 6).d(1, 8445084966232613175L).c(129);
        entityBuilder.g("unit", 9).d(2, 1779561345182380877L);
        entityBuilder.g("number", 6).d(3, 2805057086770861343L).c(4);
        entityBuilder.c();
    }

    public static void defineNotificationModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("NotificationModel");
        entityBuilder.e(18, 337499574936525207L).f(6, 6425475253912735761L);

        // property
        entityBuilder.g("id", 6).d(1, 7287779339594314710L).c(1);
        entityBuilder.g("image", 9).d(2, 2866718788589223488L);
        entityBuilder.g("action", 9).d(3, 24562870156447583L);
        entityBuilder.g("title", 9).d(4, 2499838375308901032L);
        entityBuilder.g("body", 9).d(5, 3964933609544285889L);
        entityBuilder.g("imgPath", 9).d(6, 6425475253912735761L);
        entityBuilder.c();
    }

    public static void definePriceIdxModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("PriceIdxModel");
        entityBuilder.e(28, 4514827521306203150L).f(3, 1591359491979776762L);

        // property
        entityBuilder.g("id", 6).d(1, 6988952892264159410L).c(129);
        entityBuilder.g("level", 5).d(2, 2927535943666311725L).c(4);
        entityBuilder.g("priceIdx", 5).d(3, 1591359491979776762L).c(4);
        entityBuilder.c();
    }

    public static void defineReportEvent(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("ReportEvent");
        entityBuilder.e(1, 5092010137210674688L).f(15, 719738975716924633L);

        // property
        entityBuilder.g("id", 6).d(1, 8501033968544185530L).c(1);
        entityBuilder.g("eventType", 9).d(2, 610301481672676490L);
        entityBuilder.g("index", 5).d(3, 6427496680097822226L).c(4);
        // level holds 15, the highest number in this entity, so f copies its pair even though it
        // is declared fourth.
        entityBuilder.g("level", 5).d(15, 719738975716924633L).c(4);
        entityBuilder.g("userTimestamp", 6).d(4, 6662356553444214954L).c(4);
        entityBuilder.g("today", 9).d(5, 320858078716718445L);
        entityBuilder.g("name", 9).d(6, 8381226958970285736L);
        // ReportEvent is the only entity that gives some non-id properties c(2) instead of c(4).
        // Here that applies to incomeNumber, costNumber and doubled, while index, level and
        // userTimestamp keep c(4).
        entityBuilder.g("incomeNumber", 6).d(7, 7543176739855632337L).c(2);
        entityBuilder.g("incomeUnit", 9).d(8, 8450901940763561945L);
        entityBuilder.g("costNumber", 6).d(9, 222225566560780745L).c(2);
        entityBuilder.g("costUnit", 9).d(10, 1790140902754730022L);
        entityBuilder.g("doubled", 1).d(11, 2289311954200552381L).c(2);
        entityBuilder.g("placementId", 9).d(12, 7294737100071741269L);
        entityBuilder.g("dataObject", 9).d(13, 7158351490028485365L);
        entityBuilder.g("abParam", 9).d(14, 8249168641625541838L);
        entityBuilder.c();
    }

    public static void defineSquareAnimalModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("SquareAnimalModel");
        entityBuilder.e(23, 319927586890832250L).f(12, 1399132526080963338L);

        // property
        entityBuilder.g("id", 6).d(1, 8649940338562007796L).c(129);
        // As in AnimalModel, nameRes holds the highest number (12) and supplies f's pair.
        // squareIdx is declared last but holds 11, and 2 and 7 to 10 are unused.
        entityBuilder.g("nameRes", 9).d(12, 1399132526080963338L);
        entityBuilder.g("tokenSpeed", 6).d(3, 9102286849104592269L).c(4);
        entityBuilder.g("imgName", 9).d(4, 4165078250719099119L);
        entityBuilder.g("level", 5).d(5, 176870679491729997L).c(4);
        entityBuilder.g("originPrice", 6).d(6, 58411837911592417L).c(4);
        entityBuilder.g("squareIdx", 5).d(11, 3484848991888982292L).c(4);
        entityBuilder.c();
    }

    public static void defineTodayModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("TodayModel");
        entityBuilder.e(5, 8763621959675823151L).f(15, 481149228998481254L);

        // property
        entityBuilder.g("id", 6).d(1, 719593193149409777L).c(1);
        entityBuilder.g("today", 9).d(2, 5367675728112154594L);
        entityBuilder.g("todayLeftTime", 6).d(3, 7700986880307390578L).c(4);
        entityBuilder.g("timestamp", 6).d(4, 5513875820216793213L).c(4);
        entityBuilder.g("showFiveStars", 1).d(7, 8007734290494920643L).c(4);
        entityBuilder.g("devVersion", 1).d(14, 8254871868514206727L).c(4);
        entityBuilder.g("shareUrl", 9).d(15, 481149228998481254L);
        entityBuilder.c();
    }

    public static void defineUnlockModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("UnlockModel");
        entityBuilder.e(24, 7201618592549578817L).f(5, 960829213158782513L);

        // property
        entityBuilder.g("id", 6).d(1, 930438223849338594L).c(129);
        entityBuilder.g("currentLevel", 5).d(2, 1043637984678417446L).c(4);
        entityBuilder.g("unlockedLevel", 5).d(3, 6766872738079474558L).c(4);
        entityBuilder.g("watchAd", 1).d(4, 690771254718291859L).c(4);
        entityBuilder.g("shortcutLevel", 5).d(5, 960829213158782513L).c(4);
        entityBuilder.c();
    }

    public static void defineWebTimeConsuming(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("WebTimeConsuming");
        entityBuilder.e(35, 7109354340380998233L).f(5, 1357566855220124787L);

        // property
        entityBuilder.g("id", 6).d(1, 592555647423901616L).c(1);
        entityBuilder.g("createTime", 9).d(2, 7005902574095709719L);
        // uid holds 5 and is declared before url (3) and periodMillis (4); f copies uid's pair
        // because 5 is the highest.
        entityBuilder.g("uid", 6).d(5, 1357566855220124787L).c(4);
        entityBuilder.g("url", 9).d(3, 2994289311329329149L);
        entityBuilder.g("periodMillis", 6).d(4, 5264079130028745770L).c(4);
        entityBuilder.c();
    }

    public static void defineWhiteBoxModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("WhiteBoxModel");
        entityBuilder.e(33, 6350615370359958204L).f(5, 6638442048750634679L);

        // property
        entityBuilder.g("id", 6).d(1, 5622902424719242347L).c(1);
        entityBuilder.g("levelBefore", 5).d(2, 2647154020646727204L).c(4);
        entityBuilder.g("levelAfter", 5).d(3, 2977730028734336153L).c(4);
        entityBuilder.g("squareIdx", 5).d(4, 1449457538238737136L).c(4);
        entityBuilder.g("cache", 1).d(5, 6638442048750634679L).c(4);
        entityBuilder.c();
    }

    public static void defineYellowBoxModel(f_2 modelBuilder) {
        // entity
        f_2.a_2 entityBuilder = modelBuilder.c("YellowBoxModel");
        entityBuilder.e(32, 5119010968619605142L).f(4, 737042628269011018L);

        // property
        entityBuilder.g("id", 6).d(1, 3747188040618333058L).c(1);
        entityBuilder.g("level", 5).d(2, 4171123034935512272L).c(4);
        entityBuilder.g("squareIdx", 5).d(3, 8820298864337796688L).c(4);
        entityBuilder.g("cache", 1).d(4, 737042628269011018L).c(4);
        entityBuilder.c();
    }

    /**
     * The schema bytes are built first and handed to the c_2 constructor. After that, one info
     * object per entity is registered, in the same order buildSchemaBytes defines them.
     */
    public static c_2 createModelSchema() {
        c_2 store = new c_2(buildSchemaBytes());
        store.f(ReportEventEntityInfo.INSTANCE);
        store.f(AdIntervalModelEntityInfo.INSTANCE);
        store.f(TodayModelEntityInfo.INSTANCE);
        store.f(AbParamInfo_.__INSTANCE);
        store.f(UnlockModel_.__INSTANCE);
        store.f(NotificationModel_.__INSTANCE);
        store.f(DolphinNumModel_.__INSTANCE);
        store.f(YellowBoxModel_.__INSTANCE);
        store.f(NodelInfo_.__INSTANCE);
        store.f(PriceIdxModel_.__INSTANCE);
        store.f(DividendDolphinModel_.__INSTANCE);
        store.f(LoginInfo_.__INSTANCE);
        store.f(SquareAnimalModel_.__INSTANCE);
        store.f(GameDataModel_.__INSTANCE);
        store.f(WhiteBoxModel_.__INSTANCE);
        store.f(BubbleReward_.__INSTANCE);
        store.f(WebTimeConsuming_.__INSTANCE);
        store.f(AdsConfigModel_.__INSTANCE);
        store.f(AdsSettingData_.__INSTANCE);
        store.f(AnimalModel_.__INSTANCE);
        store.f(ConfModel_.__INSTANCE);
        return store;
    }

    /**
     * Fills a single f_2 with every entity, then returns the result of a() only after the last
     * define call.
     */
    public static byte[] buildSchemaBytes() {
        f_2 modelBuilder = new f_2();
        // This pair must equal the e pair of the entity with the highest entity number, currently
        // AdsSettingData with 36. Entity numbers in use are 1, 2, 5, 6, 7, 11, 14, 17, 18, 22 to
        // 24 and 28 to 36, so a new entity numbered above 36 needs this call updated too.
        modelBuilder.d(36, 6914982085648290568L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);

        // 具体调用各个实体进行填充生成
        defineReportEvent(modelBuilder);
        // The order from here on matches the registration order in createModelSchema, with
        // ReportEvent first and ConfModel last in both.
        defineAdIntervalModel(modelBuilder);
        defineTodayModel(modelBuilder);
        defineAbParamInfo(modelBuilder);
        defineUnlockModel(modelBuilder);
        defineNotificationModel(modelBuilder);
        defineDolphinNumModel(modelBuilder);
        defineYellowBoxModel(modelBuilder);
        defineNodelInfo(modelBuilder);
        definePriceIdxModel(modelBuilder);
        defineDividendDolphinModel(modelBuilder);
        defineLoginInfo(modelBuilder);
        defineSquareAnimalModel(modelBuilder);
        defineGameDataModel(modelBuilder);
        defineWhiteBoxModel(modelBuilder);
        defineBubbleReward(modelBuilder);
        defineWebTimeConsuming(modelBuilder);
        defineAdsConfigModel(modelBuilder);
        defineAdsSettingData(modelBuilder);
        defineAnimalModel(modelBuilder);
        defineConfModel(modelBuilder);
        return modelBuilder.a();
    }
}
