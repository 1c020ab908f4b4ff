/*
 * Holds one optional formatted text value and converts it to and from a JSON object under the key
 * "formatted". toJsonObject writes the field and factory.fromJson reads it back. equals and
 * hashCode compare only that field, so two messages with equal text, or both with null text, are
 * equal.
 */
package com.kakao.adfit.matrix;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixMessage {

    private static final String KEY_FORMATTED = "formatted";

    public static final MatrixMessageFactory factory = new MatrixMessageFactory();

    public String formatted;

    public MatrixMessage() {
        this(null);
    }

    public MatrixMessage(String formatted) {
        this.formatted = formatted;
    }

    /**
     * putOpt skips null values, so a message with no text serializes to an empty object {} rather
     * than holding a null entry.
     */
    public JSONObject toJsonObject() throws JSONException {

        JSONObject json = new JSONObject()
                .putOpt(KEY_FORMATTED, this.formatted);

        return json;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixMessage)) {
            return false;
        }
        MatrixMessage other = (MatrixMessage) o;
        return Intrinsics.areEqual(this.formatted, other.formatted);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: null text hashes to 0, and any other text to the string's own hash.
        return formatted == null ? 0 : formatted.hashCode();
    }

    @Override
    public String toString() {
        return "MatrixMessage(formatted=" + formatted + ')';
    }

    public static final class MatrixMessageFactory {

        public MatrixMessageFactory() { }

        public MatrixMessage fromJson(JSONObject json) {

            String formatted =  JsonUtils.optStringOrNull(json, KEY_FORMATTED);

            return new MatrixMessage(formatted);
        }

    }

}
