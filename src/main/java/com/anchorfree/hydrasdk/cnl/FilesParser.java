package com.anchorfree.hydrasdk.cnl;

import com.anchorfree.hydrasdk.api.response.RemoteConfigResponse;

import c.g.c.f_2;

import org.json.JSONObject;

public class FilesParser {

    private final f_2 gson = new f_2();
    private final RemoteConfigResponse source;

    public FilesParser(RemoteConfigResponse source) {
        this.source = source;
    }


    /**
     * Every failure path returns an empty FilesObject instead of throwing: a null source,
     * unparsable content, no "files" object, or a mapping error.
     */
    public RemoteConfigProvider.FilesObject parseFiles() {
        if (source == null) {
            return new RemoteConfigProvider.FilesObject();
        }

        try {
            final JSONObject filesJson = new JSONObject(source.getContent())
                    .optJSONObject("files");

            if (filesJson == null) {
                return new RemoteConfigProvider.FilesObject();
            }

            return gson.a(filesJson.toString(), RemoteConfigProvider.FilesObject.class);
        } catch (Throwable ignore) {
            return new RemoteConfigProvider.FilesObject();
        }
    }
}
