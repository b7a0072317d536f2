/*
 * Describes a fixed ObjectBox data model of 21 entities and turns it into the byte array that a
 * BoxStoreBuilder is constructed from. buildSchemaBytes creates one ModelBuilder, sets the last
 * entity, index and relation pairs, then calls each define method. Each define method opens an
 * entity, gives it its entity pair and last property pair, adds each property with a type code, an
 * id pair and optional flags, and closes the entity with entityDone. createModelSchema passes
 * those bytes to a new BoxStoreBuilder and registers an info object for each of the same 21
 * entities, in the same order. Which pair a lastEntityId or lastPropertyId call must repeat
 * depends on the numbers in the pairs, not on declaration order.
 */
package app.schema;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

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
 * Has only static methods and no fields, so nothing is kept between calls; every call to
 * buildSchemaBytes starts from a new ModelBuilder.
 */
public class EntitySchemaBuilder {

    /**
     * Each define method takes the shared ModelBuilder and appends one entity to it. It returns
     * nothing, so its whole effect is on modelBuilder, and it must run before buildSchemaBytes
     * calls build().
     */
    public static void defineAbParamInfo(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AbParamInfo");
        // The pair passed to lastPropertyId is copied from the property with the highest first number, here
        // abdata (2, 1486212199557441321L). Every entity in this class follows that rule, so
        // adding a property with a higher number means updating this pair as well.
        entityBuilder.id(6, 4744224396839938600L).lastPropertyId(2, 1486212199557441321L);

        // property
        entityBuilder.property("id", 6).id(1, 2377677418546593030L).flags(1);
        // Properties of type 9 (String) never get a flags call; every other property here does.
        entityBuilder.property("abdata", 9).id(2, 1486212199557441321L);
        // entityDone closes the entity on modelBuilder. Every define method ends this way, so the
        // next define call can open its own entity on the same builder.
        entityBuilder.entityDone();
    }

    public static void defineAdIntervalModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdIntervalModel");
        // The highest property number here is id's 5, so lastPropertyId repeats id's pair even though id is
        // declared last.
        entityBuilder.id(2, 8102210281600800514L).lastPropertyId(5, 3072316345800338240L);

