/*
 * Checks that the report models survive a trip to JSON and back: stack frames, traces, threads,
 * SDK packages, OS and message. Each model is built with values, serialised with toJsonObject, and
 * reparsed from its string form. It is then compared by equals with what its static factory's
 * fromJson returns. Further asserts pin the snake_case wire names and the omission of null fields.
 * They also pin that absent keys, non-object list entries and values of the wrong JSON type come
 * back as null or are dropped rather than making the parse fail.
 */
package com.kakao.adfit.matrix;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixModelsTest {
    @Test public void modelsRoundTripThroughJsonAndAbsentKeysGiveNull() throws Exception {
        // The second frame has null module, file, line number and in_app, so it exercises the
        // omission of null fields; frame index 1 is read below to show "lineno" is absent.
        MatrixStackTrace trace = new MatrixStackTrace(Arrays.asList(
                new MatrixStackFrame("app.Main", "run", "Main.java", 42, true, false),
                new MatrixStackFrame(null, "nativeCall", null, null, null, true)));
        // 1L << 40 is beyond int range, so the id must survive JSON as a long; one of the trailing
        // flags is the one read back below as "crashed".
        MatrixThread thread = new MatrixThread(1L << 40, 5, "main", "RUNNABLE", trace, false, true, true);
        MatrixSdkPackage sdk = new MatrixSdkPackage("adfit", "3.0",
                Arrays.asList(new MatrixPackage("core", "1.2"), new MatrixPackage("ui", null)));
        MatrixOs os = new MatrixOs("Android", "15", "AP3A", "6.1", false);
        MatrixMessage message = new MatrixMessage("boom");

        // Reparsing the string rather than reusing the object makes the comparison go through real
        // JSON text, as a parser on the wire would see it.
        JSONObject threadJson = new JSONObject(thread.toJsonObject().toString());
        assertEquals(thread, MatrixThread.factory.fromJson(threadJson));
        assertEquals(sdk, MatrixSdkPackage.factory.fromJson(new JSONObject(sdk.toJsonObject().toString())));
        assertEquals(os, MatrixOs.factory.fromJson(new JSONObject(os.toJsonObject().toString())));
        assertEquals(message, MatrixMessage.factory.fromJson(new JSONObject(message.toJsonObject().toString())));

        // wire names; null fields are left out
        JSONObject frame = threadJson.getJSONObject("stacktrace").getJSONArray("frames").getJSONObject(0);
        assertEquals(42, frame.getInt("lineno"));
        assertEquals("Main.java", frame.getString("filename"));
        assertTrue(frame.getBoolean("in_app"));
        assertFalse(threadJson.getJSONObject("stacktrace").getJSONArray("frames").getJSONObject(1).has("lineno"));
        assertTrue(threadJson.getBoolean("crashed"));
        assertEquals("6.1", new JSONObject(os.toJsonObject().toString()).getString("kernel_version"));
        // A default thread has every field null, so it serialises to an object with zero keys.
        assertEquals(0, new MatrixThread().toJsonObject().length());

        // absent keys give null, empty lists stay empty, non-object entries are dropped
        JSONObject empty = new JSONObject();
        assertEquals(new MatrixThread(), MatrixThread.factory.fromJson(empty));
        assertEquals(new MatrixStackFrame(), MatrixStackFrame.factory.fromJson(empty));
        assertEquals(new MatrixSdkPackage(), MatrixSdkPackage.factory.fromJson(empty));
        assertEquals(new MatrixOs(), MatrixOs.factory.fromJson(empty));
        assertNull(MatrixMessage.factory.fromJson(empty).formatted);
        MatrixStackTrace none = new MatrixStackTrace(new ArrayList<>());
        // An empty frame list round-trips as an empty list, while a missing "frames" key gives
        // null on the next line.
        assertEquals(none, MatrixStackTrace.factory.fromJson(new JSONObject(none.toJsonObject().toString())));
        assertNull(MatrixStackTrace.factory.fromJson(empty).frames);
        MatrixSdkPackage mixed = MatrixSdkPackage.factory.fromJson(
                new JSONObject("{\"packages\":[\"x\",{\"name\":\"core\"},3]}"));
        assertEquals(Arrays.asList(new MatrixPackage("core", null)), mixed.packages);
        // Each value has the wrong JSON type (a string where an object, a boolean and a number are
        // expected); the fields read as null rather than coercing "yes" or "7".
        MatrixThread odd = MatrixThread.factory.fromJson(new JSONObject("{\"stacktrace\":\"x\",\"daemon\":\"yes\",\"id\":\"7\"}"));
        assertNull(odd.stacktrace);
        assertNull(odd.isDaemon);
        assertNull(odd.id);
    }
}
