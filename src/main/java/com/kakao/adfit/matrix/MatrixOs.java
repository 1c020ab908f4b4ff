/*
 * Models operating-system details as five nullable fields and maps them to and from a flat JSON
 * object. toJsonObject writes each non-null field under its key, and factory.fromJson reads the
 * same keys back through JsonUtils helpers. equals compares all five fields null-safely, in the
 * same order that hashCode folds them.
 */
package com.kakao.adfit.matrix;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/*
  "os" : {
    "name" : "Android",
    "version" : "6.0",
    "build" : "MRA58N",
    "kernel_version" : "3.4.5",
    "rooted" : true
  }
 */

public final class MatrixOs {

    /**
     * These wire keys are shared by toJsonObject and the factory, so renaming one changes both the
     * output and what is parsed.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_VERSION = "version";
    private static final String KEY_BUILD = "build";
    private static final String KEY_KERNEL_VERSION = "kernel_version";
    private static final String KEY_ROOTED = "rooted";

    public static final MatrixOsFactory factory = new MatrixOsFactory();

    public String name;
    public String version;
    public String build;
    public String kernelVersion;
    /**
     * Boxed so that an unknown root state (null) stays distinct from false and is left out of the
     * JSON.
     */
    public Boolean rooted;

    public MatrixOs() {
        this(null, null, null, null, null);
    }

    public MatrixOs(String name, String version, String build, String kernelVersion, Boolean rooted) {
        this.name = name;
        this.version = version;
        this.build = build;
        this.kernelVersion = kernelVersion;
        this.rooted = rooted;
    }

    public JSONObject toJsonObject() throws JSONException {

        // Each putOpt returns the same object, so the chain builds one JSONObject, and keys whose
        // field is null are not added.
        JSONObject json = new JSONObject()
                .putOpt(KEY_NAME, this.name)
                .putOpt(KEY_VERSION, this.version)
                .putOpt(KEY_BUILD, this.build)
                .putOpt(KEY_KERNEL_VERSION, this.kernelVersion)
                .putOpt(KEY_ROOTED, this.rooted);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixOs)) {
            return false;
        }
        MatrixOs other = (MatrixOs) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.build, other.build)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kernelVersion, other.kernelVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.rooted, other.rooted);
    }

    @Override
    public int hashCode() {
        // Folds fields as result*31 plus each hash, with null counting as 0; for example, name
        // null and version "a" give 0*31+97 = 97 after the first two fields. The fields are public
        // and mutable, so changing one after the object is put in a hash-based collection changes
        // its hash.
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (version == null ? 0 : version.hashCode());
        result = result * 31 + (build == null ? 0 : build.hashCode());
        result = result * 31 + (kernelVersion == null ? 0 : kernelVersion.hashCode());
        result = result * 31 + (rooted == null ? 0 : rooted.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MatrixOs(name=" + name + ", version=" + version + ", build=" + build
                + ", kernelVersion=" + kernelVersion + ", rooted=" + rooted + ')';
    }

    public static final class MatrixOsFactory {

        public MatrixOsFactory() { }

        /**
         * Reads each key with the JsonUtils helper that matches the field's type and passes the
         * results straight to the five-argument constructor.
         */
        public MatrixOs fromJson(JSONObject json) {

            String name =  JsonUtils.optStringOrNull(json, KEY_NAME);
            String version = JsonUtils.optStringOrNull(json, KEY_VERSION);
            String build = JsonUtils.optStringOrNull(json, KEY_BUILD);
            String kernelVersion = JsonUtils.optStringOrNull(json, KEY_KERNEL_VERSION);
            Boolean rooted = JsonUtils.optBooleanOrNull(json, KEY_ROOTED);

            return new MatrixOs(name, version, build, kernelVersion, rooted);
        }

    }

}
