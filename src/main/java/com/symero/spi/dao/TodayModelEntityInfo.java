package com.symero.spi.dao;

import ad.d_2;
import ad.h_2;

import bd.b_2;
import bd.c_2;

public final class TodayModelEntityInfo implements d_2<TodayModel> {
    @Override
    public String getDbName() {
        return "TodayModel";
    }

    @Override
    public Class<TodayModel> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public c_2<TodayModel> getIdGetter() {
        return idGetter;
    }

    @Override
    public b_2<TodayModel> getCursorFactory() {
        return cursorFactory;
    }

    public static final Class<TodayModel> entityClass = TodayModel.class;

    public static final b_2<TodayModel> cursorFactory = new TodayModelCursor.TodayModelCursorFactory();

    public static final class TodayModelIdGetter implements c_2<TodayModel> {
        public long getId(TodayModel object) {
            return object.getId();
        }
    }

    public static final TodayModelIdGetter idGetter = new TodayModelIdGetter();

    /**
     * INSTANCE must stay above the properties, because static fields initialize top to bottom and
     * each property takes INSTANCE.
     */
    public static final TodayModelEntityInfo INSTANCE = new TodayModelEntityInfo();

    public final static h_2<TodayModel> idProperty = new h_2<>(INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static h_2<TodayModel> todayProperty = new h_2<>(INSTANCE, 1, 2, String.class, "today");

    public final static h_2<TodayModel> todayLeftTimeProperty = new h_2<>(INSTANCE, 2, 3, Long.TYPE, "todayLeftTime");

    public final static h_2<TodayModel> timestampProperty = new h_2<>(INSTANCE, 3, 4, Long.TYPE, "timestamp");

    public final static h_2<TodayModel> showFiveStarsProperty = new h_2<>(INSTANCE, 4, 7, Boolean.TYPE, "showFiveStars");

    public final static h_2<TodayModel> devVersionProperty = new h_2<>(INSTANCE, 5, 14, Boolean.TYPE, "devVersion");

    public final static h_2<TodayModel> shareUrlProperty = new h_2<>(INSTANCE, 6, 15, String.class, "shareUrl");

    /**
     * Same order as the declarations, id first. A new property also needs a slot in
     * TodayModelCursor.put, or it is never stored.
     */
    public final static h_2[] ALL_PROPERTIES = new h_2[]{
            idProperty,
            todayProperty,
            todayLeftTimeProperty,
            timestampProperty,
            showFiveStarsProperty,
            devVersionProperty,
            shareUrlProperty
    };

    @Override
    public h_2[] getAllProperties() {
        return ALL_PROPERTIES;
    }

}
