/*
 * Writes LoginInfo entities by handing each field to native collect calls, keyed by the model
 * property ids read from LoginInfo_. There are seven string fields, and one call takes at most
 * four strings. So put splits the write into a first call that carries four strings and a
 * completing call that carries the other three plus the three long fields. The id the completing
 * call returns is stored back on the entity. The nested Factory lets the store build this cursor
 * inside a transaction.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "LoginInfo".
 */
public final class LoginInfoCursor extends Cursor<LoginInfo> {

    private final static LoginInfo_.LoginInfoIdGetter ID_GETTER = LoginInfo_.__ID_GETTER;

    /**
     * Copied once from LoginInfo_, so reading them forces LoginInfo_ to initialize before this
     * class.
     */
    private final static int __ID_avatar = LoginInfo_.avatar.id;
    private final static int __ID_accessToken = LoginInfo_.accessToken.id;
    private final static int __ID_cash = LoginInfo_.cash.id;
    private final static int __ID_luckyCode = LoginInfo_.luckyCode.id;
    private final static int __ID_name = LoginInfo_.name.id;
    private final static int __ID_token = LoginInfo_.token.id;
    private final static int __ID_uid = LoginInfo_.uid.id;
    private final static int __ID_phoneNumber = LoginInfo_.phoneNumber.id;
    private final static int __ID_email = LoginInfo_.email.id;
    private final static int __ID_invitedLuckyCode = LoginInfo_.invitedLuckyCode.id;

    public LoginInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LoginInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LoginInfo entity) {
       return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LoginInfo entity) {
       
        // The first call carries avatar, accessToken, luckyCode and name with flag 1 and key 0; no
        // id is known or assigned until the completing call below.
        String avatar = entity.getAvatar();
        // A null string sends property id 0 instead of the real id, so that slot is skipped and
        // nothing is written for the field.
        int __id1 = avatar != null ? __ID_avatar : 0;
        String accessToken = entity.getAccessToken();
        int __id2 = accessToken != null ? __ID_accessToken : 0;
        String luckyCode = entity.getLuckyCode();
        int __id3 = luckyCode != null ? __ID_luckyCode : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;

        // First part of a two-step put: the string properties that don't fit in one call
        collect400000(cursor, 0,
                1, __id1, avatar, __id2, accessToken,__id3, luckyCode, __id4, name);
        String phoneNumber = entity.getPhoneNumber();
        int __id7 = phoneNumber != null ? __ID_phoneNumber : 0;
        String email = entity.getEmail();
        int __id8 = email != null ? __ID_email : 0;
        String invitedLuckyCode = entity.getInvitedLuckyCode();
        int __id9 = invitedLuckyCode != null ? __ID_invitedLuckyCode : 0;


        // Flag 2 completes the put started above, and the key is the entity's current id, where 0
        // asks the store for a new one. The slots are three strings, one unused byte array (0,
        // null), three longs filled by cash, token and uid, then int, float and double slots that
        // are all zero.
        long id = collect313311(cursor, entity.getId(), 2,
                __id7, phoneNumber, __id8, email, __id9, invitedLuckyCode, 0, null, __ID_cash, entity.getCash(),
                __ID_token, entity.getToken(), __ID_uid, entity.getUid(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Storing the returned id on the entity makes a later put of the same object update that
        // row instead of inserting another.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<LoginInfo> {
        @Override
        public Cursor<LoginInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LoginInfoCursor(tx, cursor, boxStore);
        }
    }
}
