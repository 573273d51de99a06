// Stand-in for VideoProcessor (com.hw.videoprocessor), a MediaCodec video transcoder. No transcoder is here:
// process() fails, so the caller reports the compression as failed.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public class VideoProcessor {
    public interface VideoProgressListener {
        void onProgress(float progress);
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private int outWidth;
        private int outHeight;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) { this.input = input; return this; }
        public Processor output(String output) { this.output = output; return this; }
        public Processor outWidth(int outWidth) { this.outWidth = outWidth; return this; }
        public Processor outHeight(int outHeight) { this.outHeight = outHeight; return this; }
        public Processor progressListener(VideoProgressListener listener) { this.listener = listener; return this; }

        /**
         * The output size and progress listener set above are ignored here and no progress is ever
         * reported, unlike the real library, which transcodes to that size.
         */
        public void process() throws Exception {
            throw new IOException("no video transcoder; " + input + " not written to " + output);
        }
    }
}
