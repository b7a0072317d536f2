/*
 * Writes SquareAnimalModel objects into the ObjectBox store. The Factory builds one cursor per
 * transaction and native cursor handle. put flattens an entity's six fields into one collect313311
 * call, using the property ids cached in the static fields, and then copies the id the store used
 * back into the entity.
 */
package com.symero.spi.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SquareAnimalModelCursor extends Cursor<SquareAnimalModel> {
  private static final SquareAnimalModel_.SquareAnimalModelIdGetter ID_GETTER = SquareAnimalModel_.__ID_GETTER;

  private static final int __ID_nameRes = SquareAnimalModel_.nameRes.id;

  private static final int __ID_imgName = SquareAnimalModel_.imgName.id;

  private static final int __ID_tokenSpeed = SquareAnimalModel_.tokenSpeed.id;

  private static final int __ID_originPrice = SquareAnimalModel_.originPrice.id;

  private static final int __ID_level = SquareAnimalModel_.level.id;

  private static final int __ID_squareIdx = SquareAnimalModel_.squareIdx.id;

  @Override
  public final long getId(SquareAnimalModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(SquareAnimalModel entity) {
    String nameRes = entity.getNameRes();
    // A null string is paired with property id 0, which leaves its slot empty, so the property is
    // stored as absent rather than as text.
    int __id1 = nameRes != null ? __ID_nameRes : 0;
    String imgName = entity.getImgName();
    int __id2 = imgName != null ? __ID_imgName : 0;
    // Values travel as (property id, value) pairs grouped by type, and any pair whose id is 0 is
    // ignored. level is an int but fills the third long slot, and squareIdx takes the first int
    // slot. Writing the returned id back lets a later put of the same object update the record
    // instead of adding a new one.
    long __id3 = collect313311(cursor, entity.getId(), 3, __id1, nameRes, __id2, imgName, 0, null, 0, null, __ID_tokenSpeed, entity.getTokenSpeed(), __ID_originPrice, entity.getOriginPrice(), __ID_level, entity.getLevel(), __ID_squareIdx, entity.getSquareIdx(), 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__id3);
    return __id3;
  }

  public SquareAnimalModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SquareAnimalModel_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<SquareAnimalModel> {
    @Override
    public Cursor<SquareAnimalModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SquareAnimalModelCursor(tx, cursor, boxStore);
    }
  }
}
