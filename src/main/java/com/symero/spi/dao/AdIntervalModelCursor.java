/*
 * Writes AdIntervalModel objects into an ObjectBox store through one native collect call per put.
 * It uses the property ids published by AdIntervalModelEntityInfo, so both classes must describe
 * the same properties. The nested factory is what the entity info hands to ObjectBox to build a
 * cursor for a transaction and native cursor handle.
 */
package com.symero.spi.dao;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class AdIntervalModelCursor extends Cursor<AdIntervalModel> {
    public static final AdIntervalModelEntityInfo.AdIntervalModelIdGetter idGetter = AdIntervalModelEntityInfo.idGetter;

    public final static int adPatformPropertyId = AdIntervalModelEntityInfo.adPatformProperty.id;
    public final static int minNextRequestIntervalPropertyId = AdIntervalModelEntityInfo.minNextRequestIntervalProperty.id;
    public final static int adPlacementIdPropertyId = AdIntervalModelEntityInfo.adPlacementIdProperty.id;
    public final static int lastErrorTimesPropertyId = AdIntervalModelEntityInfo.lastErrorTimesProperty.id;

    public AdIntervalModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdIntervalModelEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(AdIntervalModel entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(AdIntervalModel entity) {
        String adPatform = entity.getAdPatform();
        // A null string is paired with property id 0, which marks the slot as unused, so the
        // property is left unset rather than written.
        int __id1 = adPatform != null ? adPatformPropertyId : 0;
        String adPlacementId = entity.getAdPlacementId();
        int __id2 = adPlacementId != null ? adPlacementIdPropertyId : 0;

        // The call has a fixed set of string and numeric slots, and unused ones are filled with id
        // 0. FIRST together with COMPLETE marks this one call as the whole put. The returned id is
        // the one ObjectBox stored the object under. Setting it on the entity makes a later put of
        // the same object update that row.
        long id = collect313311(this.cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, adPatform,
                __id2, adPlacementId,
                0, null,
                0, null,
                minNextRequestIntervalPropertyId, entity.getMinNextRequestInterval(),
                lastErrorTimesPropertyId, entity.getLastErrorTimes(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0
        );
        entity.setId(id);
        return id;
    }

    public static final class AdIntervalModelCursorFactory implements CursorFactory<AdIntervalModel> {

        @Override
        public Cursor<AdIntervalModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdIntervalModelCursor(tx, cursor, boxStore);
        }
    }

}
