/*
 * Describes the TodayModel entity to ObjectBox: its names, entity id 5, its seven properties, the
 * id getter and the cursor factory. TodayModelCursor reads each Property's id from these static
 * fields when it packs a put. The Property list here and the slots in the cursor must therefore
 * name the same properties.
 */
package com.symero.spi.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TodayModelEntityInfo implements EntityInfo<TodayModel> {
    @Override
    public String getDbName() {
        return "TodayModel";
    }

    @Override
    public String getEntityName() {
        return "TodayModel";
    }

    @Override
    public Class<TodayModel> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public IdGetter<TodayModel> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<TodayModel> getCursorFactory() {
        return cursorFactory;
    }

    public static final Class<TodayModel> entityClass = TodayModel.class;

    public static final CursorFactory<TodayModel> cursorFactory = new TodayModelCursor.TodayModelCursorFactory();

    public static final class TodayModelIdGetter implements IdGetter<TodayModel> {
        public long getId(TodayModel object) {
            return object.getId();
        }
    }

    public static final TodayModelIdGetter idGetter = new TodayModelIdGetter();

    /**
     * INSTANCE sits above the Property fields because static fields initialize in order of
     * declaration, and every Property is built with INSTANCE as its owner.
     */
    public static final TodayModelEntityInfo INSTANCE = new TodayModelEntityInfo();

    /**
     * The Property arguments are the owner, the position in ALL_PROPERTIES, the property id, the
     * Java type and the name. The true flag marks this as the primary key.
     */
    public final static Property<TodayModel> idProperty = new Property<>(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<TodayModel> todayProperty = new Property<>(INSTANCE, 1, 2, String.class, "today");

    public final static Property<TodayModel> todayLeftTimeProperty = new Property<>(INSTANCE, 2, 3, Long.TYPE, "todayLeftTime");

    public final static Property<TodayModel> timestampProperty = new Property<>(INSTANCE, 3, 4, Long.TYPE, "timestamp");

    /**
     * The position (4) and the property id (7) differ. Positions follow ALL_PROPERTIES, while ids
     * are fixed per property and need not be consecutive, as 7, 14 and 15 show.
     */
    public final static Property<TodayModel> showFiveStarsProperty = new Property<>(INSTANCE, 4, 7, Boolean.TYPE, "showFiveStars");

    public final static Property<TodayModel> devVersionProperty = new Property<>(INSTANCE, 5, 14, Boolean.TYPE, "devVersion");

    public final static Property<TodayModel> shareUrlProperty = new Property<>(INSTANCE, 6, 15, String.class, "shareUrl");

    /**
     * The array order follows each Property's position argument, 0 through 6.
     */
    public final static Property[] ALL_PROPERTIES = new Property[]{
            idProperty,
            todayProperty,
            todayLeftTimeProperty,
            timestampProperty,
            showFiveStarsProperty,
            devVersionProperty,
            shareUrlProperty
    };

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<TodayModel> getIdProperty() {
        return idProperty;
    }

}
