/*
 * Specializes FileHandler for the bpl file: it picks the bpl value out of the remote config files
 * object and names the type "bpl". Store, project id and listener go unchanged to the base class.
 */
package com.anchorfree.hydrasdk.cnl;

import com.anchorfree.hydrasdk.store.PreferenceStore;

/**
 * Keeps the carrier's bpl file up to date.
 */
public class BplFileHandler extends FileHandler {

    public BplFileHandler(PreferenceStore store, String projectId, FileUpdateCallback listener) {
        super(store, projectId, listener);
    }

    @Override
    protected String getFileValue(RemoteConfigProvider.FilesObject filesObject) {
        return filesObject.getBpl();
    }

    @Override
    protected String getFileType() {
        return "bpl";
    }
}
