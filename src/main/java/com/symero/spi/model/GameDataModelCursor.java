/*
 * Writes GameDataModel objects into an ObjectBox store. put spreads eighteen fields over four
 * native calls, each accepting a fixed mix of string and numeric slots: the first opens the
 * record, the middle two add to it, and the last completes it with the key and returns the key the
 * store assigned. The two object-valued fields, giftConf and slotRewards, are turned into strings
 * by converters that each cursor creates once in its constructor. Null strings and null objects
 * are left out of the record instead of being written.
 */
package com.symero.spi.model;

import com.symero.spi.dao.GiftConfToString;
import com.symero.spi.dao.ListNodeInfoToString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class GameDataModelCursor extends Cursor<GameDataModel> {
    private static final GameDataModel_.GameDataModelIdGetter ID_GETTER;
    private static final int __ID_currencyUnit;
    private static final int __ID_materialsUrl;
    private static final int __ID_unlockMaterialsUrl;
    private static final int __ID_todayRewardPool;
    private static final int __ID_dividendPeriodFloor;
    private static final int __ID_dividendPeriodCeiling;
    private static final int __ID_giftConf;
    private static final int __ID_dailySpinTimes;
    private static final int __ID_adsSpinTimesWorth;
    private static final int __ID_slotRewards;
    private static final int __ID_dailyLimitedDividendOffsetMillis;
    private static final int __ID_priceCountLimit;
    private static final int __ID_minTokenReward;
    private static final int __ID_balloonInterval;
    private static final int __ID_balloonSwitch;
    private static final int __ID_autoCreateAnimalInterval;
    private static final int __ID_autoCreateAnimalSwitch;
    private static final int __ID_earningsAccelerateDuration;
    /**
     * The converters belong to this cursor instance, not to the class, so separate cursors do not
     * share them.
     */
    private final GiftConfToString giftConfConverter;
    private final ListNodeInfoToString slotRewardsConverter;

    public GameDataModelCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
        super(transaction, n, GameDataModel_.__INSTANCE, boxStore);
        this.giftConfConverter = new GiftConfToString();
        this.slotRewardsConverter = new ListNodeInfoToString();
    }

    @Override
    public final long getId(final GameDataModel gameDataModel) {
        return GameDataModelCursor.ID_GETTER.getId(gameDataModel);
    }

    @Override
    public final long put(final GameDataModel gameDataModel) {
        // Each nullable field's slot id is set to 0 when its value is null, and the store skips a
        // slot whose id is 0. For example, a null materialsUrl gives n2 = 0, and only the non-null
        // strings are written.
        final String currencyUnit = gameDataModel.getCurrencyUnit();
        final int n = (currencyUnit != null) ? GameDataModelCursor.__ID_currencyUnit : 0;
        final String materialsUrl = gameDataModel.getMaterialsUrl();
        final int n2 = (materialsUrl != null) ? GameDataModelCursor.__ID_materialsUrl : 0;
        final String unlockMaterialsUrl = gameDataModel.getUnlockMaterialsUrl();
        final int n3 = (unlockMaterialsUrl != null) ? GameDataModelCursor.__ID_unlockMaterialsUrl : 0;
        final GiftConf giftConf = gameDataModel.getGiftConf();
        final int n4 = (giftConf != null) ? GameDataModelCursor.__ID_giftConf : 0;
        // Flag 1 opens the record and fills all four string slots; the converter runs only when
        // giftConf is non-null, so it is never given null.
        Cursor.collect400000(this.cursor, 0L, 1, n, currencyUnit, n2, materialsUrl, n3, unlockMaterialsUrl, n4, (String)((n4 != 0) ? this.giftConfConverter.convertToDatabaseValue(giftConf) : null));
        final List<NodelInfo> slotRewards = gameDataModel.getSlotRewards();
        final int n5 = (slotRewards != null) ? GameDataModelCursor.__ID_slotRewards : 0;
        // Flag 0 adds to the open record: the converted slotRewards in the first string slot, then
        // three fields in the long slots and three in the int slots, with the float and double
        // slots skipped.
        Cursor.collect313311(this.cursor, 0L, 0, n5, (String)((n5 != 0) ? this.slotRewardsConverter.convertToDatabaseValue(slotRewards) : null), 0, null, 0, null, 0, null, GameDataModelCursor.__ID_todayRewardPool, gameDataModel.getTodayRewardPool(), GameDataModelCursor.__ID_dailyLimitedDividendOffsetMillis, gameDataModel.getDailyLimitedDividendOffsetMillis(), GameDataModelCursor.__ID_minTokenReward, gameDataModel.getMinTokenReward(), GameDataModelCursor.__ID_dividendPeriodFloor, gameDataModel.getDividendPeriodFloor(), GameDataModelCursor.__ID_dividendPeriodCeiling, gameDataModel.getDividendPeriodCeiling(), GameDataModelCursor.__ID_dailySpinTimes, gameDataModel.getDailySpinTimes(), 0, 0.0f, 0, 0.0);
        // A second adding call with flag 0 carries four more numeric fields; the key stays 0L
        // because only the completing call supplies it.
        Cursor.collect004000(this.cursor, 0L, 0, GameDataModelCursor.__ID_adsSpinTimesWorth, gameDataModel.getAdsSpinTimesWorth(), GameDataModelCursor.__ID_priceCountLimit, gameDataModel.getPriceCountLimit(), GameDataModelCursor.__ID_balloonInterval, gameDataModel.getBalloonInterval(), GameDataModelCursor.__ID_autoCreateAnimalInterval, gameDataModel.getAutoCreateAnimalInterval());
        // Flag 2 completes the record under the object's key; the two booleans are stored as 1 for
        // true and 0 for false, and the fourth slot has id 0 and is skipped. The four calls must
        // run in this order on the same cursor.
        final long collect004000 = Cursor.collect004000(this.cursor, gameDataModel.getId(), 2, GameDataModelCursor.__ID_earningsAccelerateDuration, gameDataModel.getEarningsAccelerateDuration(), GameDataModelCursor.__ID_balloonSwitch, gameDataModel.getBalloonSwitch() ? 1L : 0L, GameDataModelCursor.__ID_autoCreateAnimalSwitch, gameDataModel.getAutoCreateAnimalSwitch() ? 1L : 0L, 0, 0L);
        // Storing the returned key on the object lets a later put of the same object update that
        // record.
        gameDataModel.setId(collect004000);
        return collect004000;
    }

    static {
        __ID_currencyUnit = GameDataModel_.currencyUnit.id;
        __ID_materialsUrl = GameDataModel_.materialsUrl.id;
        __ID_unlockMaterialsUrl = GameDataModel_.unlockMaterialsUrl.id;
        __ID_todayRewardPool = GameDataModel_.todayRewardPool.id;
        __ID_dividendPeriodFloor = GameDataModel_.dividendPeriodFloor.id;
        __ID_dividendPeriodCeiling = GameDataModel_.dividendPeriodCeiling.id;
        __ID_giftConf = GameDataModel_.giftConf.id;
        __ID_dailySpinTimes = GameDataModel_.dailySpinTimes.id;
        __ID_adsSpinTimesWorth = GameDataModel_.adsSpinTimesWorth.id;
        __ID_slotRewards = GameDataModel_.slotRewards.id;
        __ID_dailyLimitedDividendOffsetMillis = GameDataModel_.dailyLimitedDividendOffsetMillis.id;
        __ID_priceCountLimit = GameDataModel_.priceCountLimit.id;
        __ID_minTokenReward = GameDataModel_.minTokenReward.id;
        __ID_balloonInterval = GameDataModel_.balloonInterval.id;
        __ID_balloonSwitch = GameDataModel_.balloonSwitch.id;
        __ID_autoCreateAnimalInterval = GameDataModel_.autoCreateAnimalInterval.id;
        __ID_autoCreateAnimalSwitch = GameDataModel_.autoCreateAnimalSwitch.id;
        __ID_earningsAccelerateDuration = GameDataModel_.earningsAccelerateDuration.id;
        ID_GETTER = GameDataModel_.__ID_GETTER;
    }

    public static final class Factory implements CursorFactory<GameDataModel> {
        @Override
        public Cursor<GameDataModel> createCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
            return new GameDataModelCursor(transaction, n, boxStore);
        }
    }
}
