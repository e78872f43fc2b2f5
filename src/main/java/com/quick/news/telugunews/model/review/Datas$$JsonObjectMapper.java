/*
 * Reads and writes Datas for LoganSquare using Jackson's streaming API. parse walks one JSON
 * object and passes each key to parseField, which ignores any key it does not know. parseField
 * fills the my_review and other_review lists, handing every array element to the MyReviewItem or
 * OtherReviewItem mapper. serialize writes each non-null list back as a JSON array under the same
 * key.
 */
package com.quick.news.telugunews.model.review;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Datas$$JsonObjectMapper extends JsonMapper<Datas> {
  /**
   * Element mappers are looked up once and shared across calls; each one parses or writes a single
   * review object.
   */
  private static final JsonMapper<MyReviewItem> COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_MYREVIEWITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyReviewItem.class);
  private static final JsonMapper<OtherReviewItem> COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_OTHERREVIEWITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(OtherReviewItem.class);

  @Override
  public Datas parse(JsonParser jsonParser) throws IOException {
    Datas instance = new Datas();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as null or an array, is skipped and produces
    // null instead of an empty Datas.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value an unknown key left unconsumed, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Datas instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("my_review".equals(fieldName)) {
      // Only a real array fills the list; JSON null or any other value sets it to null, so callers
      // must check for null before iterating.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<MyReviewItem> collection1 = new ArrayList<MyReviewItem>();
        // Each nextToken moves the parser onto the next element's first token, and the loop stops
        // at the closing bracket, so an empty array [] yields an empty list rather than null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MyReviewItem simpleType = COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_MYREVIEWITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setMyReview(collection1);
      } else {
        instance.setMyReview(null);
      }
    } else if ("other_review".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<OtherReviewItem> collection1 = new ArrayList<OtherReviewItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OtherReviewItem simpleType = COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_OTHERREVIEWITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setOtherReview(collection1);
      } else {
        instance.setOtherReview(null);
      }
    }
  }

  @Override
  public void serialize(Datas object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<MyReviewItem> lslocalmyReview = object.getMyReview();
    // A null list is left out entirely, while an empty list is written as []; parse reads a
    // missing key back as null and [] as an empty list, so both survive a round trip.
    if (lslocalmyReview != null) {
      jsonGenerator.writeFieldName("my_review");
      jsonGenerator.writeStartArray();
      for (MyReviewItem element : lslocalmyReview) {
        // Null entries are dropped, so the list [a, null, b] is written as a two-element array and
        // reads back with two items.
        if (element != null) {
          COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_MYREVIEWITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<OtherReviewItem> lslocalotherReview = object.getOtherReview();
    if (lslocalotherReview != null) {
      jsonGenerator.writeFieldName("other_review");
      jsonGenerator.writeStartArray();
      for (OtherReviewItem element : lslocalotherReview) {
        if (element != null) {
          COM_QUICK_NEWS_TELUGUNEWS_MODEL_REVIEW_OTHERREVIEWITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
