/*
 * Abstracts turning a JSON string into an instance of a given class.
 */
package com.anchorfree.hydrasdk.api;

public interface JsonParser {
    <T> T fromJson(String body, Class<T> absClass);
}
