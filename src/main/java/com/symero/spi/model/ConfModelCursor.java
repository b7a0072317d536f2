/*
 * Writes ConfModel objects into ObjectBox. Its many fields do not fit one native collect call, so
 * put streams them across five calls on the same cursor. The first call is flagged PUT_FLAG_FIRST,
 * the middle three carry no flag, and the last is flagged PUT_FLAG_COMPLETE with the entity's key;
 * that last call returns the stored id. Property ids are cached from ConfModel_ in static fields,
 * and the notifications list is turned into a storable value by a NotificationModelToString held
 * by each cursor.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import com.symero.spi.dao.NotificationModelToString;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class ConfModelCursor extends Cursor<ConfModel> {

    private final static ConfModel_.ConfModelIdGetter ID_GETTER = ConfModel_.__ID_GETTER;

    private final static int __ID_appLink = ConfModel_.appLink.id;
    private final static int __ID_appMinVersion = ConfModel_.appMinVersion.id;
    private final static int __ID_appUpdateMessage = ConfModel_.appUpdateMessage.id;
    private final static int __ID_appUpdateTitle = ConfModel_.appUpdateTitle.id;
    private final static int __ID_doubleOkDelayMillionSeconds = ConfModel_.doubleOkDelayMillionSeconds.id;
    private final static int __ID_cashViewMin = ConfModel_.cashViewMin.id;
    private final static int __ID_tokenViewMin = ConfModel_.tokenViewMin.id;
    private final static int __ID_inviteFriendsDialogDelayMillionSeconds = ConfModel_.inviteFriendsDialogDelayMillionSeconds.id;
    private final static int __ID_inviteFriendsMinIntervalMillionSeconds = ConfModel_.inviteFriendsMinIntervalMillionSeconds.id;
    private final static int __ID_logoTipsMinIntervalMillionSeconds = ConfModel_.logoTipsMinIntervalMillionSeconds.id;
    private final static int __ID_inviteFriendsDialogMessage = ConfModel_.inviteFriendsDialogMessage.id;
    private final static int __ID_inviteFriendsRewardMessage = ConfModel_.inviteFriendsRewardMessage.id;
    private final static int __ID_cashStarThreshold = ConfModel_.cashStarThreshold.id;
    private final static int __ID_tokenStarThreshold = ConfModel_.tokenStarThreshold.id;
    private final static int __ID_starShowMinIntervalMillionSeconds = ConfModel_.starShowMinIntervalMillionSeconds.id;
    private final static int __ID_notifications = ConfModel_.notifications.id;
    private final static int __ID_cardPlaqueIntervalMillis = ConfModel_.cardPlaqueIntervalMillis.id;
    private final static int __ID_tablePlaqueIntervalMillis = ConfModel_.tablePlaqueIntervalMillis.id;
    private final static int __ID_promoIntervalMillis = ConfModel_.promoIntervalMillis.id;
    private final static int __ID_adFeedInterval = ConfModel_.adFeedInterval.id;
    private final static int __ID_userWorthCheckMillionSeconds = ConfModel_.userWorthCheckMillionSeconds.id;
    private final static int __ID_noThanksDelayMilliseconds = ConfModel_.noThanksDelayMilliseconds.id;
    private final static int __ID_rewardReportIntervalMillis = ConfModel_.rewardReportIntervalMillis.id;

    /**
     * One converter per cursor instance; put calls it only when the notifications list is
     * non-null.
     */
    private final NotificationModelToString notificationsConverter = new NotificationModelToString();

    public ConfModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConfModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ConfModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ConfModel entity) {
        // A string whose value is null gets property id 0, which makes the call skip that slot
        // instead of writing a value.
        String appLink = entity.getAppLink();
        int __id1 = appLink != null ? __ID_appLink : 0;
        String appMinVersion = entity.getAppMinVersion();
        int __id2 = appMinVersion != null ? __ID_appMinVersion : 0;
        String appUpdateMessage = entity.getAppUpdateMessage();
        int __id3 = appUpdateMessage != null ? __ID_appUpdateMessage : 0;
        String appUpdateTitle = entity.getAppUpdateTitle();
        int __id4 = appUpdateTitle != null ? __ID_appUpdateTitle : 0;

        // Opens the object with PUT_FLAG_FIRST, key 0 and the four app strings. The return value
        // is ignored because the id is only known after the complete call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, appLink, __id2, appMinVersion, __id3,
                appUpdateMessage, __id4, appUpdateTitle);

        String inviteFriendsDialogMessage = entity.getInviteFriendsDialogMessage();
        int __id9 = inviteFriendsDialogMessage != null ? __ID_inviteFriendsDialogMessage : 0;
        String inviteFriendsRewardMessage = entity.getInviteFriendsRewardMessage();
        int __id10 = inviteFriendsRewardMessage != null ? __ID_inviteFriendsRewardMessage : 0;
        List<NotificationModel> notifications = entity.getNotifications();
        int __id11 = notifications != null ? __ID_notifications : 0;

        // Middle call with no flags. It sends the two invite strings and the converted
        // notifications in the third string slot. The conversion runs only when __id11 is
        // non-zero, so a null list never reaches the converter. Then three values go in the long
        // slots and cashStarThreshold, tokenStarThreshold and adFeedInterval in the three int
        // slots.
        collect313311(cursor, 0, 0, __id9, inviteFriendsDialogMessage, __id10, inviteFriendsRewardMessage,
                __id11, __id11 != 0 ? notificationsConverter.convertToDatabaseValue(notifications) : null, 0, null, __ID_doubleOkDelayMillionSeconds, entity.getDoubleOkDelayMillionSeconds(),
                __ID_cashViewMin, entity.getCashViewMin(), __ID_tokenViewMin, entity.getTokenViewMin(),
                __ID_cashStarThreshold, entity.getCashStarThreshold(), __ID_tokenStarThreshold, entity.getTokenStarThreshold(),
                __ID_adFeedInterval, entity.getAdFeedInterval(), 0, 0, 0, 0);

        // Only the long slots are used here, for the three invite and logo-tip intervals; the
        // string, byte array, int, float and double slots are left empty.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_inviteFriendsDialogDelayMillionSeconds, entity.getInviteFriendsDialogDelayMillionSeconds(),
                __ID_inviteFriendsMinIntervalMillionSeconds, entity.getInviteFriendsMinIntervalMillionSeconds(),
                __ID_logoTipsMinIntervalMillionSeconds, entity.getLogoTipsMinIntervalMillionSeconds(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // collect004000 takes four long values; this call fills all four and still passes key 0
        // and no flag, since the object is not finished yet.
        collect004000(cursor, 0, 0, __ID_starShowMinIntervalMillionSeconds, entity.getStarShowMinIntervalMillionSeconds(),
                __ID_cardPlaqueIntervalMillis, entity.getCardPlaqueIntervalMillis(),
                __ID_tablePlaqueIntervalMillis, entity.getTablePlaqueIntervalMillis(),
                __ID_promoIntervalMillis, entity.getPromoIntervalMillis());

        // Final call: PUT_FLAG_COMPLETE with the real key ends the object and returns the assigned
        // id, so it must stay last. Its fourth long slot is unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_userWorthCheckMillionSeconds,
                entity.getUserWorthCheckMillionSeconds(), __ID_noThanksDelayMilliseconds, entity.getNoThanksDelayMilliseconds(),
                __ID_rewardReportIntervalMillis, entity.getRewardReportIntervalMillis(), 0, 0);
        // Stores the returned key in the entity, so a new ConfModel passed with id 0 knows its id
        // afterwards.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a ConfModelCursor for a given transaction and native cursor handle when the store
     * asks ConfModel_ for its cursor factory.
     */
    public static final class Factory implements CursorFactory<ConfModel> {
        @Override
        public Cursor<ConfModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ConfModelCursor(tx, cursor, boxStore);
        }
    }

}
