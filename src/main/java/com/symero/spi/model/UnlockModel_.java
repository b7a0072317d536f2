/*
 * Describes the UnlockModel entity to the ObjectBox store: its name, its entity number, its class,
 * the cursor factory used by UnlockModelCursor, and five properties (a long key, three ints and
 * one boolean). All state is static and final. Each getter returns one of these constants, so
 * every caller sees the same descriptor.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UnlockModel_ implements EntityInfo<UnlockModel> {
  public static final String __DB_NAME = "UnlockModel";

  public static final int __ENTITY_ID = 24;

  public static final String __ENTITY_NAME = "UnlockModel";

  public static final Class<UnlockModel> __ENTITY_CLASS = UnlockModel.class;

  public static final CursorFactory<UnlockModel> __CURSOR_FACTORY = new UnlockModelCursor.Factory();

  public static final UnlockModelIdGetter __ID_GETTER = new UnlockModelIdGetter();

  /**
   * This is declared before the Property fields because each Property is constructed with it, and
   * static initialisation follows source order.
   */
  public static final UnlockModel_ __INSTANCE = new UnlockModel_();

  /**
   * The arguments are the entity, the position in __ALL_PROPERTIES, the property id used by the
   * cursor, the Java type and the name. Only id passes true for the key flag, followed by its
   * stored name.
   */
  public static final Property<UnlockModel> id = new Property<UnlockModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<UnlockModel> currentLevel = new Property<UnlockModel>(__INSTANCE, 1, 2, int.class, "currentLevel");

  public static final Property<UnlockModel> unlockedLevel = new Property<UnlockModel>(__INSTANCE, 2, 3, int.class, "unlockedLevel");

  /**
   * watchAd is boolean here, but UnlockModelCursor writes it as a long of 1 or 0.
   */
  public static final Property<UnlockModel> watchAd = new Property<UnlockModel>(__INSTANCE, 3, 4, boolean.class, "watchAd");

  public static final Property<UnlockModel> shortcutLevel = new Property<UnlockModel>(__INSTANCE, 4, 5, int.class, "shortcutLevel");

  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    currentLevel,
    unlockedLevel,
    watchAd,
    shortcutLevel
  };

  /**
   * This aliases the key property so getIdProperty needs no lookup.
   */
  public static final Property<UnlockModel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<UnlockModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UnlockModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UnlockModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<UnlockModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class UnlockModelIdGetter implements IdGetter<UnlockModel> {
    @Override
    public long getId(UnlockModel object) {
      return object.getId();
    }
  }
}
