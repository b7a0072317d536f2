package com.symero.spi.dao;

import ad.d_2;
import ad.h_2;

import bd.b_2;
import bd.c_2;

/**
 * Static metadata for AdIntervalModel. AdIntervalModelCursor reads its property values from the
 * fields here when it loads.
 */
public final class AdIntervalModelEntityInfo implements d_2<AdIntervalModel> {
    @Override
    public String getDbName() {
        return "AdIntervalModel";
    }

    @Override
    public Class<AdIntervalModel> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public c_2<AdIntervalModel> getIdGetter() {
        return idGetter;
    }

    @Override
    public b_2<AdIntervalModel> getCursorFactory() {
        return cursorFactory;
    }

    public static final Class<AdIntervalModel> entityClass = AdIntervalModel.class;

    public static final b_2<AdIntervalModel> cursorFactory = new AdIntervalModelCursor.AdIntervalModelCursorFactory();

    public static final class AdIntervalModelIdGetter implements c_2<AdIntervalModel> {
        public long getId(AdIntervalModel object) {
            return object.getId();
        }
    }

    public static final AdIntervalModelIdGetter idGetter = new AdIntervalModelIdGetter();

    /**
     * INSTANCE must stay above the property fields: statics initialize in textual order, and a
     * property declared earlier would capture null.
     */
    public static final AdIntervalModelEntityInfo INSTANCE = new AdIntervalModelEntityInfo();

    public final static h_2<AdIntervalModel> adPatformProperty = new h_2<>(INSTANCE, 0, 1, String.class, "adPatform");

    public final static h_2<AdIntervalModel> minNextRequestIntervalProperty = new h_2<>(INSTANCE, 1, 2, Long.TYPE, "minNextRequestInterval");

    public final static h_2<AdIntervalModel> adPlacementIdProperty = new h_2<>(INSTANCE, 2, 3, String.class, "adPlacementId");

    public final static h_2<AdIntervalModel> lastErrorTimesProperty = new h_2<>(INSTANCE, 3, 4, Long.TYPE, "lastErrorTimes");

    public final static h_2<AdIntervalModel> idProperty = new h_2<>(INSTANCE, 4, 5, Long.TYPE, "id", true, "id");

    /**
     * A new property belongs here and in AdIntervalModelCursor.put; the cursor writes only the
     * fields it has a slot for.
     */
    public final static h_2[] ALL_PROPERTIES = new h_2[]{
            adPatformProperty,
            minNextRequestIntervalProperty,
            adPlacementIdProperty,
            lastErrorTimesProperty,
            idProperty
    };

    @Override
    public h_2[] getAllProperties() {
        return ALL_PROPERTIES;
    }

}
