/*
 * Models one thread's id, priority, name, state, nested stack trace, and daemon, current and
 * crashed flags, and converts it to and from a JSON object. toJsonObject writes the non-null
 * fields and serializes the stack trace through MatrixStackTrace.toJsonObject. factory.fromJson
 * reads the flat keys through JsonUtils and parses the "stacktrace" object through
 * MatrixStackTrace.factory. The setters let callers fill a default-constructed thread field by
 * field before serializing it, and equals and hashCode cover all eight fields, including every
 * frame in the trace.
 */
package com.kakao.adfit.matrix;

import com.kakao.adfit.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *  "threads" : [ {
 *     "id" : 11008,
 *     "priority" : 5,
 *     "name" : "toolbox-2",
 *     "state" : "WAITING",
 *     "stacktrace" : {
 *       "frames" : [ ...
 *       ]
 *     },
 *     "daemon" : true,
 *     "current" : false,
 *     "crashed" : false
 * } ]
 */


public final class MatrixThread {

    /**
     * The flag keys differ from the field names: isDaemon is "daemon", isCurrent is "current" and
     * isCrashed is "crashed".
     */
    private static final String KEY_ID = "id";
    private static final String KEY_PRIORITY = "priority";
    private static final String KEY_NAME = "name";
    private static final String KEY_STATE = "state";
    private static final String KEY_STACKTRACE = "stacktrace";
    private static final String KEY_IS_DAEMON = "daemon";
    private static final String KEY_IS_CURRENT = "current";
    private static final String KEY_IS_CRASHED = "crashed";

    public static final MatrixThreadFactory factory = new MatrixThreadFactory();

    /**
     * id is a Long and priority an Integer; both stay null when unknown and are then omitted from
     * the JSON.
     */
    public Long id;
    public Integer priority;
    public String name;
    public String state;
    /**
     * Held by reference: the constructor and setter store the given object as is, so later edits
     * to that trace show up in this thread's JSON and hash.
     */
    public MatrixStackTrace stacktrace;
    public Boolean isDaemon;
    public Boolean isCurrent;
    public Boolean isCrashed;

    public MatrixThread() {
        // All eight fields start null, so serializing before any setter runs yields an empty JSON
        // object.
        this(null, null, null, null, null, null, null, null);
    }

    public MatrixThread(Long id, Integer priority, String name, String state, MatrixStackTrace stacktrace, Boolean isDaemon, Boolean isCurrent, Boolean isCrashed) {
        this.id = id;
        this.priority = priority;
        this.name = name;
        this.state = state;
        this.stacktrace = stacktrace;
        this.isDaemon = isDaemon;
        this.isCurrent = isCurrent;
        this.isCrashed = isCrashed;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters assign without checks, and any of them may be passed null to drop that key from the
     * next toJsonObject result.
     */
    public void setStacktrace(MatrixStackTrace stacktrace) {
        this.stacktrace = stacktrace;
    }

    public void setCrashed(Boolean isCrashed) {
        this.isCrashed = isCrashed;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject toJsonObject() throws JSONException {

        // The nested trace is serialized first so its object can be passed to putOpt; a null trace
        // gives null, and the "stacktrace" key is left out.
        JSONObject json = new JSONObject()
                .putOpt(KEY_ID, this.id)
                .putOpt(KEY_PRIORITY, this.priority)
                .putOpt(KEY_NAME, this.name)
                .putOpt(KEY_STATE, this.state)
                .putOpt(KEY_STACKTRACE, this.stacktrace == null ? null : stacktrace.toJsonObject())
                .putOpt(KEY_IS_DAEMON, this.isDaemon)
                .putOpt(KEY_IS_CURRENT, this.isCurrent)
                .putOpt(KEY_IS_CRASHED, this.isCrashed);

        return json;

    }

    public void setCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDaemon(Boolean isDaemon) {
        this.isDaemon = isDaemon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatrixThread)) {
            return false;
        }
        MatrixThread other = (MatrixThread) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, other.priority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stacktrace, other.stacktrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDaemon, other.isDaemon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCurrent, other.isCurrent)) {
            return false;
        }
        return Intrinsics.areEqual(this.isCrashed, other.isCrashed);
    }

    @Override
    public int hashCode() {
        // Folds all eight fields as result*31 plus each hash, with 0 for null. A Long id hashes as
        // its value XOR its upper 32 bits, so id 5 contributes 5. Because stacktrace.hashCode
        // covers its frame list, hashing a thread walks every frame.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (priority == null ? 0 : priority.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (state == null ? 0 : state.hashCode());
        result = result * 31 + (stacktrace == null ? 0 : stacktrace.hashCode());
        result = result * 31 + (isDaemon == null ? 0 : isDaemon.hashCode());
        result = result * 31 + (isCurrent == null ? 0 : isCurrent.hashCode());
        result = result * 31 + (isCrashed == null ? 0 : isCrashed.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MatrixThread(id=" + id + ", priority=" + priority + ", name=" + name + ", state=" + state
                + ", stacktrace=" + stacktrace + ", isDaemon=" + isDaemon + ", isCurrent=" + isCurrent
                + ", isCrashed=" + isCrashed + ')';
    }

    public static final class MatrixThreadFactory {

        public MatrixThreadFactory() { }

        public MatrixThread fromJson(JSONObject json) {

            // id is read into a Long and priority into an Integer, matching the boxed field types.
            Long id = JsonUtils.optLongOrNull(json, KEY_ID);
            Integer priority = JsonUtils.optIntOrNull(json, KEY_PRIORITY);
            String name = JsonUtils.optStringOrNull(json, KEY_NAME);
            String state = JsonUtils.optStringOrNull(json, KEY_STATE);
            MatrixStackTrace stacktrace = null;
            // optJSONObject yields null when the key is missing or holds something other than an
            // object, so only a real object is parsed; otherwise stacktrace stays null.
            JSONObject stacktraceJson = json.optJSONObject(KEY_STACKTRACE);
            if (stacktraceJson != null) {
                stacktrace = MatrixStackTrace.factory.fromJson(stacktraceJson);
            }
            Boolean daemon = JsonUtils.optBooleanOrNull(json, KEY_IS_DAEMON);
            Boolean current = JsonUtils.optBooleanOrNull(json, KEY_IS_CURRENT);
            Boolean crashed = JsonUtils.optBooleanOrNull(json, KEY_IS_CRASHED);

            return new MatrixThread(id, priority, name, state, stacktrace, daemon, current, crashed);
        }

    }

}
