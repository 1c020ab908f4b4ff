/*
 * Pairs a package name with a version and converts the pair to and from a JSON object keyed "name"
 * and "version". MatrixSdkPackage uses its factory to parse each entry of a packages array, and
 * uses its toJsonObject to write them back.
 */
package com.kakao.adfit.matrix;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixPackage {

    private static final String KEY_NAME = "name";
    private static final String KEY_VERSION = "version";

    public static final MatrixPackageFactory factory = new MatrixPackageFactory();

    public String name;
    public String version;

    public MatrixPackage() {
        this(null, null);
    }

    public MatrixPackage(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * putOpt leaves out a null name or version, so the result is {} when both are null.
     */
    public JSONObject toJsonObject() throws JSONException {

        JSONObject json = new JSONObject()
                .putOpt(KEY_NAME, this.name)
                .putOpt(KEY_VERSION, this.version);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixPackage)) {
            return false;
        }
        MatrixPackage other = (MatrixPackage) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.version, other.version);
    }

    @Override
    public int hashCode() {
        // Worked example: name null and version "a" give 0*31 + 97 = 97. equals uses the same two
        // fields, so equal packages share a hash.
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (version == null ? 0 : version.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MatrixPackage(name=" + name + ", version=" + version + ')';
    }

    public static final class MatrixPackageFactory {

        public MatrixPackageFactory() { }

        /**
         * Both fields come from JsonUtils helpers and are passed to the constructor without
         * further checks.
         */
        public MatrixPackage fromJson(JSONObject json) {

            String name =  JsonUtils.optStringOrNull(json, KEY_NAME);
            String version = JsonUtils.optStringOrNull(json, KEY_VERSION);

            return new MatrixPackage(name, version);
        }

    }

}
