/*
 * Writes YellowBoxModel objects into the ObjectBox store. put sends level, squareIdx and cache
 * through one collect004000 call and then copies the returned id onto the entity. The Factory
 * makes a cursor for each transaction and native handle.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class YellowBoxModelCursor extends Cursor<YellowBoxModel> {
  private static final YellowBoxModel_.YellowBoxModelIdGetter ID_GETTER = YellowBoxModel_.__ID_GETTER;

  private static final int __ID_level = YellowBoxModel_.level.id;

  private static final int __ID_squareIdx = YellowBoxModel_.squareIdx.id;

  private static final int __ID_cache = YellowBoxModel_.cache.id;

  @Override
  public final long getId(YellowBoxModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(YellowBoxModel entity) {
    long __id = entity.getId();
    // Only three of the four long pairs are needed. The last pair has id 0, so it is ignored.
    // cache is passed as 1 or 0 because the slot is a long.
    long __id1 = collect004000(cursor, __id, 3, __ID_level, entity.getLevel(), __ID_squareIdx, entity.getSquareIdx(), __ID_cache, (long) (entity.getCache() ? 1 : 0), 0, 0L);
    entity.setId(__id1);
    return __id1;
  }

  public YellowBoxModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, YellowBoxModel_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<YellowBoxModel> {
    @Override
    public Cursor<YellowBoxModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new YellowBoxModelCursor(tx, cursor, boxStore);
    }
  }
}
