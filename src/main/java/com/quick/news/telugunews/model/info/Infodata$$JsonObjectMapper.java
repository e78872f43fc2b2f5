/*
 * Streams Infodata to and from JSON for LoganSquare. parse reads one object and sends each key to
 * parseField, which fills status and msg as strings and builds the data list by handing each array
 * element to the DataItem mapper; other keys are skipped. serialize writes data, msg and status
 * only when non-null.
 */
package com.quick.news.telugunews.model.info;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Infodata$$JsonObjectMapper extends JsonMapper<Infodata> {
  /**
   * Looked up once when the class loads and reused for every element of every data array.
   */
  private static final JsonMapper<DataItem> COM_QUICK_NEWS_TELUGUNEWS_MODEL_INFO_DATAITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataItem.class);

  @Override
  public Infodata parse(JsonParser jsonParser) throws IOException {
    Infodata instance = new Infodata();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A document that is not an object, e.g. the literal null, produces null instead of an
    // Infodata.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Infodata instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills data; any other value, including JSON null, sets it to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<DataItem> collection1 = new ArrayList<DataItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element parses to null and is still added, so [{...}, null] yields two
          // entries, the second null.
          DataItem simpleType = COM_QUICK_NEWS_TELUGUNEWS_MODEL_INFO_DATAITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    } else if ("msg".equals(fieldName)) {
      instance.setMsg(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Infodata object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<DataItem> lslocaldata = object.getData();
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (DataItem element : lslocaldata) {
        // Null elements are dropped on output, so the written array can be shorter than the list.
        if (element != null) {
          COM_QUICK_NEWS_TELUGUNEWS_MODEL_INFO_DATAITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMsg() != null) {
      jsonGenerator.writeStringField("msg", object.getMsg());
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
