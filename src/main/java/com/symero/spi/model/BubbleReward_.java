/*
 * Describes the BubbleReward entity to ObjectBox: its names, entity id, Java class, cursor factory
 * and key getter. It also holds Property constants for id, unit and number. BubbleRewardCursor
 * takes each Property's .id to label values, and the constants are also what queries refer to. All
 * getters return the shared static fields.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BubbleReward_ implements EntityInfo<BubbleReward> {

    public static final String __DB_NAME = "BubbleReward";

    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "BubbleReward";

    public static final Class<BubbleReward> __ENTITY_CLASS = BubbleReward.class;

    public static final CursorFactory<BubbleReward> __CURSOR_FACTORY = new BubbleRewardCursor.Factory();
    public static final BubbleRewardIdGetter __ID_GETTER = new BubbleRewardIdGetter();

    /**
     * Built before the Property fields because they receive this instance as owner; static
     * initialisation runs top to bottom.
     */
    public final static BubbleReward_ __INSTANCE = new BubbleReward_();

    /**
     * Arguments are owner, ordinal, model property id, type, name, key flag and column name: id is
     * ordinal 0 and property id 1, marked as the key.
     */
    public final static Property<BubbleReward> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<BubbleReward> unit = new Property<>(__INSTANCE, 1, 2, String.class, "unit");
    /**
     * number is stored as a long, with ordinal 2 and property id 3.
     */
    public final static Property<BubbleReward> number = new Property<>(__INSTANCE, 2, 3, long.class, "number");

    /**
     * Positions here must equal the ordinals 0, 1 and 2 set on the properties.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            unit,
            number
    };

    public final static Property<BubbleReward> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<BubbleReward> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BubbleReward> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BubbleReward> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BubbleReward> getEntityClass() {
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
     * Supplies the entity's key by calling its getId.
     */
    public static final class BubbleRewardIdGetter implements IdGetter<BubbleReward> {
        public long getId(BubbleReward entity) {
            return entity.getId();
        }
    }
}
