/*
 * Writes WhiteBoxModel objects into the store. put fills all four long slots of one collect004000
 * call with the three int fields and the boolean cache, then writes the store's id back into the
 * entity. The Factory builds a cursor per transaction and native cursor handle.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class WhiteBoxModelCursor extends Cursor<WhiteBoxModel> {
  private static final WhiteBoxModel_.WhiteBoxModelIdGetter ID_GETTER = WhiteBoxModel_.__ID_GETTER;

  private static final int __ID_levelBefore = WhiteBoxModel_.levelBefore.id;

  private static final int __ID_levelAfter = WhiteBoxModel_.levelAfter.id;

  private static final int __ID_squareIdx = WhiteBoxModel_.squareIdx.id;

  private static final int __ID_cache = WhiteBoxModel_.cache.id;

  @Override
  public final long getId(WhiteBoxModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(WhiteBoxModel entity) {
    long __id = entity.getId();
    // cache is boolean but the slot is a long, so it is sent as 1 for true and 0 for false. The
    // three int fields are widened to long.
    long __id1 = collect004000(cursor, __id, 3, __ID_levelBefore, entity.getLevelBefore(), __ID_levelAfter, entity.getLevelAfter(), __ID_squareIdx, entity.getSquareIdx(), __ID_cache, (long) (entity.getCache() ? 1 : 0));
    entity.setId(__id1);
    return __id1;
  }

  public WhiteBoxModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, WhiteBoxModel_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<WhiteBoxModel> {
    @Override
    public Cursor<WhiteBoxModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new WhiteBoxModelCursor(tx, cursor, boxStore);
    }
  }
}
