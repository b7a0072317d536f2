/*
 * Writes DolphinNumModel objects, ten int counters plus the key, into an ObjectBox store. Each
 * native put helper takes only a fixed number of values, so put splits the fields over two calls
 * that must run in order on the same cursor: the first opens the record and the second completes
 * it with the key. The key the store returns is then written back onto the object.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DolphinNumModelCursor extends Cursor<DolphinNumModel> {
    private static final DolphinNumModel_.DolphinNumModelIdGetter ID_GETTER;
    private static final int __ID_normalDolphin;
    private static final int __ID_redDolphin;
    private static final int __ID_orangeDolphin;
    private static final int __ID_yellowDolphin;
    private static final int __ID_greenDolphin;
    private static final int __ID_blueDolphin;
    private static final int __ID_singleDolphin;
    private static final int __ID_femaleDolphin;
    private static final int __ID_maleDolphin;
    /**
     * Each __ID_ field caches the property id from DolphinNumModel_, read once in the static
     * block, so put does not go through the Property handles on every write.
     */
    private static final int __ID_dividendDolphin;

    public DolphinNumModelCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
        super(transaction, n, DolphinNumModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(final DolphinNumModel dolphinNumModel) {
        return DolphinNumModelCursor.ID_GETTER.getId(dolphinNumModel);
    }

    @Override
    public final long put(final DolphinNumModel dolphinNumModel) {
        // Flag 1 opens the record, and its key 0L is not used yet. The string and byte array slots
        // get id 0 and are skipped; normal, red and orange fill the three long slots, yellow,
        // green and blue the three int slots, and the float and double slots are skipped.
        Cursor.collect313311(this.cursor, 0L, 1, 0, null, 0, null, 0, null, 0, null, DolphinNumModelCursor.__ID_normalDolphin, dolphinNumModel.getNormalDolphin(), DolphinNumModelCursor.__ID_redDolphin, dolphinNumModel.getRedDolphin(), DolphinNumModelCursor.__ID_orangeDolphin, dolphinNumModel.getOrangeDolphin(), DolphinNumModelCursor.__ID_yellowDolphin, dolphinNumModel.getYellowDolphin(), DolphinNumModelCursor.__ID_greenDolphin, dolphinNumModel.getGreenDolphin(), DolphinNumModelCursor.__ID_blueDolphin, dolphinNumModel.getBlueDolphin(), 0, 0.0f, 0, 0.0);
        // Flag 2 completes the record under the object's key with the remaining four counters, so
        // all ten fields are written: six in the first call and four here.
        final long collect004000 = Cursor.collect004000(this.cursor, dolphinNumModel.getId(), 2, DolphinNumModelCursor.__ID_singleDolphin, dolphinNumModel.getSingleDolphin(), DolphinNumModelCursor.__ID_femaleDolphin, dolphinNumModel.getFemaleDolphin(), DolphinNumModelCursor.__ID_maleDolphin, dolphinNumModel.getMaleDolphin(), DolphinNumModelCursor.__ID_dividendDolphin, dolphinNumModel.getDividendDolphin());
        dolphinNumModel.setId(collect004000);
        return collect004000;
    }

    static {
        __ID_normalDolphin = DolphinNumModel_.normalDolphin.id;
        __ID_redDolphin = DolphinNumModel_.redDolphin.id;
        __ID_orangeDolphin = DolphinNumModel_.orangeDolphin.id;
        __ID_yellowDolphin = DolphinNumModel_.yellowDolphin.id;
        __ID_greenDolphin = DolphinNumModel_.greenDolphin.id;
        __ID_blueDolphin = DolphinNumModel_.blueDolphin.id;
        __ID_singleDolphin = DolphinNumModel_.singleDolphin.id;
        __ID_femaleDolphin = DolphinNumModel_.femaleDolphin.id;
        __ID_maleDolphin = DolphinNumModel_.maleDolphin.id;
        __ID_dividendDolphin = DolphinNumModel_.dividendDolphin.id;
        ID_GETTER = DolphinNumModel_.__ID_GETTER;
    }

    public static final class Factory implements CursorFactory<DolphinNumModel> {
        @Override
        public Cursor<DolphinNumModel> createCursor(final Transaction transaction, final long n, final BoxStore boxStore) {
            return new DolphinNumModelCursor(transaction, n, boxStore);
        }
    }
}
