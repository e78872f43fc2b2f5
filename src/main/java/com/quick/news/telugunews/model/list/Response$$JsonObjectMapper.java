/*
 * LoganSquare's streaming mapper for list.Response: parse walks one JSON object, parseField keeps
 * only msg and status, and serialize writes those two back, leaving out any that are null.
 */
package com.quick.news.telugunews.model.list;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Response$$JsonObjectMapper extends JsonMapper<Response> {
  @Override
  public Response parse(JsonParser jsonParser) throws IOException {
    Response instance = new Response();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, e.g. a top-level array, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField this drops any object or array under a key that was not kept, leaving the
      // parser just before the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Response instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("msg".equals(fieldName)) {
      // A numeric or boolean value is kept as its text, e.g. 200 becomes "200"; JSON null leaves
      // the field null.
      instance.setMsg(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Response object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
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
