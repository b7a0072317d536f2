/*
 * Writes UnlockModel objects into the store. put sends all four non-key fields in one
 * collect004000 call, whose four (property id, long value) pairs fit them exactly, and then stores
 * the returned id in the entity. The Factory makes one cursor per transaction and native handle.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UnlockModelCursor extends Cursor<UnlockModel> {
  private static final UnlockModel_.UnlockModelIdGetter ID_GETTER = UnlockModel_.__ID_GETTER;

  private static final int __ID_currentLevel = UnlockModel_.currentLevel.id;

  private static final int __ID_unlockedLevel = UnlockModel_.unlockedLevel.id;

  private static final int __ID_watchAd = UnlockModel_.watchAd.id;

  private static final int __ID_shortcutLevel = UnlockModel_.shortcutLevel.id;

  @Override
  public final long getId(UnlockModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(UnlockModel entity) {
    long __id = entity.getId();
    // Every slot in this call is a long, so the boolean watchAd is sent as 1 or 0. Passing
    // shortcutLevel before watchAd is harmless because each value carries its own property id.
    long __id1 = collect004000(cursor, __id, 3, __ID_currentLevel, entity.getCurrentLevel(), __ID_unlockedLevel, entity.getUnlockedLevel(), __ID_shortcutLevel, entity.getShortcutLevel(), __ID_watchAd, (long) (entity.getWatchAd() ? 1 : 0));
    entity.setId(__id1);
    return __id1;
  }

  public UnlockModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UnlockModel_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<UnlockModel> {
    @Override
    public Cursor<UnlockModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UnlockModelCursor(tx, cursor, boxStore);
    }
  }
}
