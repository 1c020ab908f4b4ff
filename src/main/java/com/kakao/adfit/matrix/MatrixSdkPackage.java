/*
 * Describes a named, versioned bundle that lists MatrixPackage entries, and converts it to and
 * from JSON with the list held in a "packages" array. toJsonObject serializes each entry through
 * MatrixPackage.toJsonObject, and factory.fromJson parses each array object through
 * MatrixPackage.factory. equals and hashCode include the list, so they depend on element order and
 * on MatrixPackage's own equality.
 */
package com.kakao.adfit.matrix;

import java.util.ArrayList;
import java.util.List;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixSdkPackage {

    private static final String KEY_NAME = "name";
    private static final String KEY_VERSION = "version";
    private static final String KEY_PACKAGES = "packages";

    public static final MatrixSdkPackageFactory factory = new MatrixSdkPackageFactory();

    public String name;
    public String version;
    /**
     * Null means no list at all and is written as no key, while an empty list is written as an
     * empty array; fromJson keeps the same distinction when reading.
     */
    public List<MatrixPackage> packages;

    public MatrixSdkPackage() {
        this(null, null, null);
    }

    public MatrixSdkPackage(String name, String version, List<MatrixPackage> packages) {
        this.name = name;
        this.version = version;
        this.packages = packages;
    }

    public JSONObject toJsonObject() throws JSONException {

        JSONArray packagesJson;
        // Checked first so that a missing list leaves packagesJson null, and putOpt then drops the
        // key.
        if (this.packages == null) {
            packagesJson = null;
        } else {
            packagesJson = new JSONArray();
            for (MatrixPackage pkg : this.packages) {
                Object item = pkg.toJsonObject();
                // JSONObject.NULL is used so a null item still occupies a slot, keeping array
                // positions aligned with list positions.
                if (item == null) {
                    item = JSONObject.NULL;
                }
                packagesJson.put(item);
            }
        }

        JSONObject json = new JSONObject()
                .putOpt(KEY_NAME, this.name)
                .putOpt(KEY_VERSION, this.version)
                .putOpt(KEY_PACKAGES, packagesJson);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixSdkPackage)) {
            return false;
        }
        MatrixSdkPackage other = (MatrixSdkPackage) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        return Intrinsics.areEqual(this.packages, other.packages);
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (version == null ? 0 : version.hashCode());
        result = result * 31 + (packages == null ? 0 : packages.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MatrixSdkPackage(name=" + name + ", version=" + version + ", packages=" + packages + ')';
    }

    public static final class MatrixSdkPackageFactory {

        public MatrixSdkPackageFactory() { }

        public MatrixSdkPackage fromJson(JSONObject json) {

            String name =  JsonUtils.optStringOrNull(json, KEY_NAME);
            String version = JsonUtils.optStringOrNull(json, KEY_VERSION);
            // optJSONArray yields null both when the key is absent and when its value is not an
            // array, so either case leaves packages null.
            JSONArray packagesJson = json.optJSONArray(KEY_PACKAGES);
            List<MatrixPackage> packages = null;
            if (packagesJson != null) {
                int length = packagesJson.length();
                // Sized to the array length as an upper bound. With skipped entries, for example [
                // {..}, 5, {..} ], the list ends with 2 items from 3 slots.
                packages = new ArrayList<>(length);
                // entries that are not JSON objects are skipped
                for (int i = 0; i < length; i++) {
                    JSONObject pkgJson = packagesJson.optJSONObject(i);
                    MatrixPackage pkg = pkgJson == null ? null : MatrixPackage.factory.fromJson(pkgJson);
                    if (pkg != null) {
                        packages.add(pkg);
                    }
                }
            }

            return new MatrixSdkPackage(name, version, packages);
        }

    }

}
