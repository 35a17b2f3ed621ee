/*
 * Downloads one remote file per project and keeps its local copy described in a PreferenceStore.
 * fetch checks shouldUpdate, builds the download URL and queues an asynchronous OkHttp call
 * through a retrying callback. handleResponse writes the body to a temp file and, through
 * saveToStore, records the value, path and timestamp. Subclasses choose the file type and which
 * field of the files object holds the value. Every key includes both the type and projectId, so
 * update changes which entries later reads and writes touch.
 */
package com.anchorfree.hydrasdk.cnl;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.api.ConnectionController;
import com.anchorfree.vpnsdk.utils.SdkLogger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class FileHandler {

    static final SdkLogger log = SdkLogger.create("FileHandler");

    private final FileUpdateCallback listener;
    private final OkHttpClient httpClient;
    private String projectId;
    private PreferenceStore store;
    /**
     * There is one scheduler thread per handler, and it only runs the delayed retries that
     * RetryCallback schedules.
     */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public FileHandler(PreferenceStore store, String projectId, FileUpdateCallback listener) {
        this.store = store;
        this.projectId = projectId;
        this.listener = listener;
        // A failed connect or read gives up after 10 seconds and goes to the retry path as an
        // IOException.
        final OkHttpClient.Builder httpb = new OkHttpClient.Builder();
        httpb.retryOnConnectionFailure(true);
        httpb.connectTimeout(10, TimeUnit.SECONDS);
        httpb.readTimeout(10, TimeUnit.SECONDS);
        this.httpClient = httpb.build();
    }

    protected File copyToTempFile(InputStream inputStream) throws IOException {
        // Each download gets a new uniquely named file in the default temp directory, and earlier
        // files are left where they are.
        File temp = File.createTempFile("fireshield", "bpl");
        try (FileOutputStream fileOutputStream = new FileOutputStream(temp)) {
            byte[] buf = new byte[1024 * 10];
            int bytesRead;
            // The copy stops when read returns 0 or -1, so a stream that has ended leaves a file
            // holding everything read so far.
            while ((bytesRead = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, bytesRead);
            }
        }
        return temp;
    }

    public String getHashKey() {
        // For a cnl handler with project "p1" the key is "pref:remote:file:hash:cnl:p1".
        return String.format("pref:remote:file:hash:%s:%s", getFileType(), projectId);
    }

    protected abstract String getFileType();

    protected abstract String getFileValue(RemoteConfigProvider.FilesObject filesObject);

    /**
     * Later key lookups and saves go to the new store and projectId, so call this before fetch
     * when the carrier may have changed.
     */
    public void update(PreferenceStore store, String projectId) {
        this.projectId = projectId;
        this.store = store;
    }

    /**
     * The body is written to disk and recorded before the listener is told, so the listener can
     * read the new path. On any failure, an error status included, the error is stored through
     * handleError and the listener is not called.
     */
    void handleResponse(Response response, String value) {
        log.debug("Request call success");
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }
            File tmp = copyToTempFile(response.body().byteStream());
            final long timestamp = System.currentTimeMillis();
            log.debug("save data %s: %s path: %s ts: %d",
                    getFileType(), value, tmp.getAbsolutePath(), timestamp);
            saveToStore(tmp, value);

            if (listener != null) {
                listener.onFileUpdated(projectId);
            }
        } catch (Throwable throwable) {
            handleError(throwable);
        } finally {
            // The response is closed on success and on failure alike, which releases the body and
            // its connection.
            response.close();
        }
    }

    /**
     * commit writes synchronously, so the path is readable by the time the listener runs. Removing
     * the error key clears a failure stored by an earlier attempt.
     */
    protected void saveToStore(File tmp, String value) {
        PreferenceStore.Editor editor = store.edit();
        editor.putString(getHashKey(), value);
        editor.putString(getPathKey(), tmp.getAbsolutePath());
        editor.putLong(getTimestampKey(), System.currentTimeMillis());
        editor.remove(getErrorKey());
        editor.commit();
    }

    /**
     * Passing 0 allows up to four attempts. After a failure with count 0 the retry runs at once,
     * then after 2 s with count 1, then after 4 s with count 2. Only a failure at count 3 reaches
     * the caller's callback.
     */
    public void enqueueWithRetry(String url, final int retryCount, final Callback callback) {
        enqueue(url, new RetryCallback(retryCount, url, callback));
    }

    public void enqueue(String url, final Callback callback) {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        final Request request = requestBuilder.build();

        // The call is queued on OkHttp's dispatcher, so callbacks run on its threads, not the
        // caller's.
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * The full stack trace text is saved under the error key. apply writes it asynchronously, and
     * the next successful saveToStore removes it.
     */
    protected void handleError(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);

        PreferenceStore.Editor editor = store.edit();
        editor.putString(getErrorKey(), writer.toString());
        editor.apply();

        log.error(throwable);
    }

    /**
     * The method returns false when there is no files object or its value is null or empty.
     * Otherwise it returns true unless the stored hash equals the value and the stored path names
     * a file that still exists. For example, a matching hash whose temp file was deleted still
     * triggers a download.
     */
    boolean shouldUpdate(RemoteConfigProvider.FilesObject filesObject, String value) {
        log.debug("check if shouldUpdateBpl with filesObject: %s", filesObject);
        if (filesObject == null) {
            return false;
        }

        log.debug("check if shouldUpdateBpl with bpl %s", getFileValue(filesObject));
        if (TextUtils.isEmpty(getFileValue(filesObject))) {
            return false;
        }

        final String hash = store.getString(getHashKey(), "");
        final String currentPath = getStoredPath();
        log.debug("hash: %s path: %s exists: %s", hash, currentPath, new File(currentPath).exists());

        // update unless the same file is already stored on disk
        return !(value.equals(hash)
                && !TextUtils.isEmpty(currentPath)
                && new File(currentPath).exists());
    }

    public String getErrorKey() {
        return String.format("pref:remote:file:error:%s:%s", getFileType(), projectId);
    }

    /**
     * The method returns without any request when shouldUpdate is false. The value is read again
     * in onResponse, so what gets saved is the object's value at response time.
     */
    public void fetch(final RemoteConfigProvider.FilesObject filesObject) {
        if (!shouldUpdate(filesObject, getFileValue(filesObject))) {
            return;
        }
        // The base comes from the system property or the default URL and must end with a slash.
        // With base B, project "p1", type "cnl" and value "v" the URL is
        // "Bstorage/project/p1/files/cnl/v".
        String url = String.format("%sstorage/project/%s/files/%s/%s", System.getProperty(ConnectionController.BASE_URL_PROPERTY, "https://internal.files.example/"),
                projectId, getFileType(), getFileValue(filesObject));

        log.debug("Perform request call to %s", url);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(response, getFileValue(filesObject));
            }
        };

        enqueueWithRetry(url, 0, callback);
    }

    protected String getStoredPath() {
        return store.getString(getPathKey(), "");
    }

    public String getPathKey() {
        return String.format("pref:remote:file:path:%s:%s", getFileType(), projectId);
    }

    public String getTimestampKey() {
        return String.format("pref:remote:file:ts:%s:%s", getFileType(), projectId);
    }

    public boolean hasStoredPath() {
        return !TextUtils.isEmpty(store.getString(getPathKey(), ""));
    }

    public interface FileUpdateCallback {
        void onFileUpdated(String projectId);
    }

    // Retries a failed request up to three times with a growing delay.
    class RetryCallback implements Callback {
        final int retryCount;
        final String url;
        final Callback callback;

        RetryCallback(int retryCount, String url, Callback callback) {
            this.retryCount = retryCount;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Scheduling the RetryTask on the executor replaces a Thread.sleep on the OkHttp
            // callback thread.
            if (retryCount < 3) {
                executor.schedule(new RetryTask(), retryCount * 2, TimeUnit.SECONDS);
            } else {
                callback.onFailure(call, e);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Every response, error statuses included, goes straight to the caller, so only
            // network-level failures are retried.
            callback.onResponse(call, response);
        }

        class RetryTask implements Runnable {
            @Override
            public void run() {
                // A new RetryCallback is built with the count one higher, while the URL and the
                // caller's callback stay the same.
                enqueueWithRetry(url, retryCount + 1, callback);
            }
        }
    }
}
