/*
 * Describes the PriceIdxModel entity to the ObjectBox store: its stored name, its entity number,
 * its class, the cursor factory used to read and write it, and three stored properties (id, level,
 * priceIdx). Every member is a shared static constant, and each EntityInfo getter only returns one
 * of them, so a single descriptor serves all callers.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PriceIdxModel_ implements EntityInfo<PriceIdxModel> {
  public static final String __DB_NAME = "PriceIdxModel";

  public static final int __ENTITY_ID = 28;

  public static final String __ENTITY_NAME = "PriceIdxModel";

  public static final Class<PriceIdxModel> __ENTITY_CLASS = PriceIdxModel.class;

  public static final CursorFactory<PriceIdxModel> __CURSOR_FACTORY = new PriceIdxModelCursor.Factory();

  public static final PriceIdxModelIdGetter __ID_GETTER = new PriceIdxModelIdGetter();

  /**
   * __INSTANCE must be declared above the Property fields because each Property is built with it.
   * Static fields initialise in source order, so moving it lower would give the properties a null
   * entity.
   */
  public static final PriceIdxModel_ __INSTANCE = new PriceIdxModel_();

  /**
   * In each Property, the first number is its position in __ALL_PROPERTIES and the second is the
   * property id that cursors send to the store. The trailing true marks id as the key.
   */
  public static final Property<PriceIdxModel> id = new Property<PriceIdxModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<PriceIdxModel> level = new Property<PriceIdxModel>(__INSTANCE, 1, 2, int.class, "level");

  public static final Property<PriceIdxModel> priceIdx = new Property<PriceIdxModel>(__INSTANCE, 2, 3, int.class, "priceIdx");

  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    level,
    priceIdx
  };

  public static final Property<PriceIdxModel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<PriceIdxModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PriceIdxModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PriceIdxModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<PriceIdxModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class PriceIdxModelIdGetter implements IdGetter<PriceIdxModel> {
    @Override
    public long getId(PriceIdxModel object) {
      return object.getId();
    }
  }
}
