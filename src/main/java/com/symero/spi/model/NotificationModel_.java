/*
 * Describes the NotificationModel entity to ObjectBox: database name, entity id 18, the
 * NotificationModelCursor factory, an id getter, and six properties, five of them strings. The
 * cursor reads the string property ids from these constants. The store reaches the rest through
 * the EntityInfo getters, which return the static fields unchanged.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NotificationModel".
 */
public final class NotificationModel_ implements EntityInfo<NotificationModel> {
    public static final String __DB_NAME = "NotificationModel";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "NotificationModel";

    public static final Class<NotificationModel> __ENTITY_CLASS = NotificationModel.class;

    public static final CursorFactory<NotificationModel> __CURSOR_FACTORY = new NotificationModelCursor.Factory();

    @SuppressWarnings("unused")
    public static final NotificationModelIdGetter __ID_GETTER = new NotificationModelIdGetter();

    /**
     * Declared before the properties so their constructors receive a non-null owner.
     */
    public static final NotificationModel_ __INSTANCE = new NotificationModel_();

    /**
     * Arguments are owner, ordinal, model id, type, name, id flag and database name; only this
     * property sets the flag.
     */
    public static final Property<NotificationModel> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NotificationModel> image =
            new Property<>(__INSTANCE, 1, 2, String.class, "image");

    public static final Property<NotificationModel> action =
            new Property<>(__INSTANCE, 2, 3, String.class, "action");

    public static final Property<NotificationModel> title =
            new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<NotificationModel> body =
            new Property<>(__INSTANCE, 4, 5, String.class, "body");

    public static final Property<NotificationModel> imgPath =
            new Property<>(__INSTANCE, 5, 6, String.class, "imgPath");

    /**
     * Six entries whose indexes match their ordinals 0 through 5.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            image,
            action,
            title,
            body,
            imgPath
    };

    public static final Property<NotificationModel> __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<NotificationModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NotificationModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NotificationModel> getCursorFactory() {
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
    public Class<NotificationModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    public final static class NotificationModelIdGetter implements IdGetter<NotificationModel> {

        @Override
        public long getId(NotificationModel object) {
            // A return of 0 means the entity has not been put.
            return object.getId();
        }
    }

}
