/*
 * Writes WebTimeConsuming objects into the ObjectBox store. put checks the two string fields for
 * null, packs them with the two long fields into one collect313311 call, and then records the id
 * the store returns on the entity. The nested Factory creates one cursor for a given transaction
 * and native cursor handle.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class WebTimeConsumingCursor extends Cursor<WebTimeConsuming> {
  private static final WebTimeConsuming_.WebTimeConsumingIdGetter ID_GETTER = WebTimeConsuming_.__ID_GETTER;

  private static final int __ID_createTime = WebTimeConsuming_.createTime.id;

  private static final int __ID_uid = WebTimeConsuming_.uid.id;

  private static final int __ID_url = WebTimeConsuming_.url.id;

  private static final int __ID_periodMillis = WebTimeConsuming_.periodMillis.id;

  @Override
  public final long getId(WebTimeConsuming entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(WebTimeConsuming entity) {
    String createTime = entity.getCreateTime();
    // A null createTime or url gets property id 0, so its slot is skipped and that property is
    // left unset rather than written.
    int __id1 = createTime != null ? __ID_createTime : 0;
    String url = entity.getUrl();
    int __id2 = url != null ? __ID_url : 0;
    // Pairs are grouped as three string slots, one byte-array slot, three long slots, three int
    // slots, one float slot and one double slot. Here only the first two string slots and the
    // first two long slots (uid, periodMillis) carry data, and every other pair has id 0.
    long __id3 = collect313311(cursor, entity.getId(), 3, __id1, createTime, __id2, url, 0, null, 0, null, __ID_uid, entity.getUid(), __ID_periodMillis, entity.getPeriodMillis(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__id3);
    return __id3;
  }

  public WebTimeConsumingCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, WebTimeConsuming_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<WebTimeConsuming> {
    @Override
    public Cursor<WebTimeConsuming> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new WebTimeConsumingCursor(tx, cursor, boxStore);
    }
  }
}
