/*
 * Describes the DividendDolphinModel entity to ObjectBox: names, entity id 29, cursor factory, id
 * getter and the four Property handles id, squareIdx, timeMillis and elapsedRealtimeStart. All
 * static values are set in one static block, and the instance methods only return them.
 * DividendDolphinModelCursor reads the property ids from these handles when it loads.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DividendDolphinModel_ implements EntityInfo<DividendDolphinModel> {
    public static final String __DB_NAME = "DividendDolphinModel";
    public static final int __ENTITY_ID = 29;
    public static final String __ENTITY_NAME = "DividendDolphinModel";
    public static final Class<DividendDolphinModel> __ENTITY_CLASS;
    public static final CursorFactory<DividendDolphinModel> __CURSOR_FACTORY;
    public static final DividendDolphinModelIdGetter __ID_GETTER;
    public static final DividendDolphinModel_ __INSTANCE;
    public static final Property<DividendDolphinModel> id;
    public static final Property<DividendDolphinModel> squareIdx;
    public static final Property<DividendDolphinModel> timeMillis;
    public static final Property<DividendDolphinModel> elapsedRealtimeStart;
    public static final Property[] __ALL_PROPERTIES;
    public static final Property<DividendDolphinModel> __ID_PROPERTY;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "DividendDolphinModel";
    }

    @Override
    public int getEntityId() {
        return 29;
    }

    public String getEntityName() {
        return "DividendDolphinModel";
    }

    @Override
    public Class<DividendDolphinModel> getEntityClass() {
        return DividendDolphinModel_.__ENTITY_CLASS;
    }

    @Override
    public IdGetter<DividendDolphinModel> getIdGetter() {
        return DividendDolphinModel_.__ID_GETTER;
    }

    @Override
    public CursorFactory<DividendDolphinModel> getCursorFactory() {
        return DividendDolphinModel_.__CURSOR_FACTORY;
    }

    public Property<DividendDolphinModel> getIdProperty() {
        return DividendDolphinModel_.__ID_PROPERTY;
    }

    static {
        __ENTITY_CLASS = DividendDolphinModel.class;
        __CURSOR_FACTORY = new DividendDolphinModelCursor.Factory();
        __ID_GETTER = new DividendDolphinModelIdGetter();
        __INSTANCE = new DividendDolphinModel_();
        // The second argument is the ordinal, the index in __ALL_PROPERTIES, and the third is the
        // property id the cursor writes under; true and "id" mark the primary key column. Here
        // each id is the ordinal plus one, for example timeMillis has ordinal 2 and id 3.
        id = new Property<>(DividendDolphinModel_.__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        squareIdx = new Property<>(DividendDolphinModel_.__INSTANCE, 1, 2, Integer.TYPE, "squareIdx");
        timeMillis = new Property<>(DividendDolphinModel_.__INSTANCE, 2, 3, Long.TYPE, "timeMillis");
        elapsedRealtimeStart = new Property<>(DividendDolphinModel_.__INSTANCE, 3, 4, Long.TYPE, "elapsedRealtimeStart");
        __ALL_PROPERTIES = new Property[] { DividendDolphinModel_.id, DividendDolphinModel_.squareIdx, DividendDolphinModel_.timeMillis, DividendDolphinModel_.elapsedRealtimeStart };
        __ID_PROPERTY = DividendDolphinModel_.id;
    }

    /**
     * Returns the object's own key so library code that holds only this EntityInfo can read it.
     */
    public static final class DividendDolphinModelIdGetter implements IdGetter<DividendDolphinModel> {
        public long getId(final DividendDolphinModel dividendDolphinModel) {
            return dividendDolphinModel.getId();
        }
    }
}
