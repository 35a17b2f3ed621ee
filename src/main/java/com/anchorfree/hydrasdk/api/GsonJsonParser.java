package com.anchorfree.hydrasdk.api;

class GsonJsonParser implements JsonParser {

    /**
     * One parser instance is created per GsonJsonParser and reused across calls.
     */
    private final c.g.c.f_2 gson = new c.g.c.f_2();

    @Override
    public <T> T fromJson(String body, Class<T> absClass) {
        return gson.a(body, absClass);
    }
}
