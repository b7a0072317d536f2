/*
 * Writes BubbleReward objects into ObjectBox: put gathers the unit string and the number value and
 * sends both in one native call, then stores the returned id in the entity. The nested Factory
 * lets BubbleReward_ hand the store a way to build this cursor.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BubbleRewardCursor extends Cursor<BubbleReward> {

    private final static BubbleReward_.BubbleRewardIdGetter ID_GETTER = BubbleReward_.__ID_GETTER;

    private final static int __ID_unit = BubbleReward_.unit.id;
    private final static int __ID_number = BubbleReward_.number.id;


    public BubbleRewardCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BubbleReward_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BubbleReward entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BubbleReward entity) {
        String unit = entity.getUnit();
        // A null unit is sent with property id 0, so its slot is skipped rather than written.
        int __id1 = unit != null ? __ID_unit : 0;

        // The single call is both first and complete. unit fills the first string slot and number
        // the first long slot; every other slot is 0 or null.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, unit, 0, null, 0, null, 0, null, __ID_number, entity.getNumber(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copies the assigned key back, so a new entity with id 0 carries its stored id after put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<BubbleReward> {
        @Override
        public Cursor<BubbleReward> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BubbleRewardCursor(tx, cursor, boxStore);
        }
    }
}
