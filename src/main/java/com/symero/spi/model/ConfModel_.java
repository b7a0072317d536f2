/*
 * Describes the stored ConfModel entity to the ObjectBox library: its table and entity names, its
 * entity id, the cursor factory that writes rows, the id getter, and one Property handle per
 * stored field. The static fields and the static block build these objects once, when the class is
 * first used, and the instance methods only hand the same shared objects back to the library.
 * Callers can also use the public Property fields directly when building queries or ordering
 * results. Every handle is tied to the single __INSTANCE, so all of them describe the same entity.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import com.symero.spi.dao.NotificationModelToString;

import java.util.List;

/**
 * Only one instance, __INSTANCE, is created here, and every EntityInfo method answers from static
 * state, so any instance would give the same answers.
 */
public final class ConfModel_ implements EntityInfo<ConfModel> {
    public static final String __DB_NAME = "ConfModel";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "ConfModel";
    public static final Class<ConfModel> __ENTITY_CLASS = ConfModel.class;
    /**
     * The library uses this factory to create a ConfModelCursor for a transaction that reads or
     * writes this entity.
     */
    public static final CursorFactory<ConfModel> __CURSOR_FACTORY = new ConfModelCursor.Factory();
    public static final ConfModelIdGetter __ID_GETTER = new ConfModelIdGetter();
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below passes it to each Property constructor; moving it after the block would hand them
     * null.
     */
    public static final ConfModel_ __INSTANCE = new ConfModel_();
    public static final Property<ConfModel> id;
    public static final Property<ConfModel> appLink;
    public static final Property<ConfModel> appMinVersion;
    public static final Property<ConfModel> appUpdateMessage;
    public static final Property<ConfModel> appUpdateTitle;
    public static final Property<ConfModel> doubleOkDelayMillionSeconds;
    public static final Property<ConfModel> cashViewMin;
    public static final Property<ConfModel> tokenViewMin;
    public static final Property<ConfModel> inviteFriendsDialogDelayMillionSeconds;
    public static final Property<ConfModel> inviteFriendsMinIntervalMillionSeconds;
    public static final Property<ConfModel> logoTipsMinIntervalMillionSeconds;
    public static final Property<ConfModel> inviteFriendsDialogMessage;
    public static final Property<ConfModel> inviteFriendsRewardMessage;
    public static final Property<ConfModel> cashStarThreshold;
    public static final Property<ConfModel> tokenStarThreshold;
    public static final Property<ConfModel> starShowMinIntervalMillionSeconds;
    public static final Property<ConfModel> notifications;
    public static final Property<ConfModel> cardPlaqueIntervalMillis;
    public static final Property<ConfModel> tablePlaqueIntervalMillis;
    public static final Property<ConfModel> promoIntervalMillis;
    public static final Property<ConfModel> adFeedInterval;
    public static final Property<ConfModel> userWorthCheckMillionSeconds;
    public static final Property<ConfModel> noThanksDelayMilliseconds;
    public static final Property<ConfModel> rewardReportIntervalMillis;
    /**
     * Holds the handles in ordinal order, 0 through 23, so each handle's ordinal is also its index
     * in this array.
     */
    public static final Property[] __ALL_PROPERTIES;
    public static final Property<ConfModel> __ID_PROPERTY;

    /**
     * Lets library code that holds only this EntityInfo read the key of a ConfModel object.
     */
    public static final class ConfModelIdGetter implements IdGetter<ConfModel> {
        public long getId(final ConfModel confModel) {
            return confModel.getId();
        }
    }

