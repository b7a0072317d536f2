/*
 * Describes the NodelInfo entity to ObjectBox: name, entity id 17, the NodelInfoCursor factory, an
 * id getter, and three properties (id, unit, number). NodelInfoCursor takes the unit and number
 * ids from here when it writes. The EntityInfo getters return these static constants.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NodelInfo".
 */
public final class NodelInfo_ implements EntityInfo<NodelInfo> {
    public static final String __DB_NAME = "NodelInfo";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "NodelInfo";

    public static final Class<NodelInfo> __ENTITY_CLASS = NodelInfo.class;

    public static final CursorFactory<NodelInfo> __CURSOR_FACTORY = new NodelInfoCursor.Factory();

    @SuppressWarnings("unused")
    public static final NodelInfoIdGetter __ID_GETTER = new NodelInfoIdGetter();

    /**
     * Must precede the Property constants, which receive it as their owner during static
     * initialization.
     */
    public static final NodelInfo_ __INSTANCE = new NodelInfo_();

    /**
     * The only property with the id flag; __ID_PROPERTY and getIdProperty both resolve to it.
     */
    public static final Property<NodelInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NodelInfo> unit =
            new Property<>(__INSTANCE, 1, 2, String.class, "unit");

    public static final Property<NodelInfo> number =
            new Property<>(__INSTANCE, 2, 3, long.class, "number");

    /**
     * Array index equals each property's ordinal: 0 for id, 1 for unit, 2 for number.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            unit,
            number
    };

    public static final Property<NodelInfo> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<NodelInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NodelInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NodelInfo> getCursorFactory() {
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
    public Class<NodelInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    public final static class NodelInfoIdGetter implements IdGetter<NodelInfo> {

        @Override
        public long getId(NodelInfo object) {
            // 0 marks an entity not yet stored.
            return object.getId();
        }
    }

}
