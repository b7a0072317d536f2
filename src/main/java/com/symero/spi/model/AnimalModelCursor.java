/*
 * Writes AnimalModel objects into ObjectBox. put reads each field from the entity, packs them all
 * into one native collect call, and stores the returned id back in the entity. Property ids are
 * copied once from AnimalModel_ into static fields. The nested Factory lets the store build this
 * cursor for a transaction.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class AnimalModelCursor extends Cursor<AnimalModel> {

    private final static AnimalModel_.AnimalModelIdGetter ID_GETTER = AnimalModel_.__ID_GETTER;

    private final static int __ID_nameRes = AnimalModel_.nameRes.id;
    private final static int __ID_tokenSpeed = AnimalModel_.tokenSpeed.id;
    private final static int __ID_imgName = AnimalModel_.imgName.id;
    private final static int __ID_level = AnimalModel_.level.id;
    private final static int __ID_originPrice = AnimalModel_.originPrice.id;


    public AnimalModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnimalModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AnimalModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AnimalModel entity) {
        String nameRes = entity.getNameRes();
        // A null string is sent with property id 0, which makes the call skip that slot, so
        // nothing is written for the field.
        int __id1 = nameRes != null ? __ID_nameRes : 0;
        String imgName = entity.getImgName();
        int __id6 = imgName != null ? __ID_imgName : 0;

        // One call carries the whole object, so the first and complete flags are set together.
        // Unused slots are zeros and nulls. level, an int, travels in the third long slot after
        // tokenSpeed and originPrice.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, nameRes, __id6, imgName, 0, null, 0, null, __ID_tokenSpeed, entity.getTokenSpeed(), __ID_originPrice, entity.getOriginPrice(),
                __ID_level, entity.getLevel(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the key back, so an entity passed with id 0 holds its newly assigned id
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<AnimalModel> {
        @Override
        public Cursor<AnimalModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AnimalModelCursor(tx, cursor, boxStore);
        }
    }
}
