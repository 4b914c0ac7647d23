/*
 * Converts Java strings to and from JSON primitives for the Gson built in GsonUtils.
 */
package com.altenia.student.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class StringTypeAdapter implements JsonSerializer, JsonDeserializer {
	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		String json = (String) src;

		// The null branch writes an empty string instead of JSON null.
		return json == null ? new JsonPrimitive("") : new JsonPrimitive(json.toString());
	}
	
	@Override
	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		// Numbers and booleans come back as their text. An object or array value throws, because
		// it is not a primitive.
		return json.getAsJsonPrimitive().getAsString();
	}
}
