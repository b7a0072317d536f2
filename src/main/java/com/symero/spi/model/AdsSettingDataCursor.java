/*
 * Writes AdsSettingData objects, which have one boolean property besides the id, into ObjectBox
 * with a single native call per put. The property id and id getter come from AdsSettingData_, and
 * the nested Factory lets ObjectBox create a cursor for a transaction.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class AdsSettingDataCursor extends Cursor<AdsSettingData> {

    private static final int __ID_showPopUpsBannerAds = AdsSettingData_.showPopUpsBannerAds.id;

    private static final AdsSettingData_.AdsSettingDataIdGetter ID_GETTER = AdsSettingData_.__ID_GETTER;


    public AdsSettingDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdsSettingData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AdsSettingData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AdsSettingData entity) {

        // The boolean is stored in the first numeric slot as 1 or 0, so true becomes 1. The other
        // three slots carry id 0 and are ignored. FIRST together with COMPLETE makes this one call
        // the whole put, and the returned id is set on the entity so later puts update the same
        // row.
        long id = collect004000(this.cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_showPopUpsBannerAds, entity.getShowPopUpsBannerAds() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0
        );
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<AdsSettingData> {
        @Override
        public Cursor<AdsSettingData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdsSettingDataCursor(tx, cursor, boxStore);
        }
    }

}
