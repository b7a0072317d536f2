/*
 * Describes the AbParamInfo entity to ObjectBox: entity id 6, a primary-key id and one abdata
 * property. That property is stored as a String but read and written as a List through
 * ConvertListJsonObjectToString. AbParamInfoCursor takes its property id, id getter and instance
 * from these static fields.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.symero.spi.dao.ConvertListJsonObjectToString;

import java.util.List;

public final class AbParamInfo_ implements EntityInfo<AbParamInfo> {

    /**
     * Declared first because the Property fields below are built with it, and static fields
     * initialize in order of declaration.
     */
    public final static AbParamInfo_ __INSTANCE = new AbParamInfo_();

    public final static Property<AbParamInfo> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * The trailing arguments name the converter class and the List type seen by Java code, while
     * String.class is the stored type.
     */
    public final static Property<AbParamInfo> abdata = new Property<>(__INSTANCE, 1, 2, String.class, "abdata", false, "abdata", ConvertListJsonObjectToString.class, List.class);


    public final static Property[] __ALL_PROPERTIES = {
            id,
            abdata
    };

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final String __ENTITY_NAME = "AbParamInfo";

    public static final String __DB_NAME = "AbParamInfo";

    /**
     * getEntityId returns the literal 6 rather than this constant, so both must change together.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<AbParamInfo> __ENTITY_CLASS = AbParamInfo.class;

    @Override
    public CursorFactory<AbParamInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final CursorFactory<AbParamInfo> __CURSOR_FACTORY = new AbParamInfoCursor.Factory();

    /**
     * The cursor's getId reads the primary key through this getter.
     */
    public static final class AbParamInfoIdGetter implements IdGetter<AbParamInfo> {
        public long getId(AbParamInfo object) {
            return object.getId();
        }
    }

    public final static Property<AbParamInfo> __ID_PROPERTY = id;

    public final static AbParamInfo_.AbParamInfoIdGetter __ID_GETTER = new AbParamInfo_.AbParamInfoIdGetter();

    public Property<AbParamInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AbParamInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public IdGetter<AbParamInfo> getIdGetter() {
        return __ID_GETTER;
    }

}
