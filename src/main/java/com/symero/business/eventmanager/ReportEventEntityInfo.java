/*
 * Describes the ReportEvent entity to ObjectBox: its name, entity id, the ordered list of
 * properties with their ids and types, the id property, and the getter and cursor factory used to
 * access it. Each Property constant records the entity, its position, its property id, its Java
 * type and its field name. Converted fields also name their converter and their custom type. The
 * cursor reads its column ids straight from these constants.
 */
package com.symero.business.eventmanager;

import json.AbDataItem;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.symero.utils.JsonObjectToString;

public final class ReportEventEntityInfo implements EntityInfo<ReportEvent> {
	
    public static final Class<ReportEvent> ENTITY_CLASS = ReportEvent.class;

    /**
     * Must be initialized before the Property constants below, which pass INSTANCE; moving it
     * after them would give them null.
     */
    public static final ReportEventEntityInfo INSTANCE = new ReportEventEntityInfo();

	/**
	 * Arguments are position, property id, type and name; the flag true and repeated name mark
	 * this as the id property.
	 */
	public final static Property<ReportEvent> ID = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
	public final static Property<ReportEvent> EVENT_TYPE = new Property<>(INSTANCE, 1, 2, String.class, "eventType");
	public final static Property<ReportEvent> INDEX = new Property<>(INSTANCE, 2, 3, int.class, "index");
	/**
	 * Position 3 but property id 15, so the two numbers cannot be assumed equal.
	 */
	public final static Property<ReportEvent> LEVEL = new Property<>(INSTANCE, 3, 15, int.class, "level");
	public final static Property<ReportEvent> USER_TIMESTAMP = new Property<>(INSTANCE, 4, 4, long.class, "userTimestamp");
	public final static Property<ReportEvent> TODAY = new Property<>(INSTANCE, 5, 5, String.class, "today");
	public final static Property<ReportEvent> NAME = new Property<>(INSTANCE, 6, 6, String.class, "name");
	public final static Property<ReportEvent> INCOME_NUMBER = new Property<>(INSTANCE, 7, 7, Long.class, "incomeNumber");
	public final static Property<ReportEvent> INCOME_UNIT = new Property<>(INSTANCE, 8, 8, String.class, "incomeUnit");
	public final static Property<ReportEvent> COST_NUMBER = new Property<>(INSTANCE, 9, 9, Long.class, "costNumber");
	public final static Property<ReportEvent> COST_UNIT = new Property<>(INSTANCE, 10, 10, String.class, "costUnit");
	public final static Property<ReportEvent> DOUBLED = new Property<>(INSTANCE, 11, 11, Boolean.class, "doubled");
	public final static Property<ReportEvent> PLACEMENT_ID = new Property<>(INSTANCE, 12, 12, String.class, "placementId");
	/**
	 * Stored as String, converted to and from AbDataItem by JsonObjectToString; AB_PARAM follows
	 * the same scheme.
	 */
	public final static Property<ReportEvent> DATA_OBJECT = new Property<>(INSTANCE, 13, 13, String.class, "dataObject", false, "dataObject", JsonObjectToString.class, AbDataItem.class);
	public final static Property<ReportEvent> AB_PARAM = new Property<>(INSTANCE, 14, 14, String.class, "abParam", false, "abParam", JsonObjectToString.class, AbDataItem.class);
    /**
     * Listed in position order, matching the second Property argument from 0 to 14.
     */
    public final static Property[] ALL_PROPERTIES = new Property[]{
            ID,
            EVENT_TYPE,
            INDEX,
            LEVEL,
            USER_TIMESTAMP,
            TODAY,
            NAME,
            INCOME_NUMBER,
            INCOME_UNIT,
            COST_NUMBER,
            COST_UNIT,
            DOUBLED,
            PLACEMENT_ID,
            DATA_OBJECT,
            AB_PARAM
    };
    /**
     * Each cursor opened for this entity is a ReportEventCursor built by this factory.
     */
    public final static CursorFactory<ReportEvent> CURSOR_FACTORY = new ReportEventCursor.ReportEventCursorFactory();
    public final static ReportEventIdGetter ID_GETTER = new ReportEventIdGetter();

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Property<ReportEvent> getIdProperty() {
        return ID;
    }

    @Override
    public CursorFactory<ReportEvent> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public Class<ReportEvent> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public IdGetter<ReportEvent> getIdGetter() {
        return ID_GETTER;
    }

    /**
     * The database name and the entity name are both ReportEvent, and the entity id is 1.
     */
    @Override
    public String getDbName() {
        return "ReportEvent";
    }

    @Override
    public String getEntityName() {
        return "ReportEvent";
    }

    @Override
    public int getEntityId() {
        return 1;
    }


    /**
     * Returns the entity's own id field, read both by the cursor's getId and by ObjectBox through
     * getIdGetter.
     */
    public final static class ReportEventIdGetter implements IdGetter<ReportEvent> {
        @Override
        public long getId(ReportEvent entity) {
                return entity.getId();
        }
    }
}
