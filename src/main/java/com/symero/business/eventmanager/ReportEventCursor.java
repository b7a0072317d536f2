/*
 * Maps the ReportEvent entity onto ObjectBox storage: the entity info declares each property's
 * column id, Java type and converter, and the cursor uses those ids to write one entity per put.
 * The cursor reads every field through the entity's getters. It writes the strings and converted
 * AbDataItem values in two string batches, then the numbers and the flag in one final batch that
 * returns the stored id. The JSON converters turn AbDataItem values into strings before storage.
 */
package com.symero.business.eventmanager;

import json.AbDataItem;

import io.objectbox.internal.CursorFactory;

import com.symero.utils.JsonObjectToString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ReportEventCursor extends Cursor<ReportEvent> {
	
	/**
	 * Shared with the entity info, so getId here and the box read ids the same way.
	 */
	public static final ReportEventEntityInfo.ReportEventIdGetter idGetter = ReportEventEntityInfo.ID_GETTER;

	/**
	 * Each constant is the property id, not the position in ALL_PROPERTIES; LEVEL sits at position
	 * 3 but has id 15, so levelColumn is 15.
	 */
	public final static int eventTypeColumn = ReportEventEntityInfo.EVENT_TYPE.id;
	public final static int indexColumn = ReportEventEntityInfo.INDEX.id;
	public final static int levelColumn = ReportEventEntityInfo.LEVEL.id;
	public final static int userTimestampColumn = ReportEventEntityInfo.USER_TIMESTAMP.id;
	public final static int todayColumn = ReportEventEntityInfo.TODAY.id;
	public final static int nameColumn = ReportEventEntityInfo.NAME.id;
	public final static int incomeNumberColumn = ReportEventEntityInfo.INCOME_NUMBER.id;
	public final static int incomeUnitColumn = ReportEventEntityInfo.INCOME_UNIT.id;
	public final static int costNumberColumn = ReportEventEntityInfo.COST_NUMBER.id;
	public final static int costUnitColumn = ReportEventEntityInfo.COST_UNIT.id;
	public final static int doubledColumn = ReportEventEntityInfo.DOUBLED.id;
	public final static int placementIdColumn = ReportEventEntityInfo.PLACEMENT_ID.id;
	public final static int dataObjectColumn = ReportEventEntityInfo.DATA_OBJECT.id;
	public final static int abParamColumn = ReportEventEntityInfo.AB_PARAM.id;

	/**
	 * One converter per cursor for each converted property, each used only when its value is
	 * non-null.
	 */
	public final JsonObjectToString dataObjectConverter = new JsonObjectToString();
	public final JsonObjectToString abParamConverter = new JsonObjectToString();


	/**
	 * Handed to ObjectBox through the entity info's CURSOR_FACTORY to build a cursor for a native
	 * cursor handle.
	 */
	public static final class ReportEventCursorFactory implements CursorFactory<ReportEvent> {
    @Override
    public Cursor<ReportEvent> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        return new ReportEventCursor(tx, cursorHandle, boxStoreForEntities);
    }
}
    
    public ReportEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReportEventEntityInfo.INSTANCE, boxStore);
    }
    
  @Override
  public final long getId(ReportEvent entity) {
        return idGetter.getId(entity);
    }
    /**
     * Writes the entity in three collect calls that must stay in order: the first carries
     * PUT_FLAG_FIRST, the middle one carries no flag, and only the last carries PUT_FLAG_COMPLETE
     * and yields the id.
     */
    @Override
    public final long put(ReportEvent entity) {
    	String eventType = entity.getEventType();

    	// A column id of 0 leaves that slot unused, so null strings are not written.
    	int __id2 = eventType != null ? eventTypeColumn : 0;

    	String today = entity.getToday();
    	int __id5 = today != null ? todayColumn : 0;

    	String name = entity.getName();
    	int __id6 = name != null ? nameColumn : 0;

    	String incomeUnit = entity.getIncomeUnit();
    	int __id8 = incomeUnit != null ? incomeUnitColumn : 0;

    	collect400000(cursor, 0, PUT_FLAG_FIRST,
    			__id2, eventType,
    			__id5, today,
    			__id6, name,
    			__id8, incomeUnit);

    	String costUnit = entity.getCostUnit();

    	int __id11 = costUnit != null ? costUnitColumn : 0;

    	String placementId = entity.getPlacementId();

    	int __id13 = placementId != null ? placementIdColumn : 0;

    	AbDataItem dataObject = entity.getDataObject();

    	int __id14 = dataObject != null ? dataObjectColumn : 0;

    	AbDataItem abParam = entity.getAbParam();

    	int __id15 = abParam != null ? abParamColumn : 0;

    	// The converters run only for non-null AbDataItem values, since a 0 id already skips the
    	// slot.
    	collect400000(cursor, 0, 0,
    			__id11, costUnit,
    			__id13, placementId,
    			__id14, __id14 != 0 ? dataObjectConverter.convertToDatabaseValue(dataObject) : null,
    			__id15, __id15 != 0 ? abParamConverter.convertToDatabaseValue(abParam) : null);

		// For the boxed numbers the ternary picks 0 when the value is null, so a null Long is
		// never unboxed.
		Long incomeNumber = entity.getIncomeNumber();

		int __id7 = incomeNumber != null ? incomeNumberColumn : 0;

		Long costNumber = entity.getCostNumber();

		int __id9 = costNumber != null ? costNumberColumn : 0;

		Boolean doubled = entity.getDoubled();

		// The && short-circuits, so a null Boolean is skipped before unboxing; otherwise it is
		// stored as 1 or 0.
		int __id10 = doubled != null ? doubledColumn : 0;

		// The four leading 0/null pairs are unused slots, and the trailing zeros are unused slots
		// too. The entity's current id goes in, and the id ObjectBox stores under comes back.
		long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				0, null,  0, null,  0,  null, 0, null,
				userTimestampColumn, entity.getUserTimestamp(),
				__id7, __id7 != 0 ? incomeNumber : 0,
				__id9, __id9 != 0 ? costNumber : 0,
				indexColumn, entity.getIndex(),
				levelColumn, entity.getLevel(),
				__id10, __id10 != 0 && doubled ? 1 : 0,
				0, 0, 0, 0);
		// Writes the stored id back so a later put updates this row.
		entity.setId(id);
    return id;
    }
}
