/*
 * Supplies the "cnl" specialisation of the generic remote file downloader, taking its value from
 * the cnl field of the parsed files block.
 */
package com.anchorfree.hydrasdk.cnl;

import com.anchorfree.hydrasdk.store.PreferenceStore;

public class CnlFileHandler extends FileHandler {

    public CnlFileHandler(PreferenceStore store, String projectId, FileUpdateCallback listener) {
        super(store, projectId, listener);
    }

    @Override
    protected String getFileValue(RemoteConfigProvider.FilesObject filesObject) {
        return filesObject.getCnl();
    }

    @Override
    protected String getFileType() {
        // This string is part of every preference key and of the download URL path, so cnl data
        // stays apart from other file types.
        return "cnl";
    }
}
