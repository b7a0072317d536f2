/*
 * Writes AdsConfigModel objects into ObjectBox. The entity has seven list properties, each turned
 * into a string by its own ListAdItemConfigToString instance. A put packs them into two native
 * calls on the same cursor: the first carries the first four lists and opens the put, and the
 * second carries the last three plus the entity id and completes it. Property ids and the id
 * getter come from AdsConfigModel_.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import com.symero.spi.dao.ListAdItemConfigToString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class AdsConfigModelCursor extends Cursor<AdsConfigModel> {
    /**
     * Each list property has a separate converter instance, and all of them live as long as the
     * cursor.
     */
    private final ListAdItemConfigToString allConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString interstitialConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString nativeadConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString bannerConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString offerWallConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString fyberConverter = new ListAdItemConfigToString();
    private final ListAdItemConfigToString surveyConverter = new ListAdItemConfigToString();

    private static final int __ID_all = AdsConfigModel_.all.id;
    private static final int __ID_interstitial = AdsConfigModel_.interstitial.id;
    private static final int __ID_nativead = AdsConfigModel_.nativead.id;
    private static final int __ID_banner = AdsConfigModel_.banner.id;
    private static final int __ID_offerWall = AdsConfigModel_.offerWall.id;
    private static final int __ID_fyber = AdsConfigModel_.fyber.id;
    private static final int __ID_survey = AdsConfigModel_.survey.id;

    private static final AdsConfigModel_.AdsConfigModelIdGetter ID_GETTER = AdsConfigModel_.__ID_GETTER;


    public AdsConfigModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdsConfigModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AdsConfigModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AdsConfigModel entity) {
        List<AdItemConfig> all = entity.getAll();
        // For each list, a null value gets property id 0, and the converter is called only when
        // that id is non-zero, so null lists are never converted and stay unset.
        int __id1 = all != null ? __ID_all : 0;
        List<AdItemConfig> interstitial = entity.getInterstitial();
        int __id2 = interstitial != null ? __ID_interstitial : 0;
        List<AdItemConfig> nativead = entity.getNativead();
        int __id3 = nativead != null ? __ID_nativead : 0;
        List<AdItemConfig> banner = entity.getBanner();
        int __id4 = banner != null ? __ID_banner : 0;

        // first part of a two-step put; the second call completes it
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, __id1 != 0 ? allConverter.convertToDatabaseValue(all) : null,
                __id2, __id2 != 0 ? interstitialConverter.convertToDatabaseValue(interstitial) : null,
                __id3, __id3 != 0 ? nativeadConverter.convertToDatabaseValue(nativead) : null,
                __id4, __id4 != 0 ? bannerConverter.convertToDatabaseValue(banner) : null
        );
        // The remaining three lists are read only after the first call, but they still belong to
        // the same put because the first call used FIRST without COMPLETE.
        List<AdItemConfig> offerWall = entity.getOfferWall();
        int __id5 = offerWall != null ? __ID_offerWall : 0;
        List<AdItemConfig> fyber = entity.getFyber();
        int __id6 = fyber != null ? __ID_fyber : 0;
        List<AdItemConfig> survey = entity.getSurvey();
        int __id7 = survey != null ? __ID_survey : 0;

        // This second call carries COMPLETE and the real entity id, which ObjectBox uses together
        // with the data from the first call. Its fourth string slot is unused, as are all numeric
        // slots.
        long id = collect313311(this.cursor, entity.getId(),
                PUT_FLAG_COMPLETE,
                __id5, __id5 != 0 ? offerWallConverter.convertToDatabaseValue(offerWall) : null,
                __id6, __id6 != 0 ? fyberConverter.convertToDatabaseValue(fyber) : null,
                __id7, __id7 != 0 ? surveyConverter.convertToDatabaseValue(survey) : null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0
        );
        // The returned id is written back so later puts of this object update the stored row.
        entity.setId(id);
        return id;
    }

    /**
     * AdsConfigModel_ hands this factory to ObjectBox to build a cursor per transaction.
     */
    public static final class Factory implements CursorFactory<AdsConfigModel> {
        @Override
        public Cursor<AdsConfigModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdsConfigModelCursor(tx, cursor, boxStore);
        }
    }

}
