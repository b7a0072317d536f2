/*
 * Writes AbParamInfo objects into ObjectBox. Their single data property, a list of AbDataItem, is
 * turned into a string by ConvertListJsonObjectToString before it goes into the native collect
 * call. Property ids and the id getter come from AbParamInfo_, and the nested Factory is how
 * AbParamInfo_ lets ObjectBox create cursors.
 */
package com.symero.spi.model;

import json.AbDataItem;

import io.objectbox.internal.CursorFactory;

import com.symero.spi.dao.ConvertListJsonObjectToString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class AbParamInfoCursor extends Cursor<AbParamInfo> {
    /**
     * This converter belongs to this cursor instance and is used only in put.
     */
    private final ConvertListJsonObjectToString abdataConverter = new ConvertListJsonObjectToString();

    private static final int __ID_abdata = AbParamInfo_.abdata.id;

    private static final AbParamInfo_.AbParamInfoIdGetter ID_GETTER = AbParamInfo_.__ID_GETTER;


    public AbParamInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AbParamInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AbParamInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AbParamInfo entity) {
        List<AbDataItem> abdata = entity.getAbdata();
        // A null list gets property id 0, leaving abdata unset. The converter then runs only when
        // the list is present, as the check on __id1 in the call below shows.
        int __id1 = abdata != null ? __ID_abdata : 0;

        // One call with FIRST together with COMPLETE holds the whole object. Only the first string
        // slot is used, and every other slot carries id 0.
        long id = collect313311(this.cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, __id1 != 0 ? abdataConverter.convertToDatabaseValue(abdata) : null,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0
        );
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<AbParamInfo> {
        @Override
        public Cursor<AbParamInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AbParamInfoCursor(tx, cursor, boxStore);
        }
    }

}
