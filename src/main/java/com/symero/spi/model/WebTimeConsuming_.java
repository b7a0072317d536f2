/*
 * Describes the WebTimeConsuming entity to the ObjectBox store: its name, its entity number, its
 * class, its cursor factory and five properties (the key, two strings and two longs).
 * WebTimeConsumingCursor takes each property's id from here. The getters only hand back these
 * static constants, so one shared __INSTANCE serves all lookups.
 */
package com.symero.spi.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WebTimeConsuming_ implements EntityInfo<WebTimeConsuming> {
  public static final String __DB_NAME = "WebTimeConsuming";

  public static final int __ENTITY_ID = 35;

  public static final String __ENTITY_NAME = "WebTimeConsuming";

  public static final Class<WebTimeConsuming> __ENTITY_CLASS = WebTimeConsuming.class;

  public static final CursorFactory<WebTimeConsuming> __CURSOR_FACTORY = new WebTimeConsumingCursor.Factory();

  public static final WebTimeConsumingIdGetter __ID_GETTER = new WebTimeConsumingIdGetter();

  /**
   * This must stay above the Property declarations, which pass it as their entity during
   * top-to-bottom static initialisation.
   */
  public static final WebTimeConsuming_ __INSTANCE = new WebTimeConsuming_();

  public static final Property<WebTimeConsuming> id = new Property<WebTimeConsuming>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<WebTimeConsuming> createTime = new Property<WebTimeConsuming>(__INSTANCE, 1, 2, String.class, "createTime");

  /**
   * The position and the property id differ here: uid is at position 2 but has id 5, and
   * periodMillis has id 4. The cursor sends the id, so the store sees 5 for uid.
   */
  public static final Property<WebTimeConsuming> uid = new Property<WebTimeConsuming>(__INSTANCE, 2, 5, long.class, "uid");

  public static final Property<WebTimeConsuming> url = new Property<WebTimeConsuming>(__INSTANCE, 3, 3, String.class, "url");

  public static final Property<WebTimeConsuming> periodMillis = new Property<WebTimeConsuming>(__INSTANCE, 4, 4, long.class, "periodMillis");

  /**
   * The array order follows the position numbers 0 to 4 given to the properties, not their ids.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
    id,
    createTime,
    uid,
    url,
    periodMillis
  };

  public static final Property<WebTimeConsuming> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<WebTimeConsuming> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<WebTimeConsuming> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<WebTimeConsuming> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<WebTimeConsuming> getEntityClass() {
    return __ENTITY_CLASS;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class WebTimeConsumingIdGetter implements IdGetter<WebTimeConsuming> {
    @Override
    public long getId(WebTimeConsuming object) {
      return object.getId();
    }
  }
}
