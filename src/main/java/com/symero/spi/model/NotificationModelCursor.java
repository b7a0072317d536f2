/*
 * Writes NotificationModel entities, which carry five string fields and no numbers besides the id.
 * One native call takes at most four strings, so image, action, title and body go in a first call.
 * imgPath follows in the completing call, where all numeric slots are zero. The completing call
 * returns the id, which is then set on the entity.
 */
package com.symero.spi.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "NotificationModel".
 */
public final class NotificationModelCursor extends Cursor<NotificationModel> {

    private final static NotificationModel_.NotificationModelIdGetter ID_GETTER = NotificationModel_.__ID_GETTER;

    private final static int __ID_image = NotificationModel_.image.id;
    private final static int __ID_action = NotificationModel_.action.id;
    private final static int __ID_title = NotificationModel_.title.id;
    private final static int __ID_body = NotificationModel_.body.id;
    private final static int __ID_imgPath = NotificationModel_.imgPath.id;

    public NotificationModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NotificationModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NotificationModel entity) {
       return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(NotificationModel entity) {
       
        String image = entity.getImage();
        // Null fields send property id 0, which makes the store skip that slot.
        int __id1 = image != null ? __ID_image : 0;
        String action = entity.getAction();
        int __id2 = action != null ? __ID_action : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String body = entity.getBody();
        int __id4 = body != null ? __ID_body : 0;

        // First part of a two-step put: the string properties that don't fit in one call
        collect400000(cursor, 0,
                1, __id1, image, __id2, action,__id3, title, __id4, body);
        String imgPath = entity.getImgPath();
        int __id6 = imgPath != null ? __ID_imgPath : 0;


        // Flag 2 closes the put begun with flag 1 above, and the key is the entity's id, with 0
        // asking for a new one. Only the first string slot is used; the remaining string, byte
        // array, long, int, float and double slots are all 0 or null.
        long id = collect313311(cursor, entity.getId(), 2,
                __id6, imgPath, 0, null, 0, null, 0, null, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<NotificationModel> {
        @Override
        public Cursor<NotificationModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NotificationModelCursor(tx, cursor, boxStore);
        }
    }
}
