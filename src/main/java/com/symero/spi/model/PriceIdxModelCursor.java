/*
 * Writes PriceIdxModel entities. They have no string fields, only two numeric values besides the
 * id, so put uses a single native call with four long slots. Flag 3 marks that call as both first
 * and complete, and the id it returns is stored on the entity.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "PriceIdxModel".
 */
public final class PriceIdxModelCursor extends Cursor<PriceIdxModel> {

    private final static PriceIdxModel_.PriceIdxModelIdGetter ID_GETTER = PriceIdxModel_.__ID_GETTER;

    private final static int __ID_level = PriceIdxModel_.level.id;
    private final static int __ID_priceIdx = PriceIdxModel_.priceIdx.id;

    public PriceIdxModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PriceIdxModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PriceIdxModel entity) {
       return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PriceIdxModel entity) {
       



        // level and priceIdx fill the first two long slots, and the last two pairs are zero and
        // unused. The key is the entity's id, where 0 asks the store for a new one.
        long id = collect004000(cursor, entity.getId(), 3,
                __ID_level, entity.getLevel(),__ID_priceIdx, entity.getPriceIdx(),
                0, 0, 0, 0);
        // Writing the id back lets the next put of this object update its row instead of inserting
        // a duplicate.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<PriceIdxModel> {
        @Override
        public Cursor<PriceIdxModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PriceIdxModelCursor(tx, cursor, boxStore);
        }
    }
}
