package com.altenia.student.util;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class StringTypeAdapter implements JsonSerializer, JsonDeserializer {
	@Override
	public JsonElement a(Object src) {
		String json = (String) src;

		return json == null ? new JsonPrimitive("") : new JsonPrimitive(json.toString());
	}
	
	@Override
	public Object a(JsonElement json, Type type) {
		return json.m().b();
	}
}
