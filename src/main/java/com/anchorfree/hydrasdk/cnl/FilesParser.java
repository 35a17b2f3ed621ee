/*
 * Pulls the "files" object out of a remote config response body and maps it with Gson onto
 * FilesObject. A missing source, a missing "files" key or any parse failure gives an empty
 * FilesObject, so callers always get a non-null result.
 */
package com.anchorfree.hydrasdk.cnl;

import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

public class FilesParser {

    private final Gson gson = new Gson();
    private final RemoteConfigResponse source;

    public FilesParser(RemoteConfigResponse source) {
        this.source = source;
    }


    public RemoteConfigProvider.FilesObject parseFiles() {
        if (source == null) {
            return new RemoteConfigProvider.FilesObject();
        }

        try {
            final JSONObject filesJson = new JSONObject(source.getBody())
                    .optJSONObject("files");

            if (filesJson == null) {
                return new RemoteConfigProvider.FilesObject();
            }

            // Converting to a string and back lets Gson map field names straight onto FilesObject.
            return gson.fromJson(filesJson.toString(), RemoteConfigProvider.FilesObject.class);
        } catch (Throwable ignore) {
            return new RemoteConfigProvider.FilesObject();
        }
    }
}
