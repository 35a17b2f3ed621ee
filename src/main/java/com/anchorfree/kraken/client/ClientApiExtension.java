package com.anchorfree.kraken.client;

import f.b.b_2;
import f.b.t;

import java.util.Map;

public interface ClientApiExtension {

    /**
     * This overload takes no response class and returns b_2 rather than a typed t.
     */
    b_2 deleteRequest(String str, Map<String, String> map);

    <T> t<T> getRequest(String str, Map<String, String> map, Class<T> cls);

    b_2 postRequest(String str, Map<String, String> map);

    <T> t<T> postRequest(String str, Map<String, String> map, Class<T> cls);
}
