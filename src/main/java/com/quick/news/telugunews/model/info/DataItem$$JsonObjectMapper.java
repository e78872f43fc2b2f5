/*
 * Converts DataItem to and from JSON through Jackson streaming tokens for LoganSquare. parse walks
 * one JSON object key by key and hands each value to parseField. parseField matches the key
 * against ten known names and calls the matching DataItem setter, ignoring unknown keys. serialize
 * does the reverse, writing each non-null property under the same key names. Keys app_name,
 * application_id and id are read as strings, while the other seven go through one shared untyped
 * Object mapper, so whatever JSON shape they carry is kept.
 */
package com.quick.news.telugunews.model.info;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DataItem$$JsonObjectMapper extends JsonMapper<DataItem> {
  /**
   * Looked up once and reused by both parse and serialize for the seven Object-typed properties.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public DataItem parse(JsonParser jsonParser) throws IOException {
    DataItem instance = new DataItem();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on a value, as when this is called for a nested item, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty DataItem.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each iteration lands on a FIELD_NAME token; reading its name and then advancing leaves the
    // parser on the value that parseField expects.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, for instance under an unknown key,
      // skipChildren jumps past it so the next nextToken lands on the following key; on a scalar
      // value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DataItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("app_name".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or for an object or array, while numbers
      // and booleans become their text, so an id of 42 is stored as "42".
      instance.setAppName(jsonParser.getValueAsString(null));
    } else if ("application_id".equals(fieldName)) {
      instance.setApplicationId(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("more1".equals(fieldName)) {
      // The Object mapper reads the entire value, nested structures included, so more1 through
      // unit3 accept any JSON shape.
      instance.setMore1((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("more2".equals(fieldName)) {
      instance.setMore2((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("more3".equals(fieldName)) {
      instance.setMore3((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("other".equals(fieldName)) {
      instance.setOther((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("unit1".equals(fieldName)) {
      instance.setUnit1((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("unit2".equals(fieldName)) {
      instance.setUnit2((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("unit3".equals(fieldName)) {
      instance.setUnit3((Object) COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(DataItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null; for the three string keys,
    // parse gives the same null whether the key is missing or explicitly null.
    if (object.getAppName() != null) {
      jsonGenerator.writeStringField("app_name", object.getAppName());
    }
    if (object.getApplicationId() != null) {
      jsonGenerator.writeStringField("application_id", object.getApplicationId());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getMore1() != null) {
      jsonGenerator.writeFieldName("more1");
      // Passes true so the nested value is written complete right after its field name.
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getMore1(), jsonGenerator, true);
    }
    if (object.getMore2() != null) {
      jsonGenerator.writeFieldName("more2");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getMore2(), jsonGenerator, true);
    }
    if (object.getMore3() != null) {
      jsonGenerator.writeFieldName("more3");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getMore3(), jsonGenerator, true);
    }
    if (object.getOther() != null) {
      jsonGenerator.writeFieldName("other");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getOther(), jsonGenerator, true);
    }
    if (object.getUnit1() != null) {
      jsonGenerator.writeFieldName("unit1");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getUnit1(), jsonGenerator, true);
    }
    if (object.getUnit2() != null) {
      jsonGenerator.writeFieldName("unit2");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getUnit2(), jsonGenerator, true);
    }
    if (object.getUnit3() != null) {
      jsonGenerator.writeFieldName("unit3");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getUnit3(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