    static {
        // Arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the
        // property id, the Java type and the name; the trailing true marks this long as the
        // primary key and the final string names its column.
        id = new Property<>(ConfModel_.__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        appLink = new Property<>(ConfModel_.__INSTANCE, 1, 2, String.class, "appLink");
        appMinVersion = new Property<>(ConfModel_.__INSTANCE, 2, 3, String.class, "appMinVersion");
        appUpdateMessage = new Property<>(ConfModel_.__INSTANCE, 3, 4, String.class, "appUpdateMessage");
        appUpdateTitle = new Property<>(ConfModel_.__INSTANCE, 4, 5, String.class, "appUpdateTitle");
        doubleOkDelayMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 5, 6, Long.TYPE, "doubleOkDelayMillionSeconds");
        cashViewMin = new Property<>(ConfModel_.__INSTANCE, 6, 7, Long.TYPE, "cashViewMin");
        tokenViewMin = new Property<>(ConfModel_.__INSTANCE, 7, 8, Long.TYPE, "tokenViewMin");
        inviteFriendsDialogDelayMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 8, 9, Long.TYPE, "inviteFriendsDialogDelayMillionSeconds");
        inviteFriendsMinIntervalMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 9, 10, Long.TYPE, "inviteFriendsMinIntervalMillionSeconds");
        logoTipsMinIntervalMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 10, 11, Long.TYPE, "logoTipsMinIntervalMillionSeconds");
        inviteFriendsDialogMessage = new Property<>(ConfModel_.__INSTANCE, 11, 12, String.class, "inviteFriendsDialogMessage");
        inviteFriendsRewardMessage = new Property<>(ConfModel_.__INSTANCE, 12, 13, String.class, "inviteFriendsRewardMessage");
        cashStarThreshold = new Property<>(ConfModel_.__INSTANCE, 13, 14, Integer.TYPE, "cashStarThreshold");
        tokenStarThreshold = new Property<>(ConfModel_.__INSTANCE, 14, 15, Integer.TYPE, "tokenStarThreshold");
        starShowMinIntervalMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 15, 16, Long.TYPE, "starShowMinIntervalMillionSeconds");
        // Stored as a String column while the entity field is a List; NotificationModelToString
        // converts between the two when a row is written or read.
        notifications = new Property<>(ConfModel_.__INSTANCE, 16, 17, String.class, "notifications", false, "notifications", NotificationModelToString.class, List.class);
        // From here on the property id is no longer the ordinal plus one: ordinal 17 carries id
        // 24, and ids 18 to 23 are not used by this entity. The cursor writes each field under
        // this id, so a new field needs an id not used here.
        cardPlaqueIntervalMillis = new Property<>(ConfModel_.__INSTANCE, 17, 24, Long.TYPE, "cardPlaqueIntervalMillis");
        tablePlaqueIntervalMillis = new Property<>(ConfModel_.__INSTANCE, 18, 25, Long.TYPE, "tablePlaqueIntervalMillis");
        promoIntervalMillis = new Property<>(ConfModel_.__INSTANCE, 19, 26, Long.TYPE, "promoIntervalMillis");
        adFeedInterval = new Property<>(ConfModel_.__INSTANCE, 20, 27, Integer.TYPE, "adFeedInterval");
        userWorthCheckMillionSeconds = new Property<>(ConfModel_.__INSTANCE, 21, 28, Long.TYPE, "userWorthCheckMillionSeconds");
        noThanksDelayMilliseconds = new Property<>(ConfModel_.__INSTANCE, 22, 29, Long.TYPE, "noThanksDelayMilliseconds");
        rewardReportIntervalMillis = new Property<>(ConfModel_.__INSTANCE, 23, 30, Long.TYPE, "rewardReportIntervalMillis");
        // Entries follow ordinals 0 through 23, so a new property goes at the end with the next
        // ordinal to keep index and ordinal equal.
        __ALL_PROPERTIES = new Property[] { ConfModel_.id, ConfModel_.appLink, ConfModel_.appMinVersion, ConfModel_.appUpdateMessage, ConfModel_.appUpdateTitle, ConfModel_.doubleOkDelayMillionSeconds, ConfModel_.cashViewMin, ConfModel_.tokenViewMin, ConfModel_.inviteFriendsDialogDelayMillionSeconds, ConfModel_.inviteFriendsMinIntervalMillionSeconds, ConfModel_.logoTipsMinIntervalMillionSeconds, ConfModel_.inviteFriendsDialogMessage, ConfModel_.inviteFriendsRewardMessage, ConfModel_.cashStarThreshold, ConfModel_.tokenStarThreshold, ConfModel_.starShowMinIntervalMillionSeconds, ConfModel_.notifications, ConfModel_.cardPlaqueIntervalMillis, ConfModel_.tablePlaqueIntervalMillis, ConfModel_.promoIntervalMillis, ConfModel_.adFeedInterval, ConfModel_.userWorthCheckMillionSeconds, ConfModel_.noThanksDelayMilliseconds, ConfModel_.rewardReportIntervalMillis };
        // The same object as id, not a copy, so key lookups and key queries use that handle.
        __ID_PROPERTY = ConfModel_.id;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<ConfModel> getCursorFactory() {
        return ConfModel_.__CURSOR_FACTORY;
    }

    @Override
    public Class<ConfModel> getEntityClass() {
        return ConfModel_.__ENTITY_CLASS;
    }

    @Override
    public IdGetter<ConfModel> getIdGetter() {
        return ConfModel_.__ID_GETTER;
    }

    public Property<ConfModel> getIdProperty() {
        return ConfModel_.__ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, so a change to one has to be made to the other.
        return "ConfModel";
    }

    @Override
    public int getEntityId() {
        // Matches __ENTITY_ID; the literal and the constant must stay equal.
        return 11;
    }

    public String getEntityName() {
        return "ConfModel";
    }
}
