/*
 * Records one stack frame (its module, function, file name, line number, and in-app and native
 * flags) and converts it to and from a JSON object. Every field is nullable, toJsonObject omits
 * the null ones, and factory.fromJson reads each key through the JsonUtils helper for its type.
 * MatrixStackTrace builds and writes lists of these frames, and its equality depends on equals
 * here comparing all six fields.
 */
package com.kakao.adfit.matrix;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixStackFrame {

    /**
     * The JSON keys differ from the field names: fileName is "filename", lineNumber is "lineno",
     * isInApp is "in_app" and isNative is "native".
     */
    private static final String KEY_MODULE = "module";
    private static final String KEY_FUNCTION = "function";
    private static final String KEY_FILE_NAME = "filename";
    private static final String KEY_LINE_NUMBER = "lineno";
    private static final String KEY_IS_IN_APP = "in_app";
    private static final String KEY_IS_NATIVE = "native";

    public static final MatrixStackFrameFactory factory = new MatrixStackFrameFactory();

    public String module;
    public String function;
    public String fileName;
    /**
     * Boxed so that a frame without a known line holds null and gets no "lineno" key, rather than
     * holding 0.
     */
    public Integer lineNumber;
    public Boolean isInApp;
    public Boolean isNative;

    public MatrixStackFrame() {
        this(null, null, null, null, null, null);
    }

    public MatrixStackFrame(String module, String function, String fileName, Integer lineNumber, Boolean isInApp, Boolean isNative) {
        this.module = module;
        this.function = function;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.isInApp = isInApp;
        this.isNative = isNative;
    }

    /**
     * Keys appear only for non-null fields, so a frame with only function set serializes to a
     * one-key object.
     */
    public JSONObject toJsonObject() throws JSONException {

        JSONObject json = new JSONObject()
                .putOpt(KEY_MODULE, this.module)
                .putOpt(KEY_FUNCTION, this.function)
                .putOpt(KEY_FILE_NAME, this.fileName)
                .putOpt(KEY_LINE_NUMBER, this.lineNumber)
                .putOpt(KEY_IS_IN_APP, this.isInApp)
                .putOpt(KEY_IS_NATIVE, this.isNative);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixStackFrame)) {
            return false;
        }
        MatrixStackFrame other = (MatrixStackFrame) o;
        if (!Intrinsics.areEqual(this.module, other.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.function, other.function)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineNumber, other.lineNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInApp, other.isInApp)) {
            return false;
        }
        return Intrinsics.areEqual(this.isNative, other.isNative);
    }

    @Override
    public int hashCode() {
        // Folds the six fields in the same order that equals checks them, each as result*31 plus
        // its hash, or 0 for null. Boolean.TRUE and FALSE hash to 1231 and 1237, so a null flag
        // (0) and a false flag give different hashes.
        int result = module == null ? 0 : module.hashCode();
        result = result * 31 + (function == null ? 0 : function.hashCode());
        result = result * 31 + (fileName == null ? 0 : fileName.hashCode());
        result = result * 31 + (lineNumber == null ? 0 : lineNumber.hashCode());
        result = result * 31 + (isInApp == null ? 0 : isInApp.hashCode());
        result = result * 31 + (isNative == null ? 0 : isNative.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MatrixStackFrame(module=" + module + ", function=" + function + ", fileName=" + fileName
                + ", lineNumber=" + lineNumber + ", isInApp=" + isInApp + ", isNative=" + isNative + ')';
    }

    public static final class MatrixStackFrameFactory {

        public MatrixStackFrameFactory() { }

        public MatrixStackFrame fromJson(JSONObject json) {

            String module =  JsonUtils.optStringOrNull(json, KEY_MODULE);
            String function = JsonUtils.optStringOrNull(json, KEY_FUNCTION);
            String fileName = JsonUtils.optStringOrNull(json, KEY_FILE_NAME);
            // lineno is read as an Integer, and in_app and native as Booleans, matching the boxed
            // field types.
            Integer lineNumber = JsonUtils.optIntOrNull(json, KEY_LINE_NUMBER);
            Boolean isInApp = JsonUtils.optBooleanOrNull(json, KEY_IS_IN_APP);
            Boolean isNative = JsonUtils.optBooleanOrNull(json, KEY_IS_NATIVE);

            return new MatrixStackFrame(module, function, fileName, lineNumber, isInApp, isNative);
        }

    }

}
