/*
 * Wraps an ordered list of MatrixStackFrame objects and converts it to and from a JSON object with
 * a single "frames" array. Serializing and parsing both hand each element to MatrixStackFrame, and
 * MatrixThread calls both for its nested stacktrace. equals and hashCode compare the whole list,
 * so frame order matters.
 */
package com.kakao.adfit.matrix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixStackTrace {

    private static final String KEY_FRAMES = "frames";

    public static final MatrixStackTraceFactory factory = new MatrixStackTraceFactory();

    public List<MatrixStackFrame> frames;

    public MatrixStackTrace() {
        this(null);
    }

    public MatrixStackTrace(List<MatrixStackFrame> frames) {
        this.frames = frames;
    }

    public JSONObject toJsonObject() throws JSONException {

        JSONArray framesJson;
        // A null list writes no "frames" key, while an empty list writes "frames": [].
        if (this.frames == null) {
            framesJson = null;
        } else {
            framesJson = new JSONArray();
            for (MatrixStackFrame frame : this.frames) {
                // Each frame produces its own object; a null result is swapped for JSONObject.NULL
                // so the array index still matches the list index.
                Object item = frame.toJsonObject();
                if (item == null) {
                    item = JSONObject.NULL;
                }
                framesJson.put(item);
            }
        }

        JSONObject json = new JSONObject()
                .putOpt(KEY_FRAMES, framesJson);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixStackTrace)) {
            return false;
        }
        MatrixStackTrace other = (MatrixStackTrace) o;
        return Intrinsics.areEqual(this.frames, other.frames);
    }

    @Override
    public int hashCode() {
        return frames == null ? 0 : frames.hashCode();
    }

    @Override
    public String toString() {
        return "MatrixStackTrace(frames=" + frames + ')';
    }

    public static final class MatrixStackTraceFactory {

        public MatrixStackTraceFactory() { }

        public MatrixStackTrace fromJson(JSONObject json) {

            // optJSONArray returns null for a missing key or a non-array value, and in that case
            // frames stays null rather than becoming empty.
            JSONArray framesJson = json.optJSONArray(KEY_FRAMES);
            List<MatrixStackFrame> frames = null;
            if (framesJson != null) {
                int length = framesJson.length();
                // Capacity equals the array length, but the list can end up shorter because
                // non-object entries add nothing.
                frames = new ArrayList<>(length);
                // entries that are not JSON objects are skipped
                for (int i = 0; i < length; i++) {
                    JSONObject frameJson = framesJson.optJSONObject(i);
                    MatrixStackFrame frame = frameJson == null ? null : MatrixStackFrame.factory.fromJson(frameJson);
                    if (frame != null) {
                        frames.add(frame);
                    }
                }
            }

            return new MatrixStackTrace(frames);
        }

    }

}
