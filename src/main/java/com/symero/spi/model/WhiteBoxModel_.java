/*
 * Describes the WhiteBoxModel entity to the ObjectBox store: its name, its entity number, its
 * class, its cursor factory, and five properties (a long key, three ints and a boolean). Every
 * field is a static constant returned by the EntityInfo getters. WhiteBoxModelCursor reads the
 * property ids from these constants when it writes.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WhiteBoxModel_ implements EntityInfo<WhiteBoxModel> {
  public static final String __DB_NAME = "WhiteBoxModel";

  public static final int __ENTITY_ID = 33;

  public static final String __ENTITY_NAME = "WhiteBoxModel";

  public static final Class<WhiteBoxModel> __ENTITY_CLASS = WhiteBoxModel.class;

  public static final CursorFactory<WhiteBoxModel> __CURSOR_FACTORY = new WhiteBoxModelCursor.Factory();

  public static final WhiteBoxModelIdGetter __ID_GETTER = new WhiteBoxModelIdGetter();

  /**
   * This must come before the Property fields, which each receive it as their entity while static
   * fields initialise in order.
   */
  public static final WhiteBoxModel_ __INSTANCE = new WhiteBoxModel_();

  /**
   * In these Property constructors, the position (0 to 4) and the property id (1 to 5) differ by
   * one throughout. Only id sets the key flag.
   */
  public static final Property<WhiteBoxModel> id = new Property<WhiteBoxModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<WhiteBoxModel> levelBefore = new Property<WhiteBoxModel>(__INSTANCE, 1, 2, int.class, "levelBefore");

  public static final Property<WhiteBoxModel> levelAfter = new Property<WhiteBoxModel>(__INSTANCE, 2, 3, int.class, "levelAfter");

  public static final Property<WhiteBoxModel> squareIdx = new Property<WhiteBoxModel>(__INSTANCE, 3, 4, int.class, "squareIdx");

  /**
   * cache is stored from a boolean that the cursor converts to 1 or 0.
   */
  public static final Property<WhiteBoxModel> cache = new Property<WhiteBoxModel>(__INSTANCE, 4, 5, boolean.class, "cache");

  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    levelBefore,
    levelAfter,
    squareIdx,
    cache
  };

  public static final Property<WhiteBoxModel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<WhiteBoxModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<WhiteBoxModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<WhiteBoxModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<WhiteBoxModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class WhiteBoxModelIdGetter implements IdGetter<WhiteBoxModel> {
    @Override
    public long getId(WhiteBoxModel object) {
      return object.getId();
    }
  }
}
