/*
 * Describes the AnimalModel entity to ObjectBox: its name, entity id, Java class, cursor factory
 * and key getter, plus one Property constant per stored field. AnimalModelCursor reads the .id of
 * these constants to label the values it writes. Queries use the same constants to name fields.
 * The instance getters only return the shared static values.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AnimalModel_ implements EntityInfo<AnimalModel> {

    public static final String __DB_NAME = "AnimalModel";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "AnimalModel";

    public static final Class<AnimalModel> __ENTITY_CLASS = AnimalModel.class;

    public static final CursorFactory<AnimalModel> __CURSOR_FACTORY = new AnimalModelCursor.Factory();
    public static final AnimalModelIdGetter __ID_GETTER = new AnimalModelIdGetter();

    /**
     * Must come before the Property fields, which take this instance as their owner; in a later
     * position it would still be null when they are built.
     */
    public final static AnimalModel_ __INSTANCE = new AnimalModel_();

    /**
     * Each Property gets its ordinal (index in __ALL_PROPERTIES) and then its model property id.
     * For id these are 0 and 1, and the true flag marks it as the key.
     */
    public final static Property<AnimalModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal and model id differ here: nameRes is index 1 but property id 12. The cursor writes
     * under .id, that is 12, so the two numbers must not be swapped.
     */
    public final static Property<AnimalModel> nameRes = new Property<>(__INSTANCE, 1, 12, String.class, "nameRes");
    public final static Property<AnimalModel> tokenSpeed = new Property<>(__INSTANCE, 2, 3, long.class, "tokenSpeed");
    public final static Property<AnimalModel> imgName = new Property<>(__INSTANCE, 3, 4, String.class, "imgName");
    public final static Property<AnimalModel> level = new Property<>(__INSTANCE, 4, 5, int.class, "level");
    public final static Property<AnimalModel> originPrice = new Property<>(__INSTANCE, 5, 6, long.class, "originPrice");

    /**
     * Order must follow the ordinals 0 to 5 given above; a property at the wrong index would not
     * match its ordinal.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[] {
            id,
            nameRes,
            tokenSpeed,
            imgName,
            level,
            originPrice
    };

    public final static Property<AnimalModel> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<AnimalModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AnimalModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AnimalModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AnimalModel> getEntityClass() {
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
     * Reads the key straight from the entity's getId for the store and the cursor.
     */
    public static final class AnimalModelIdGetter implements IdGetter<AnimalModel> {
        public long getId(AnimalModel entity) {
            return entity.getId();
        }
    }
}