        // property
        entityBuilder.property("adPatform", 9).id(1, 5379120072056544446L);
        // Type code 6 is ObjectBox's long type and flags 4 is its NOT_NULL flag, so
        // minNextRequestInterval is a non-null long. Most non-id number properties in this class
        // use the same flags 4.
        entityBuilder.property("minNextRequestInterval", 6).id(2, 1508119400352134944L).flags(4);
        entityBuilder.property("adPlacementId", 9).id(3, 4120057407551005599L);
        entityBuilder.property("lastErrorTimes", 6).id(4, 6344793020736812097L).flags(4);
        // Flags 1 is ObjectBox's ID flag. Here the id property holds number 5 and is declared
        // last. In every other entity, id holds number 1 and is declared first.
        entityBuilder.property("id", 6).id(5, 3072316345800338240L).flags(1);
        entityBuilder.entityDone();
    }

    public static void defineAdsConfigModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdsConfigModel");
        // The seven String properties are numbered 2 to 8 in declaration order, so lastPropertyId
        // matches survey, the last one declared. A new property here would take 9 and would
        // replace this pair.
        entityBuilder.id(7, 8188575510478784536L).lastPropertyId(8, 8907309055675072574L);

        // property
        entityBuilder.property("id", 6).id(1, 7018933423322117114L).flags(1);
        entityBuilder.property("all", 9).id(2, 1643467710229908614L);
        entityBuilder.property("interstitial", 9).id(3, 1204361747582254602L);
        entityBuilder.property("nativead", 9).id(4, 2145817928038448981L);
        entityBuilder.property("banner", 9).id(5, 4576149408497304783L);
        entityBuilder.property("offerWall", 9).id(6, 5173651921534339741L);
        entityBuilder.property("fyber", 9).id(7, 2036394820015729400L);
        entityBuilder.property("survey", 9).id(8, 8907309055675072574L);
        entityBuilder.entityDone();
    }

    public static void defineAdsSettingData(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdsSettingData");
        // This entity's id pair (36, 6914982085648290568L) is the one buildSchemaBytes passes to
        // modelBuilder.lastEntityId, because 36 is the highest entity number in this class.
        entityBuilder.id(36, 6914982085648290568L).lastPropertyId(2, 6397774440753907753L);

        // property
        entityBuilder.property("id", 6).id(1, 4229505825869010899L).flags(1);
        // Type code 1 is ObjectBox's boolean type; with flags 4, showPopUpsBannerAds is a non-null
        // boolean.
        entityBuilder.property("showPopUpsBannerAds", 1).id(2, 6397774440753907753L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * The id property here uses flags 129, which is ObjectBox's ID flag (1) plus
     * ID_SELF_ASSIGNABLE (128), so objects may be stored with an id value already set. The same
     * 129 is used for DividendDolphinModel, NodelInfo, PriceIdxModel, SquareAnimalModel and
     * UnlockModel; the other entities use plain flags 1.
     */
    public static void defineAnimalModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnimalModel");
        // The property numbers used are 1, 3, 4, 5, 6 and 12, with 2 and 7 to 11 unused. lastPropertyId takes
        // nameRes's pair because 12 is the highest, even though nameRes is declared second.
        entityBuilder.id(22, 7672226838847172135L).lastPropertyId(12, 7452031617182354147L);

        // property
        entityBuilder.property("id", 6).id(1, 1337172040079556754L).flags(129);
        // nameRes is a String (type 9) and gets no flags. The property names below match those in
        // SquareAnimalModel, but each line has its own id pair, so the two entities share no
        // property ids.
        entityBuilder.property("nameRes", 9).id(12, 7452031617182354147L);
        entityBuilder.property("tokenSpeed", 6).id(3, 3134674614082883924L).flags(4);
        entityBuilder.property("imgName", 9).id(4, 5436261072976479011L);
        // Type code 5 is ObjectBox's int type, so level is a non-null int, while tokenSpeed and
        // originPrice above and below use the long type 6.
        entityBuilder.property("level", 5).id(5, 4351020371079253024L).flags(4);
        entityBuilder.property("originPrice", 6).id(6, 520230209158621350L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineBubbleReward(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BubbleReward");
        // Numbers 1 to 3 are used in declaration order, so number, declared last, supplies the
        // lastPropertyId pair. NodelInfo has the same unit and number properties, with different
        // pairs and flags 129 on its id.
        entityBuilder.id(31, 7583268847760207288L).lastPropertyId(3, 7288005665205371022L);

        // property
        entityBuilder.property("id", 6).id(1, 7637985854291013073L).flags(1);
        entityBuilder.property("unit", 9).id(2, 1242200958917808845L);
        entityBuilder.property("number", 6).id(3, 7288005665205371022L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineConfModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ConfModel");
        // Numbers 1 to 17 and 24 to 30 are used, and 18 to 23 are skipped.
        // rewardReportIntervalMillis holds 30, the highest, so its pair is repeated here, and a
        // new ConfModel property would take 31.
        entityBuilder.id(11, 4755069878160873365L).lastPropertyId(30, 5406987104666506284L);

        // property
        entityBuilder.property("id", 6).id(1, 8401815571244079211L).flags(1);
        entityBuilder.property("appLink", 9).id(2, 5921311209996601488L);
        entityBuilder.property("appMinVersion", 9).id(3, 5768420116258231568L);
        entityBuilder.property("appUpdateMessage", 9).id(4, 7230421541743481553L);
        entityBuilder.property("appUpdateTitle", 9).id(5, 6494455566797354208L);
        entityBuilder.property("doubleOkDelayMillionSeconds", 6).id(6, 1324878218246118658L).flags(4);
        entityBuilder.property("cashViewMin", 6).id(7, 7423542792684315961L).flags(4);
        entityBuilder.property("tokenViewMin", 6).id(8, 3318477773846541338L).flags(4);
        entityBuilder.property("inviteFriendsDialogDelayMillionSeconds", 6).id(9, 6488740693188561212L).flags(4);
        entityBuilder.property("inviteFriendsMinIntervalMillionSeconds", 6).id(10, 5406905589351439658L).flags(4);
        entityBuilder.property("logoTipsMinIntervalMillionSeconds", 6).id(11, 4190506739108521370L).flags(4);
        entityBuilder.property("inviteFriendsDialogMessage", 9).id(12, 6331664315438776689L);
        entityBuilder.property("inviteFriendsRewardMessage", 9).id(13, 3252296094477739815L);
        entityBuilder.property("cashStarThreshold", 5).id(14, 6380884480936076322L).flags(4);
        entityBuilder.property("tokenStarThreshold", 5).id(15, 2421609646648390135L).flags(4);
        entityBuilder.property("starShowMinIntervalMillionSeconds", 6).id(16, 4892179506942458780L).flags(4);
        entityBuilder.property("notifications", 9).id(17, 4459041167512678321L);
        // The number jumps from 17 to 24 here. The gap 18 to 23 stays unused, since property
        // numbers need only be unique within the entity, not contiguous.
        entityBuilder.property("cardPlaqueIntervalMillis", 6).id(24, 6600092704528743664L).flags(4);
        entityBuilder.property("tablePlaqueIntervalMillis", 6).id(25, 2961255574094272451L).flags(4);
        entityBuilder.property("promoIntervalMillis", 6).id(26, 2059832587474441601L).flags(4);
        // adFeedInterval is the only interval or delay setting in ConfModel stored as an int (type
        // 5). Every other interval and delay value here uses the long type 6.
        entityBuilder.property("adFeedInterval", 5).id(27, 3317255945027403254L).flags(4);
        entityBuilder.property("userWorthCheckMillionSeconds", 6).id(28, 3856151324876131688L).flags(4);
        entityBuilder.property("noThanksDelayMilliseconds", 6).id(29, 9024763291777074074L).flags(4);
        entityBuilder.property("rewardReportIntervalMillis", 6).id(30, 5406987104666506284L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineDividendDolphinModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DividendDolphinModel");
        // Numbers 1 to 4 are used in declaration order, so elapsedRealtimeStart, declared last,
        // supplies the lastPropertyId pair. The id property uses flags 129.
        entityBuilder.id(29, 5746248835187160509L).lastPropertyId(4, 4312804708224345808L);

        // property
        entityBuilder.property("id", 6).id(1, 8387198749095117202L).flags(129);
        entityBuilder.property("squareIdx", 5).id(2, 2331531690452787736L).flags(4);
        entityBuilder.property("timeMillis", 6).id(3, 1798662245451079360L).flags(4);
        entityBuilder.property("elapsedRealtimeStart", 6).id(4, 4312804708224345808L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineDolphinNumModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DolphinNumModel");
        // Ten non-null int counters hold numbers 2 to 11 in declaration order, so dividendDolphin,
        // declared last, supplies the lastPropertyId pair.
        entityBuilder.id(34, 7695831080120393874L).lastPropertyId(11, 9162330045087234885L);

        // property
        entityBuilder.property("id", 6).id(1, 667372559898747682L).flags(1);
        entityBuilder.property("normalDolphin", 5).id(2, 9210522146455177777L).flags(4);
        entityBuilder.property("redDolphin", 5).id(3, 5184308356391035710L).flags(4);
        entityBuilder.property("orangeDolphin", 5).id(4, 1719651600744130116L).flags(4);
        entityBuilder.property("yellowDolphin", 5).id(5, 3091228331940816829L).flags(4);
        entityBuilder.property("greenDolphin", 5).id(6, 2496743064362274237L).flags(4);
        entityBuilder.property("blueDolphin", 5).id(7, 613227389329981616L).flags(4);
        entityBuilder.property("singleDolphin", 5).id(8, 2630619828871093520L).flags(4);
        entityBuilder.property("femaleDolphin", 5).id(9, 4003379637247240099L).flags(4);
        entityBuilder.property("maleDolphin", 5).id(10, 257669582774261187L).flags(4);
        entityBuilder.property("dividendDolphin", 5).id(11, 9162330045087234885L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Every number from 1 to 19 is used, but giftConf (12), dailyLimitedDividendOffsetMillis (13)
     * and priceCountLimit (11) are declared out of numeric order. earningsAccelerateDuration holds
     * 19 and supplies lastPropertyId. The entity-level flags 1 below is ObjectBox's
     * USE_NO_ARG_CONSTRUCTOR entity flag.
     */
    public static void defineGameDataModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GameDataModel");
        entityBuilder.id(30, 63413844251938484L).lastPropertyId(19, 2336030499876131503L);
        // GameDataModel is the only entity that calls flags on its entity builder. The call sits
        // between the id/lastPropertyId call and the first property.
        entityBuilder.flags(1);

        // property
        entityBuilder.property("id", 6).id(1, 8611282310679356384L).flags(1);
        entityBuilder.property("currencyUnit", 9).id(2, 6374096350968896884L);
        entityBuilder.property("materialsUrl", 9).id(3, 416603080228783156L);
        entityBuilder.property("unlockMaterialsUrl", 9).id(4, 7714488675291896561L);
        entityBuilder.property("todayRewardPool", 6).id(5, 8837764444419186227L).flags(4);
        entityBuilder.property("dividendPeriodFloor", 5).id(6, 6812917913951244613L).flags(4);
        entityBuilder.property("dividendPeriodCeiling", 5).id(7, 1247375081135620682L).flags(4);
        entityBuilder.property("giftConf", 9).id(12, 6384865680280465588L);
        entityBuilder.property("dailySpinTimes", 5).id(8, 2436024546280234189L).flags(4);
        entityBuilder.property("adsSpinTimesWorth", 5).id(9, 172536501034102604L).flags(4);
        entityBuilder.property("slotRewards", 9).id(10, 4234866079460294117L);
        entityBuilder.property("dailyLimitedDividendOffsetMillis", 6).id(13, 4330684752658181229L).flags(4);
        entityBuilder.property("priceCountLimit", 5).id(11, 8084260963146166276L).flags(4);
        entityBuilder.property("minTokenReward", 6).id(14, 3663083652973640530L).flags(4);
        entityBuilder.property("balloonInterval", 5).id(15, 4544243028284405718L).flags(4);
        // balloonSwitch and autoCreateAnimalSwitch are non-null booleans (type 1), each declared
        // right after an int interval (numbers 15 and 17).
        entityBuilder.property("balloonSwitch", 1).id(16, 3645261575842524449L).flags(4);
        entityBuilder.property("autoCreateAnimalInterval", 5).id(17, 2670724635393064472L).flags(4);
        entityBuilder.property("autoCreateAnimalSwitch", 1).id(18, 5098279220684499375L).flags(4);
        entityBuilder.property("earningsAccelerateDuration", 5).id(19, 2336030499876131503L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineLoginInfo(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginInfo");
        // The entity number and the lastPropertyId number are both 14 here, but they are separate
        // counters. The first places LoginInfo among the entities; the second is
        // invitedLuckyCode's property number. Numbers 6, 7 and 11 are unused.
        entityBuilder.id(14, 7630570659306931545L).lastPropertyId(14, 4572869770391420250L);

        // property
        entityBuilder.property("id", 6).id(1, 7575109144019896795L).flags(1);
        entityBuilder.property("avatar", 9).id(2, 1464020394040542796L);
        entityBuilder.property("accessToken", 9).id(3, 7477855382461069407L);
        entityBuilder.property("cash", 6).id(4, 7733706946887174332L).flags(4);
        entityBuilder.property("luckyCode", 9).id(5, 4422558205042454258L);
        entityBuilder.property("name", 9).id(8, 3990684085247382841L);
        entityBuilder.property("token", 6).id(9, 8060138321102758153L).flags(4);
        entityBuilder.property("uid", 6).id(10, 2200141370254850791L).flags(4);
        entityBuilder.property("phoneNumber", 9).id(12, 4752620809370904304L);
        entityBuilder.property("email", 9).id(13, 101536886907456436L);
        entityBuilder.property("invitedLuckyCode", 9).id(14, 4572869770391420250L);
        entityBuilder.entityDone();
    }

    public static void defineNodelInfo(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NodelInfo");
        // Numbers 1 to 3 are used in declaration order, so number supplies the lastPropertyId
        // pair. The id property uses flags 129.
        entityBuilder.id(17, 637593859540599231L).lastPropertyId(3, 2805057086770861343L);

        // property
        entityBuilder.property("id", 6).id(1, 8445084966232613175L).flags(129);
        entityBuilder.property("unit", 9).id(2, 1779561345182380877L);
        entityBuilder.property("number", 6).id(3, 2805057086770861343L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineNotificationModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NotificationModel");
        // Five String properties hold numbers 2 to 6 in declaration order, and none carries
        // NOT_NULL. imgPath, declared last, supplies the lastPropertyId pair.
        entityBuilder.id(18, 337499574936525207L).lastPropertyId(6, 6425475253912735761L);

        // property
        entityBuilder.property("id", 6).id(1, 7287779339594314710L).flags(1);
        entityBuilder.property("image", 9).id(2, 2866718788589223488L);
        entityBuilder.property("action", 9).id(3, 24562870156447583L);
        entityBuilder.property("title", 9).id(4, 2499838375308901032L);
        entityBuilder.property("body", 9).id(5, 3964933609544285889L);
        entityBuilder.property("imgPath", 9).id(6, 6425475253912735761L);
        entityBuilder.entityDone();
    }

    public static void definePriceIdxModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PriceIdxModel");
        // Numbers 1 to 3 are used in order; level and priceIdx are non-null ints, and the id uses
        // flags 129.
        entityBuilder.id(28, 4514827521306203150L).lastPropertyId(3, 1591359491979776762L);

        // property
        entityBuilder.property("id", 6).id(1, 6988952892264159410L).flags(129);
        entityBuilder.property("level", 5).id(2, 2927535943666311725L).flags(4);
        entityBuilder.property("priceIdx", 5).id(3, 1591359491979776762L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineReportEvent(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReportEvent");
        // ReportEvent holds entity number 1, the lowest, and both buildSchemaBytes and
        // createModelSchema handle it first. Every property number from 1 to 15 is taken, so
        // lastPropertyId is 15.
        entityBuilder.id(1, 5092010137210674688L).lastPropertyId(15, 719738975716924633L);

        // property
        entityBuilder.property("id", 6).id(1, 8501033968544185530L).flags(1);
        entityBuilder.property("eventType", 9).id(2, 610301481672676490L);
        entityBuilder.property("index", 5).id(3, 6427496680097822226L).flags(4);
        // level holds 15, the highest number in this entity, so lastPropertyId copies its pair even though it
        // is declared fourth.
        entityBuilder.property("level", 5).id(15, 719738975716924633L).flags(4);
        entityBuilder.property("userTimestamp", 6).id(4, 6662356553444214954L).flags(4);
        entityBuilder.property("today", 9).id(5, 320858078716718445L);
        entityBuilder.property("name", 9).id(6, 8381226958970285736L);
        // ReportEvent is the only entity that gives some non-id properties flags(2) instead of flags(4).
        // Here that applies to incomeNumber, costNumber and doubled, while index, level and
        // userTimestamp keep flags(4).
        entityBuilder.property("incomeNumber", 6).id(7, 7543176739855632337L).flags(2);
        entityBuilder.property("incomeUnit", 9).id(8, 8450901940763561945L);
        // Flags 2 is ObjectBox's NON_PRIMITIVE_TYPE flag. costNumber, like incomeNumber above and
        // doubled below, has no NOT_NULL flag and may be stored as null, unlike the flags(4)
        // numbers in this entity.
        entityBuilder.property("costNumber", 6).id(9, 222225566560780745L).flags(2);
        entityBuilder.property("costUnit", 9).id(10, 1790140902754730022L);
        entityBuilder.property("doubled", 1).id(11, 2289311954200552381L).flags(2);
        entityBuilder.property("placementId", 9).id(12, 7294737100071741269L);
        entityBuilder.property("dataObject", 9).id(13, 7158351490028485365L);
        entityBuilder.property("abParam", 9).id(14, 8249168641625541838L);
        entityBuilder.entityDone();
    }

    public static void defineSquareAnimalModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SquareAnimalModel");
        entityBuilder.id(23, 319927586890832250L).lastPropertyId(12, 1399132526080963338L);

        // property
        entityBuilder.property("id", 6).id(1, 8649940338562007796L).flags(129);
        // As in AnimalModel, nameRes holds the highest number (12) and supplies lastPropertyId's pair.
        // squareIdx is declared last but holds 11, and 2 and 7 to 10 are unused.
        entityBuilder.property("nameRes", 9).id(12, 1399132526080963338L);
        entityBuilder.property("tokenSpeed", 6).id(3, 9102286849104592269L).flags(4);
        entityBuilder.property("imgName", 9).id(4, 4165078250719099119L);
        entityBuilder.property("level", 5).id(5, 176870679491729997L).flags(4);
        entityBuilder.property("originPrice", 6).id(6, 58411837911592417L).flags(4);
        // squareIdx is the one property that AnimalModel lacks. The other five non-id names match
        // AnimalModel's, each with its own pair.
        entityBuilder.property("squareIdx", 5).id(11, 3484848991888982292L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineTodayModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TodayModel");
        // The numbers used are 1 to 4, 7, 14 and 15, so 5, 6 and 8 to 13 are unused gaps.
        // shareUrl's 15 is the highest and is repeated in lastPropertyId.
        entityBuilder.id(5, 8763621959675823151L).lastPropertyId(15, 481149228998481254L);

        // property
        entityBuilder.property("id", 6).id(1, 719593193149409777L).flags(1);
        entityBuilder.property("today", 9).id(2, 5367675728112154594L);
        entityBuilder.property("todayLeftTime", 6).id(3, 7700986880307390578L).flags(4);
        entityBuilder.property("timestamp", 6).id(4, 5513875820216793213L).flags(4);
        entityBuilder.property("showFiveStars", 1).id(7, 8007734290494920643L).flags(4);
        // devVersion and showFiveStars are the two non-null booleans in TodayModel, at numbers 14
        // and 7.
        entityBuilder.property("devVersion", 1).id(14, 8254871868514206727L).flags(4);
        entityBuilder.property("shareUrl", 9).id(15, 481149228998481254L);
        entityBuilder.entityDone();
    }

    public static void defineUnlockModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UnlockModel");
        // Numbers 1 to 5 are used in declaration order, so shortcutLevel, declared last, supplies
        // the lastPropertyId pair. The id uses flags 129.
        entityBuilder.id(24, 7201618592549578817L).lastPropertyId(5, 960829213158782513L);

        // property
        entityBuilder.property("id", 6).id(1, 930438223849338594L).flags(129);
        entityBuilder.property("currentLevel", 5).id(2, 1043637984678417446L).flags(4);
        entityBuilder.property("unlockedLevel", 5).id(3, 6766872738079474558L).flags(4);
        entityBuilder.property("watchAd", 1).id(4, 690771254718291859L).flags(4);
        entityBuilder.property("shortcutLevel", 5).id(5, 960829213158782513L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineWebTimeConsuming(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WebTimeConsuming");
        entityBuilder.id(35, 7109354340380998233L).lastPropertyId(5, 1357566855220124787L);

        // property
        entityBuilder.property("id", 6).id(1, 592555647423901616L).flags(1);
        // createTime is stored as a String (type 9), while periodMillis below is a long, so the
        // two time values have different storage types.
        entityBuilder.property("createTime", 9).id(2, 7005902574095709719L);
        // uid holds 5 and is declared before url (3) and periodMillis (4); lastPropertyId copies uid's pair
        // because 5 is the highest.
        entityBuilder.property("uid", 6).id(5, 1357566855220124787L).flags(4);
        entityBuilder.property("url", 9).id(3, 2994289311329329149L);
        entityBuilder.property("periodMillis", 6).id(4, 5264079130028745770L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineWhiteBoxModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WhiteBoxModel");
        // Numbers 1 to 5 are used in declaration order, so cache, declared last, supplies the
        // lastPropertyId pair.
        entityBuilder.id(33, 6350615370359958204L).lastPropertyId(5, 6638442048750634679L);

        // property
        entityBuilder.property("id", 6).id(1, 5622902424719242347L).flags(1);
        entityBuilder.property("levelBefore", 5).id(2, 2647154020646727204L).flags(4);
        entityBuilder.property("levelAfter", 5).id(3, 2977730028734336153L).flags(4);
        entityBuilder.property("squareIdx", 5).id(4, 1449457538238737136L).flags(4);
        entityBuilder.property("cache", 1).id(5, 6638442048750634679L).flags(4);
        entityBuilder.entityDone();
    }

    public static void defineYellowBoxModel(ModelBuilder modelBuilder) {
        // entity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("YellowBoxModel");
        // YellowBoxModel has the same squareIdx and cache as WhiteBoxModel, but one level property
        // instead of levelBefore and levelAfter, so its numbers stop at 4.
        entityBuilder.id(32, 5119010968619605142L).lastPropertyId(4, 737042628269011018L);

        // property
        entityBuilder.property("id", 6).id(1, 3747188040618333058L).flags(1);
        entityBuilder.property("level", 5).id(2, 4171123034935512272L).flags(4);
        entityBuilder.property("squareIdx", 5).id(3, 8820298864337796688L).flags(4);
        entityBuilder.property("cache", 1).id(4, 737042628269011018L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * The schema bytes are built first and handed to the BoxStoreBuilder constructor. After that, one info
     * object per entity is registered, in the same order buildSchemaBytes defines them.
     */
    public static BoxStoreBuilder createModelSchema() {
        // The model bytes must exist before the BoxStoreBuilder is created, because they are its
        // constructor argument. The builder is returned without build() being called, so opening
        // the store and any further setup are left to the caller.
        BoxStoreBuilder store = new BoxStoreBuilder(buildSchemaBytes());
        // The first three info objects come from an INSTANCE field and the rest from an __INSTANCE
        // field. All of them go through the same store.entity call.
        store.entity(ReportEventEntityInfo.INSTANCE);
        store.entity(AdIntervalModelEntityInfo.INSTANCE);
        store.entity(TodayModelEntityInfo.INSTANCE);
        store.entity(AbParamInfo_.__INSTANCE);
        store.entity(UnlockModel_.__INSTANCE);
        store.entity(NotificationModel_.__INSTANCE);
        store.entity(DolphinNumModel_.__INSTANCE);
        store.entity(YellowBoxModel_.__INSTANCE);
        store.entity(NodelInfo_.__INSTANCE);
        store.entity(PriceIdxModel_.__INSTANCE);
        store.entity(DividendDolphinModel_.__INSTANCE);
        store.entity(LoginInfo_.__INSTANCE);
        store.entity(SquareAnimalModel_.__INSTANCE);
        store.entity(GameDataModel_.__INSTANCE);
        store.entity(WhiteBoxModel_.__INSTANCE);
        store.entity(BubbleReward_.__INSTANCE);
        store.entity(WebTimeConsuming_.__INSTANCE);
        store.entity(AdsConfigModel_.__INSTANCE);
        store.entity(AdsSettingData_.__INSTANCE);
        store.entity(AnimalModel_.__INSTANCE);
        store.entity(ConfModel_.__INSTANCE);
        // Exactly 21 info objects are registered, one for each define call in buildSchemaBytes. An
        // entity added to only one of the two lists leaves them out of step.
        return store;
    }

    /**
     * Fills a single ModelBuilder with every entity, then returns the result of build() only after the last
     * define call.
     */
    public static byte[] buildSchemaBytes() {
        // A new ModelBuilder is made on each call, so two calls build two separate byte arrays
        // from the same definitions.
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair must equal the id pair of the entity with the highest entity number, currently
        // AdsSettingData with 36. Entity numbers in use are 1, 2, 5, 6, 7, 11, 14, 17, 18, 22 to
        // 24 and 28 to 36, so a new entity numbered above 36 needs this call updated too.
        modelBuilder.lastEntityId(36, 6914982085648290568L);
        // The zero pairs for indexes and relations fit the model below. No property carries
        // ObjectBox's index flag, and no entity defines a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // 具体调用各个实体进行填充生成
        defineReportEvent(modelBuilder);
        // The define calls follow the same order as the registrations in createModelSchema, not
        // the order of entity numbers. ReportEvent (1) comes first and ConfModel (11) comes last.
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
        // build() turns everything added above into the returned byte array, so a define call
        // placed after it would not appear in the model.
        return modelBuilder.build();
    }
}
