/*
 * Describes the AdsSettingData entity to ObjectBox: its name, entity id, Java class, a factory
 * that builds its cursor, and a getter that reads its key. The static Property constants, id and
 * showPopUpsBannerAds, let queries and the cursor address each stored field. Every getter hands
 * back these shared static values, so all callers see the same instances.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AdsSettingData_ implements EntityInfo<AdsSettingData> {

    public static final String __DB_NAME = "AdsSettingData";

    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "AdsSettingData";

    public static final Class<AdsSettingData> __ENTITY_CLASS = AdsSettingData.class;

    public static final CursorFactory<AdsSettingData> __CURSOR_FACTORY = new AdsSettingDataCursor.Factory();
    public static final AdsSettingDataIdGetter __ID_GETTER = new AdsSettingDataIdGetter();

    /**
     * Created before the Property fields below because each Property is built with this instance;
     * static fields initialise in text order, so placing it after them would pass null.
     */
    public final static AdsSettingData_ __INSTANCE = new AdsSettingData_();

    /**
     * Arguments are owner, ordinal (index in __ALL_PROPERTIES), model property id, Java type,
     * name, whether it is the key, and column name; here that is ordinal 0, property id 1, flagged
     * as the key.
     */
    public final static Property<AdsSettingData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<AdsSettingData> showPopUpsBannerAds = new Property<>(__INSTANCE, 1, 2, boolean.class, "showPopUpsBannerAds");

    /**
     * Array order must match each Property's ordinal: id at index 0, showPopUpsBannerAds at index
     * 1.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            showPopUpsBannerAds
    };

    public final static Property<AdsSettingData> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<AdsSettingData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AdsSettingData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AdsSettingData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AdsSettingData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Gives ObjectBox an entity's key by reading its getId value.
     */
    public static final class AdsSettingDataIdGetter implements IdGetter<AdsSettingData> {
        public long getId(AdsSettingData entity) {
            return entity.getId();
        }
    }
}
