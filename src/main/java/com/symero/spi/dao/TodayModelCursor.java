/*
 * Writes TodayModel objects into ObjectBox with a single native collect call per put, taking
 * property ids from TodayModelEntityInfo. The nested factory lets ObjectBox create one cursor for
 * a given transaction and native handle. Two strings, two longs and two booleans are packed into
 * the call, and the id ObjectBox assigns is written back to the entity.
 */
package com.symero.spi.dao;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TodayModelCursor extends Cursor<TodayModel> {
    public static final TodayModelEntityInfo.TodayModelIdGetter idGetter = TodayModelEntityInfo.idGetter;

    public final static int todayPropertyId = TodayModelEntityInfo.todayProperty.id;
    public final static int todayLeftTimePropertyId = TodayModelEntityInfo.todayLeftTimeProperty.id;
    public final static int timestampPropertyId = TodayModelEntityInfo.timestampProperty.id;
    public final static int showFiveStarsPropertyId = TodayModelEntityInfo.showFiveStarsProperty.id;
    public final static int devVersionPropertyId = TodayModelEntityInfo.devVersionProperty.id;
    public final static int shareUrlPropertyId = TodayModelEntityInfo.shareUrlProperty.id;

    public TodayModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodayModelEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(TodayModel entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TodayModel entity) {
        String today = entity.getToday();
        // Null strings get property id 0 so their slot is skipped and the property stays unset.
        int __id1 = today != null ? todayPropertyId : 0;
        String shareUrl = entity.getShareUrl();
        int __id6 = shareUrl != null ? shareUrlPropertyId : 0;

        // FIRST together with COMPLETE makes this one call the whole put. The unused string and
        // numeric slots all carry id 0. Booleans go into numeric slots as 1 or 0; for example,
        // showFiveStars true is written as 1 and devVersion false as 0.
        long id = collect313311(this.cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, today,
                __id6, shareUrl,
                0, null,
                0, null,
                todayLeftTimePropertyId, entity.getTodayLeftTime(),
                timestampPropertyId, entity.getTimestamp(),
                showFiveStarsPropertyId, entity.getShowFiveStars() ? 1 : 0,
                devVersionPropertyId, entity.getDevVersion() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0
        );
        // Storing the returned id on the entity means the next put of this object updates the same
        // stored row instead of creating a new one.
        entity.setId(id);
        return id;
    }

    public static final class TodayModelCursorFactory implements CursorFactory<TodayModel> {

        @Override
        public Cursor<TodayModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodayModelCursor(tx, cursor, boxStore);
        }
    }

}
