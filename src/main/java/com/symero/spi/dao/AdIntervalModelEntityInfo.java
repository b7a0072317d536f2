/*
 * Describes the AdIntervalModel entity to ObjectBox: its names, entity id 2, its five properties,
 * its id getter and its cursor factory. AdIntervalModelCursor reads each Property's id from here
 * when it packs a put, so a property added or renumbered here changes what the cursor writes.
 */
package com.symero.spi.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AdIntervalModelEntityInfo implements EntityInfo<AdIntervalModel> {
    @Override
    public String getDbName() {
        return "AdIntervalModel";
    }

    @Override
    public String getEntityName() {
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
    public IdGetter<AdIntervalModel> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<AdIntervalModel> getCursorFactory() {
        return cursorFactory;
    }

    public static final Class<AdIntervalModel> entityClass = AdIntervalModel.class;

    public static final CursorFactory<AdIntervalModel> cursorFactory = new AdIntervalModelCursor.AdIntervalModelCursorFactory();

    /**
     * Reads the primary key straight from the entity; the cursor's getId goes through this object.
     */
    public static final class AdIntervalModelIdGetter implements IdGetter<AdIntervalModel> {
        public long getId(AdIntervalModel object) {
            return object.getId();
        }
    }

    public static final AdIntervalModelIdGetter idGetter = new AdIntervalModelIdGetter();

    /**
     * INSTANCE must be declared above the Property fields. Static fields initialize in textual
     * order, and each Property takes INSTANCE as its owner; placed below them, every Property
     * would get null.
     */
    public static final AdIntervalModelEntityInfo INSTANCE = new AdIntervalModelEntityInfo();

    /**
     * The Property arguments are the owning entity info, the position in ALL_PROPERTIES, the
     * property id, the Java type and the name. The id, 1 here, is what the cursor passes in its
     * put.
     */
    public final static Property<AdIntervalModel> adPatformProperty = new Property<>(INSTANCE, 0, 1, String.class, "adPatform");

    public final static Property<AdIntervalModel> minNextRequestIntervalProperty = new Property<>(INSTANCE, 1, 2, Long.TYPE, "minNextRequestInterval");

    public final static Property<AdIntervalModel> adPlacementIdProperty = new Property<>(INSTANCE, 2, 3, String.class, "adPlacementId");

    public final static Property<AdIntervalModel> lastErrorTimesProperty = new Property<>(INSTANCE, 3, 4, Long.TYPE, "lastErrorTimes");

    /**
     * The added true and name mark id as the primary key stored under "id"; getIdProperty returns
     * this one.
     */
    public final static Property<AdIntervalModel> idProperty = new Property<>(INSTANCE, 4, 5, Long.TYPE, "id", true, "id");

    /**
     * The order matches each Property's position argument, 0 through 4.
     */
    public final static Property[] ALL_PROPERTIES = new Property[]{
            adPatformProperty,
            minNextRequestIntervalProperty,
            adPlacementIdProperty,
            lastErrorTimesProperty,
            idProperty
    };

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<AdIntervalModel> getIdProperty() {
        return idProperty;
    }

}
