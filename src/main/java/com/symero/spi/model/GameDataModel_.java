/*
 * Describes the GameDataModel entity to ObjectBox: its database name, numeric entity id, the
 * cursor factory that reads and writes rows, an id getter, and one Property per persisted field.
 * The store and queries reach these through the EntityInfo getters at the bottom, which return the
 * static constants declared here. Each Property carries both a position (its ordinal in
 * __ALL_PROPERTIES) and a separate model property id. For several fields the two numbers differ,
 * so neither may be renumbered without breaking stored data or the cursor that writes by id. Two
 * fields hold objects that are stored as strings through converter classes.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.symero.spi.dao.GiftConfToString;
import com.symero.spi.dao.ListNodeInfoToString;

import java.util.List;

/**
 * Properties for entity "GameDataModel".
 */
public final class GameDataModel_ implements EntityInfo<GameDataModel> {
    public static final String __DB_NAME = "GameDataModel";

    /**
     * Must equal the id the store's model gives this entity; another value would point this
     * metadata at a different entity type.
     */
    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "GameDataModel";

    public static final Class<GameDataModel> __ENTITY_CLASS = GameDataModel.class;

    public static final CursorFactory<GameDataModel> __CURSOR_FACTORY = new GameDataModelCursor.Factory();

    @SuppressWarnings("unused")
    public static final GameDataModelIdGetter __ID_GETTER = new GameDataModelIdGetter();

    /**
     * Declared before the Property constants because each of them passes __INSTANCE to its
     * constructor; static fields initialize top to bottom, so moving this below them would give
     * every Property a null owner.
     */
    public static final GameDataModel_ __INSTANCE = new GameDataModel_();

    /**
     * Arguments are owner, ordinal, model property id, Java type, name, id flag and database name;
     * this is the only property built with the id flag set to true.
     */
    public static final Property<GameDataModel> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GameDataModel> currencyUnit =
            new Property<>(__INSTANCE, 1, 2, String.class, "currencyUnit");

    public static final Property<GameDataModel> materialsUrl =
            new Property<>(__INSTANCE, 2, 3, String.class, "materialsUrl");

    public static final Property<GameDataModel> unlockMaterialsUrl =
            new Property<>(__INSTANCE, 3, 4, String.class, "unlockMaterialsUrl");

    public static final Property<GameDataModel> todayRewardPool =
            new Property<>(__INSTANCE, 4, 5, long.class, "todayRewardPool");

    public static final Property<GameDataModel> dividendPeriodFloor =
            new Property<>(__INSTANCE, 5, 6, int.class, "dividendPeriodFloor");

    public static final Property<GameDataModel> dividendPeriodCeiling =
            new Property<>(__INSTANCE, 6, 7, int.class, "dividendPeriodCeiling");

    /**
     * Ordinal 7 but model id 12, so position and stored id diverge here. The column type is
     * String, and GiftConfToString converts between the entity's GiftConf object and that string
     * on write and read.
     */
    public static final Property<GameDataModel> giftConf =
            new Property<>(__INSTANCE, 7, 12, String.class, "giftConf", false, "giftConf", GiftConfToString.class, GiftConf.class);

    public static final Property<GameDataModel> dailySpinTimes =
            new Property<>(__INSTANCE, 8, 8, int.class, "dailySpinTimes");

    public static final Property<GameDataModel> adsSpinTimesWorth =
            new Property<>(__INSTANCE, 9, 9, int.class, "adsSpinTimesWorth");

    /**
     * Also a String column; ListNodeInfoToString converts the List held by the entity to and from
     * the stored string.
     */
    public static final Property<GameDataModel> slotRewards =
            new Property<>(__INSTANCE, 10, 10, String.class, "slotRewards", false, "slotRewards", ListNodeInfoToString.class, List.class);

    /**
     * Ordinal 11 with model id 13, while priceCountLimit below has ordinal 12 and id 11, so ids do
     * not follow ordinal order and must be read from the constant, never inferred from position.
     */
    public static final Property<GameDataModel> dailyLimitedDividendOffsetMillis =
            new Property<>(__INSTANCE, 11, 13, long.class, "dailyLimitedDividendOffsetMillis");

    public static final Property<GameDataModel> priceCountLimit =
            new Property<>(__INSTANCE, 12, 11, int.class, "priceCountLimit");

    public static final Property<GameDataModel> minTokenReward =
            new Property<>(__INSTANCE, 13, 14, long.class, "minTokenReward");

    public static final Property<GameDataModel> balloonInterval =
            new Property<>(__INSTANCE, 14, 15, int.class, "balloonInterval");

    public static final Property<GameDataModel> balloonSwitch =
            new Property<>(__INSTANCE, 15, 16, boolean.class, "balloonSwitch");

    public static final Property<GameDataModel> autoCreateAnimalInterval =
            new Property<>(__INSTANCE, 16, 17, int.class, "autoCreateAnimalInterval");

    public static final Property<GameDataModel> autoCreateAnimalSwitch =
            new Property<>(__INSTANCE, 17, 18, boolean.class, "autoCreateAnimalSwitch");

    public static final Property<GameDataModel> earningsAccelerateDuration =
            new Property<>(__INSTANCE, 18, 19, int.class, "earningsAccelerateDuration");

    /**
     * The 19 properties in ordinal order, so each entry's index equals the ordinal passed to its
     * constructor; adding a field in the middle means shifting every later ordinal to match.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            currencyUnit,
            materialsUrl,
            unlockMaterialsUrl,
            todayRewardPool,
            dividendPeriodFloor,
            dividendPeriodCeiling,
            giftConf,
            dailySpinTimes,
            adsSpinTimesWorth,
            slotRewards,
            dailyLimitedDividendOffsetMillis,
            priceCountLimit,
            minTokenReward,
            balloonInterval,
            balloonSwitch,
            autoCreateAnimalInterval,
            autoCreateAnimalSwitch,
            earningsAccelerateDuration
    };

    /**
     * Alias for id, the one property constructed with the id flag.
     */
    public static final Property<GameDataModel> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<GameDataModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GameDataModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GameDataModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GameDataModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    public final static class GameDataModelIdGetter implements IdGetter<GameDataModel> {

        @Override
        public long getId(GameDataModel object) {
            // A result of 0 means the object has not been put yet and the store will assign an id
            // on the next put.
            return object.getId();
        }
    }

}
