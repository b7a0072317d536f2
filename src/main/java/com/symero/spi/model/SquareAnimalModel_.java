/*
 * Describes the SquareAnimalModel entity to the ObjectBox store: its name, its entity number, its
 * class, its cursor factory and seven stored properties. SquareAnimalModelCursor reads the
 * property ids from these constants when it writes. The EntityInfo getters only return the static
 * constants, so the single __INSTANCE can be shared freely.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SquareAnimalModel_ implements EntityInfo<SquareAnimalModel> {
  public static final String __DB_NAME = "SquareAnimalModel";

  public static final int __ENTITY_ID = 23;

  public static final String __ENTITY_NAME = "SquareAnimalModel";

  public static final Class<SquareAnimalModel> __ENTITY_CLASS = SquareAnimalModel.class;

  public static final CursorFactory<SquareAnimalModel> __CURSOR_FACTORY = new SquareAnimalModelCursor.Factory();

  public static final SquareAnimalModelIdGetter __ID_GETTER = new SquareAnimalModelIdGetter();

  /**
   * This must stay above the Property fields, because they receive it as their entity while static
   * initialisation runs top to bottom.
   */
  public static final SquareAnimalModel_ __INSTANCE = new SquareAnimalModel_();

  public static final Property<SquareAnimalModel> id = new Property<SquareAnimalModel>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The second number is the store's property id, not the position. nameRes has id 12 and
   * squareIdx has id 11, while the others run from 1 to 6. Position (0 to 6) and id are
   * independent, and the cursor uses only the id.
   */
  public static final Property<SquareAnimalModel> nameRes = new Property<SquareAnimalModel>(__INSTANCE, 1, 12, String.class, "nameRes");

  public static final Property<SquareAnimalModel> tokenSpeed = new Property<SquareAnimalModel>(__INSTANCE, 2, 3, long.class, "tokenSpeed");

  public static final Property<SquareAnimalModel> imgName = new Property<SquareAnimalModel>(__INSTANCE, 3, 4, String.class, "imgName");

  public static final Property<SquareAnimalModel> level = new Property<SquareAnimalModel>(__INSTANCE, 4, 5, int.class, "level");

  public static final Property<SquareAnimalModel> originPrice = new Property<SquareAnimalModel>(__INSTANCE, 5, 6, long.class, "originPrice");

  public static final Property<SquareAnimalModel> squareIdx = new Property<SquareAnimalModel>(__INSTANCE, 6, 11, int.class, "squareIdx");

  /**
   * The positions in this array match the first number given to each Property, from 0 for id
   * through 6 for squareIdx.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    nameRes,
    tokenSpeed,
    imgName,
    level,
    originPrice,
    squareIdx
  };

  /**
   * id is the only Property here built with the key flag set to true, which is why it is the one
   * returned by getIdProperty.
   */
  public static final Property<SquareAnimalModel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<SquareAnimalModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SquareAnimalModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SquareAnimalModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SquareAnimalModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class SquareAnimalModelIdGetter implements IdGetter<SquareAnimalModel> {
    @Override
    public long getId(SquareAnimalModel object) {
      // SquareAnimalModelCursor.getId delegates here through __ID_GETTER.
      return object.getId();
    }
  }
}
