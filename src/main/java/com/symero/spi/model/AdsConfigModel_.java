/*
 * Describes the AdsConfigModel entity to ObjectBox: entity id 7, a primary-key id and seven ad
 * list properties. Each list property is stored as a String and converted to and from a List by
 * ListAdItemConfigToString. AdsConfigModelCursor reads the property ids, the instance and the id
 * getter from these static fields. Adding a list property therefore means a new Property here, a
 * new slot in one of the cursor's two collect calls and a new entry in __ALL_PROPERTIES.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.symero.spi.dao.ListAdItemConfigToString;

import java.util.List;

public final class AdsConfigModel_ implements EntityInfo<AdsConfigModel> {

    /**
     * Declared above every Property because static fields initialize in order of declaration and
     * each Property is built with this instance as its owner.
     */
    public final static AdsConfigModel_ __INSTANCE = new AdsConfigModel_();

    /**
     * The true flag marks id as the primary key, stored under the name "id".
     */
    public final static Property<AdsConfigModel> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * For each list property the stored type is String, and the last two arguments give the
     * converter and the List type seen by Java code.
     */
    public final static Property<AdsConfigModel> all = new Property<>(__INSTANCE, 1, 2, String.class, "all", false, "all", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> interstitial = new Property<>(__INSTANCE, 2, 3, String.class, "interstitial", false, "interstitial", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> nativead = new Property<>(__INSTANCE, 3, 4, String.class, "nativead", false, "nativead", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> banner = new Property<>(__INSTANCE, 4, 5, String.class, "banner", false, "banner", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> offerWall = new Property<>(__INSTANCE, 5, 6, String.class, "offerWall", false, "offerWall", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> fyber = new Property<>(__INSTANCE, 6, 7, String.class, "fyber", false, "fyber", ListAdItemConfigToString.class, List.class);

    public final static Property<AdsConfigModel> survey = new Property<>(__INSTANCE, 7, 8, String.class, "survey", false, "survey", ListAdItemConfigToString.class, List.class);


    /**
     * The entries follow each Property's position argument, 0 through 7.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            all,
            interstitial,
            nativead,
            banner,
            offerWall,
            fyber,
            survey
    };

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final String __ENTITY_NAME = "AdsConfigModel";

    public static final String __DB_NAME = "AdsConfigModel";

    /**
     * getEntityId returns the literal 7 rather than this constant, so the two must be kept equal
     * by hand.
     */
    public static final int __ENTITY_ID = 7;

    public static final Class<AdsConfigModel> __ENTITY_CLASS = AdsConfigModel.class;

    @Override
    public CursorFactory<AdsConfigModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final CursorFactory<AdsConfigModel> __CURSOR_FACTORY = new AdsConfigModelCursor.Factory();

    public static final class AdsConfigModelIdGetter implements IdGetter<AdsConfigModel> {
        public long getId(AdsConfigModel object) {
            return object.getId();
        }
    }

    public final static Property<AdsConfigModel> __ID_PROPERTY = id;

    /**
     * The cursor holds this getter in its ID_GETTER field and reads entity ids through it.
     */
    public final static AdsConfigModel_.AdsConfigModelIdGetter __ID_GETTER = new AdsConfigModel_.AdsConfigModelIdGetter();

    public Property<AdsConfigModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AdsConfigModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public IdGetter<AdsConfigModel> getIdGetter() {
        return __ID_GETTER;
    }

}
