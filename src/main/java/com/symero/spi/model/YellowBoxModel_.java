package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for YellowBoxModel; YellowBoxModelCursor takes property ids from these fields.
 */
public final class YellowBoxModel_ implements EntityInfo<YellowBoxModel> {
  public static final String __DB_NAME = "YellowBoxModel";

  /**
   * Entity id in the ObjectBox model; it has to match the stored model.
   */
  public static final int __ENTITY_ID = 32;

  public static final String __ENTITY_NAME = "YellowBoxModel";

  public static final Class<YellowBoxModel> __ENTITY_CLASS = YellowBoxModel.class;

  public static final CursorFactory<YellowBoxModel> __CURSOR_FACTORY = new YellowBoxModelCursor.Factory();

  public static final YellowBoxModelIdGetter __ID_GETTER = new YellowBoxModelIdGetter();

  /**
   * Must precede the Property fields: statics initialise in textual order, and later placement
   * would give each Property a null entity.
   */
  public static final YellowBoxModel_ __INSTANCE = new YellowBoxModel_();

  public static final Property<YellowBoxModel> id = new Property<YellowBoxModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<YellowBoxModel> level = new Property<YellowBoxModel>(__INSTANCE, 1, 2, int.class, "level");

  public static final Property<YellowBoxModel> squareIdx = new Property<YellowBoxModel>(__INSTANCE, 2, 3, int.class, "squareIdx");

  /**
   * Boolean held in a long slot as 1 or 0 by YellowBoxModelCursor.
   */
  public static final Property<YellowBoxModel> cache = new Property<YellowBoxModel>(__INSTANCE, 3, 4, boolean.class, "cache");

  /**
   * Order must match the ordinals; all callers share this array.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    level,
    squareIdx,
    cache
  };

  public static final Property<YellowBoxModel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<YellowBoxModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<YellowBoxModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<YellowBoxModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<YellowBoxModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class YellowBoxModelIdGetter implements IdGetter<YellowBoxModel> {
    @Override
    public long getId(YellowBoxModel object) {
      return object.getId();
    }
  }
}
