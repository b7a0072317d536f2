/*
 * Writes DividendDolphinModel objects into an ObjectBox store inside a transaction. Field ids are
 * copied from DividendDolphinModel_ once, when the class loads, and put sends all three fields
 * plus the key in one native call, then stores the returned key back on the object.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DividendDolphinModelCursor extends Cursor<DividendDolphinModel> {
    private static final DividendDolphinModel_.DividendDolphinModelIdGetter ID_GETTER;
    private static final int __ID_squareIdx;
    private static final int __ID_timeMillis;
    private static final int __ID_elapsedRealtimeStart;

    public DividendDolphinModelCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
        super(transaction, n, DividendDolphinModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(final DividendDolphinModel dividendDolphinModel) {
        return DividendDolphinModelCursor.ID_GETTER.getId(dividendDolphinModel);
    }

    @Override
    public final long put(final DividendDolphinModel dividendDolphinModel) {
        // Flags 3 mark this call as both the first and the completing one, so the whole record is
        // written here; squareIdx is an int widened into a long slot, and the unused fourth slot
        // has id 0, which the store skips.
        final long collect004000 = Cursor.collect004000(this.cursor, dividendDolphinModel.getId(), 3, DividendDolphinModelCursor.__ID_timeMillis, dividendDolphinModel.getTimeMillis(), DividendDolphinModelCursor.__ID_elapsedRealtimeStart, dividendDolphinModel.getElapsedRealtimeStart(), DividendDolphinModelCursor.__ID_squareIdx, dividendDolphinModel.getSquareIdx(), 0, 0L);
        // Writing the key back means an object put with key 0 keeps the key the store chose, so a
        // later put updates that record.
        dividendDolphinModel.setId(collect004000);
        return collect004000;
    }

    static {
        __ID_squareIdx = DividendDolphinModel_.squareIdx.id;
        __ID_timeMillis = DividendDolphinModel_.timeMillis.id;
        __ID_elapsedRealtimeStart = DividendDolphinModel_.elapsedRealtimeStart.id;
        ID_GETTER = DividendDolphinModel_.__ID_GETTER;
    }

    public static final class Factory implements CursorFactory<DividendDolphinModel> {
        @Override
        public Cursor<DividendDolphinModel> createCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
            return new DividendDolphinModelCursor(transaction, n, boxStore);
        }
    }
}
