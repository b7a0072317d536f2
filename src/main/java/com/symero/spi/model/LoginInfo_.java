/*
 * Describes the LoginInfo entity to ObjectBox: database name, entity id, the LoginInfoCursor
 * factory, an id getter and eleven Property constants. LoginInfoCursor reads the property ids from
 * these constants when it writes, and the store reaches the rest through the EntityInfo getters,
 * which return the static fields unchanged. Ordinals follow declaration order, while model
 * property ids skip values and must stay as they are for existing data to line up.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LoginInfo".
 */
public final class LoginInfo_ implements EntityInfo<LoginInfo> {
    public static final String __DB_NAME = "LoginInfo";

    /**
     * Must match the entity id in the store's model.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "LoginInfo";

    public static final Class<LoginInfo> __ENTITY_CLASS = LoginInfo.class;

    public static final CursorFactory<LoginInfo> __CURSOR_FACTORY = new LoginInfoCursor.Factory();

    @SuppressWarnings("unused")
    public static final LoginInfoIdGetter __ID_GETTER = new LoginInfoIdGetter();

    /**
     * Kept above the Property constants, which pass it to their constructors; below them they
     * would receive null during static initialization.
     */
    public static final LoginInfo_ __INSTANCE = new LoginInfo_();

    public static final Property<LoginInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<LoginInfo> avatar =
            new Property<>(__INSTANCE, 1, 2, String.class, "avatar");

    public static final Property<LoginInfo> accessToken =
            new Property<>(__INSTANCE, 2, 3, String.class, "accessToken");

    public static final Property<LoginInfo> cash =
            new Property<>(__INSTANCE, 3, 4, long.class, "cash");

    public static final Property<LoginInfo> luckyCode =
            new Property<>(__INSTANCE, 4, 5, String.class, "luckyCode");

    /**
     * Ordinal 5 but model id 8. Ids 6, 7 and 11 appear on no property here, so an ordinal can
     * never stand in for an id.
     */
    public static final Property<LoginInfo> name =
            new Property<>(__INSTANCE, 5, 8, String.class, "name");

    public static final Property<LoginInfo> token =
            new Property<>(__INSTANCE, 6, 9, long.class, "token");

    public static final Property<LoginInfo> uid =
            new Property<>(__INSTANCE, 7, 10, long.class, "uid");

    public static final Property<LoginInfo> phoneNumber =
            new Property<>(__INSTANCE, 8, 12, String.class, "phoneNumber");

    public static final Property<LoginInfo> email =
            new Property<>(__INSTANCE, 9, 13, String.class, "email");

    public static final Property<LoginInfo> invitedLuckyCode =
            new Property<>(__INSTANCE, 10, 14, String.class, "invitedLuckyCode");

    /**
     * Eleven entries in ordinal order, so each index equals the ordinal given to that Property.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            avatar,
            accessToken,
            cash,
            luckyCode,
            name,
            token,
            uid,
            phoneNumber,
            email,
            invitedLuckyCode
    };

    public static final Property<LoginInfo> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LoginInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LoginInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LoginInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LoginInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    public final static class LoginInfoIdGetter implements IdGetter<LoginInfo> {

        @Override
        public long getId(LoginInfo object) {
            // Returns 0 for an entity that has never been put.
            return object.getId();
        }
    }

}
