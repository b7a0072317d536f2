/*
 * Describes the DolphinNumModel entity to ObjectBox: names, entity id 34, cursor factory, id
 * getter and eleven Property handles, the key plus ten int fields. The static block builds
 * everything once, in dependency order, and the instance methods only return these shared objects.
 * DolphinNumModelCursor reads each handle's property id when it loads, so renumbering a handle
 * here changes the id that cursor writes under. The public Property fields can also be used
 * directly when building queries.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Only __INSTANCE is created, and every method answers from static state, so the class acts as one
 * shared description.
 */
public final class DolphinNumModel_ implements EntityInfo<DolphinNumModel> {
    public static final String __DB_NAME = "DolphinNumModel";
    /**
     * Must agree with getEntityId, which returns the literal 34 instead of reading this constant.
     */
    public static final int __ENTITY_ID = 34;
    public static final String __ENTITY_NAME = "DolphinNumModel";
    public static final Class<DolphinNumModel> __ENTITY_CLASS;
    public static final CursorFactory<DolphinNumModel> __CURSOR_FACTORY;
    public static final DolphinNumModelIdGetter __ID_GETTER;
    public static final DolphinNumModel_ __INSTANCE;
    public static final Property<DolphinNumModel> id;
    public static final Property<DolphinNumModel> normalDolphin;
    public static final Property<DolphinNumModel> redDolphin;
    public static final Property<DolphinNumModel> orangeDolphin;
    public static final Property<DolphinNumModel> yellowDolphin;
    public static final Property<DolphinNumModel> greenDolphin;
    public static final Property<DolphinNumModel> blueDolphin;
    public static final Property<DolphinNumModel> singleDolphin;
    public static final Property<DolphinNumModel> femaleDolphin;
    public static final Property<DolphinNumModel> maleDolphin;
    public static final Property<DolphinNumModel> dividendDolphin;
    public static final Property[] __ALL_PROPERTIES;
    public static final Property<DolphinNumModel> __ID_PROPERTY;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "DolphinNumModel";
    }

    @Override
    public int getEntityId() {
        return 34;
    }

    public String getEntityName() {
        return "DolphinNumModel";
    }

    @Override
    public Class<DolphinNumModel> getEntityClass() {
        return DolphinNumModel_.__ENTITY_CLASS;
    }

    @Override
    public IdGetter<DolphinNumModel> getIdGetter() {
        return DolphinNumModel_.__ID_GETTER;
    }

    @Override
    public CursorFactory<DolphinNumModel> getCursorFactory() {
        return DolphinNumModel_.__CURSOR_FACTORY;
    }

    public Property<DolphinNumModel> getIdProperty() {
        return DolphinNumModel_.__ID_PROPERTY;
    }

    static {
        __ENTITY_CLASS = DolphinNumModel.class;
        __CURSOR_FACTORY = new DolphinNumModelCursor.Factory();
        __ID_GETTER = new DolphinNumModelIdGetter();
        __INSTANCE = new DolphinNumModel_();
        // Arguments are the owning entity, the ordinal, the property id, the Java type and the
        // name; true and the final "id" mark the primary key column.
        id = new Property<>(DolphinNumModel_.__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // For each counter the property id is its ordinal plus one, for example dividendDolphin
        // has ordinal 10 and id 11; the ordinal is also its index in __ALL_PROPERTIES.
        normalDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 1, 2, Integer.TYPE, "normalDolphin");
        redDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 2, 3, Integer.TYPE, "redDolphin");
        orangeDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 3, 4, Integer.TYPE, "orangeDolphin");
        yellowDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 4, 5, Integer.TYPE, "yellowDolphin");
        greenDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 5, 6, Integer.TYPE, "greenDolphin");
        blueDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 6, 7, Integer.TYPE, "blueDolphin");
        singleDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 7, 8, Integer.TYPE, "singleDolphin");
        femaleDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 8, 9, Integer.TYPE, "femaleDolphin");
        maleDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 9, 10, Integer.TYPE, "maleDolphin");
        dividendDolphin = new Property<DolphinNumModel>(DolphinNumModel_.__INSTANCE, 10, 11, Integer.TYPE, "dividendDolphin");
        // Lists all eleven handles in ordinal order, key first; a new field goes at the end with
        // the next ordinal and must also be added to DolphinNumModelCursor.put, which names every
        // field it writes.
        __ALL_PROPERTIES = new Property[] { DolphinNumModel_.id, DolphinNumModel_.normalDolphin, DolphinNumModel_.redDolphin, DolphinNumModel_.orangeDolphin, DolphinNumModel_.yellowDolphin, DolphinNumModel_.greenDolphin, DolphinNumModel_.blueDolphin, DolphinNumModel_.singleDolphin, DolphinNumModel_.femaleDolphin, DolphinNumModel_.maleDolphin, DolphinNumModel_.dividendDolphin };
        __ID_PROPERTY = DolphinNumModel_.id;
    }

    /**
     * Reads the key straight from the object so library code that has only this EntityInfo can get
     * an object's key.
     */
    public static final class DolphinNumModelIdGetter implements IdGetter<DolphinNumModel> {
        public long getId(final DolphinNumModel dolphinNumModel) {
            return dolphinNumModel.getId();
        }
    }
}
