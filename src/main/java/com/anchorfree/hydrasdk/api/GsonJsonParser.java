/*
 * JsonParser that delegates to a single Gson instance held by each parser object.
 */
package com.anchorfree.hydrasdk.api;

class GsonJsonParser implements JsonParser {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public <T> T fromJson(String body, Class<T> absClass) {
        return gson.fromJson(body, absClass);
    }
}
