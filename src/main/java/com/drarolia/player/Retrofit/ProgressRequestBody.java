/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage. writeTo
 * copies the file to the sink in chunks of up to 2048 bytes. After each chunk it posts a
 * ProgressUpdater to the main Looper, so UploadCallbacks.VideoProgressUpdate runs on the UI thread
 * while the write goes on in the calling thread.
 */
package com.drarolia.player.Retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private UploadCallbacks mListener;
    private String contentType;

    private final int DEFAULT_BUFFER_SIZE = 2048;
    public interface UploadCallbacks {
        void VideoProgressUpdate(int percentage);
    }

    public ProgressRequestBody(final File file, String content, final UploadCallbacks listener) {
        mFile = file;
        contentType = content;
        mListener = listener;

    }

    @Override
    public MediaType contentType() {

        return MediaType.parse( contentType+"/*");
    }

    @Override
    public long contentLength() throws IOException {
        // The declared length is the file size at the moment OkHttp asks for it.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once, and every updater pairs the running byte count with this fixed
        // total.
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // One Runnable is posted per chunk, so a 10 MB file queues at least 5,120 updates.
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // The product is taken in long before the int cast: 1024 of 4096 bytes gives
            // 100*1024/4096 = 25. An empty file posts no updater, because the first read already
            // returns -1.
            mListener.VideoProgressUpdate((int)(100 * mUploaded / mTotal));
        }
    }


}
