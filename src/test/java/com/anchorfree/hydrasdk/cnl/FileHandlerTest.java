/*
 * Checks that CnlFileHandler, given a 404 response for the file, keeps no hash in PreferenceStore
 * but does record a non-empty error under its error key.
 */
package com.anchorfree.hydrasdk.cnl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.anchorfree.hydrasdk.store.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHandlerTest {

    @Test
    public void errorStatusIsNotSavedAsTheFile() {
        // The store is backed by the Robolectric application, so it is empty at the start of the
        // test.
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        CnlFileHandler handler = new CnlFileHandler(store, "business_carrier", null);
        // The response is built by hand, so no network is involved. OkHttp's Response.Builder
        // throws on build() unless a request, protocol, code and message are all set, which is why
        // a request URL is given.
        Response notFound = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/storage/project/business_carrier/files/cnl/v2").build())
                .protocol(Protocol.HTTP_1_1)
                .code(404)
                .message("Not Found")
                .body(ResponseBody.create(MediaType.get("text/plain"), "not found"))
                .build();
        handler.handleResponse(notFound, "v2");
        // No hash is kept, so the next connect asks for the file again.
        assertEquals("", store.getString(handler.getHashKey(), ""));
        // Only non-emptiness is checked, so any error text passes.
        assertFalse(store.getString(handler.getErrorKey(), "").isEmpty());
    }
}
