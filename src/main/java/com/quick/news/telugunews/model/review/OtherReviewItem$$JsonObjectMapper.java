/*
 * LoganSquare mapper for OtherReviewItem: parse consumes one JSON object, parseField copies name,
 * rating and review as strings, and serialize emits those keys when their values are non-null.
 */
package com.quick.news.telugunews.model.review;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OtherReviewItem$$JsonObjectMapper extends JsonMapper<OtherReviewItem> {
  @Override
  public OtherReviewItem parse(JsonParser jsonParser) throws IOException {
    OtherReviewItem instance = new OtherReviewItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, e.g. a JSON null, is skipped, and null is returned instead of
    // an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren does nothing after a scalar but jumps past a nested object or array, so a
      // structured value under an unknown key does not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OtherReviewItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("rating".equals(fieldName)) {
      instance.setRating(jsonParser.getValueAsString(null));
    } else if ("review".equals(fieldName)) {
      instance.setReview(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(OtherReviewItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller owns the braces, and these keys land inside an object
    // it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getRating() != null) {
      jsonGenerator.writeStringField("rating", object.getRating());
    }
    if (object.getReview() != null) {
      jsonGenerator.writeStringField("review", object.getReview());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
