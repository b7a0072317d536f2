/*
 * Writes NodelInfo entities to the store. Apart from the id, the entity has only one string and
 * one long, so put fits them into a single native call. Flag 3 marks that call as both first and
 * complete, and the id it returns is set on the entity.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "NodelInfo".
 */
public final class NodelInfoCursor extends Cursor<NodelInfo> {

    private final static NodelInfo_.NodelInfoIdGetter ID_GETTER = NodelInfo_.__ID_GETTER;

    private final static int __ID_unit = NodelInfo_.unit.id;
    private final static int __ID_number = NodelInfo_.number.id;

    public NodelInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NodelInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NodelInfo entity) {
       return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(NodelInfo entity) {
       
        String unit = entity.getUnit();
        // A null unit passes property id 0, so the string slot is skipped rather than storing a
        // value.
        int __id1 = unit != null ? __ID_unit : 0;



        // unit fills the first string slot and number the first long slot; every other slot is 0
        // or null. The key is the entity's id, and 0 requests a new one.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, unit, 0, null, 0, null, 0, null, __ID_number, entity.getNumber(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<NodelInfo> {
        @Override
        public Cursor<NodelInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NodelInfoCursor(tx, cursor, boxStore);
        }
    }
}
