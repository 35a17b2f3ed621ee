/*
 * Wraps a JSON object parsed from a string and reads or writes nested values by slash-separated
 * paths, where numeric segments index arrays. The constructor parses once and records any parse
 * error; from then on, slash-path lookups return null, writes are ignored, and toJsonString hands
 * back the original text untouched. findValue and putValue share the same walk over the tree,
 * differing only in that putValue stops one segment early and writes into the parent. getObject
 * repeats the walk with '.' as separator and does not consult the parse error.
 */
package com.anchorfree.hydrasdk;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPath {

    private JSONObject root;
    private final String source;
    /**
     * Non-null only when the body failed to parse; it switches the object into a read-nothing,
     * write-nothing mode.
     */
    private JSONException parseError;

    public JsonPath(String body) {
        source = body;
        parseError = null;

        try {
            root = new JSONObject(body);
        } catch (JSONException e) {
            parseError = e;
            // An empty object keeps root non-null, so getRoot and getObject work on a failed parse
            // and just find nothing.
            root = new JSONObject();
        }
    }

    // Path segments are separated by '/'; numeric segments index into arrays.
    private <T> void putValue(String path, T value) {
        // Writes are dropped on a failed parse so toJsonString can return the untouched source
        // text.
        if (parseError != null) {
            return;
        }

        List<String> tokens = Arrays.asList(path.split("/"));
        Object current = root;
        try {
            // Walks every segment except the last, which names the key or index to set in the
            // parent; for "a/0/b" on {"a":[{}]} it reaches the array's element 0 and puts "b"
            // there.
            for (int i = 0; i < tokens.size() - 1; i++) {
                String step = tokens.get(i);
                if (current instanceof JSONObject) {
                    current = ((JSONObject) current).opt(step);
                } else if (current instanceof JSONArray) {
                    // A non-numeric segment throws NumberFormatException and an out-of-range index
                    // throws JSONException; both land in the catch below and the write is skipped.
                    current = ((JSONArray) current).get(Integer.valueOf(step));
                }
            }

            // If an intermediate key was missing, opt returned null, neither branch matches, and
            // nothing is created or written.
            if (current instanceof JSONObject) {
                String step = tokens.get(tokens.size() - 1);
                ((JSONObject) current).put(step, value);
            } else if (current instanceof JSONArray) {
                String step = tokens.get(tokens.size() - 1);
                ((JSONArray) current).put(Integer.valueOf(step), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Object findValue(String path) {
        if (parseError != null) {
            return null;
        }

        List<String> tokens = Arrays.asList(path.split("/"));
        Object current = root;

        try {
            // Unlike putValue this consumes every segment; for "a/0/b" on {"a":[{"b":1}]} it goes
            // root, array, element 0, then 1.
            for (int i = 0; i < tokens.size(); i++) {
                String step = tokens.get(i);
                if (current instanceof JSONObject) {
                    current = ((JSONObject) current).opt(step);
                } else if (current instanceof JSONArray) {
                    current = ((JSONArray) current).get(Integer.valueOf(step));
                }
            }
        } catch (Exception e) {
            // Any bad index or non-numeric array segment makes the lookup report null, the same as
            // a missing key.
            current = null;
        }
        return current;
    }

    public int getInt(String path, int defaultValue) {
        Object value = findValue(path);
        // Matches only Integer, so a value stored with putLong, kept as Long, yields the default
        // instead.
        if (value instanceof Integer) {
            return (Integer) value;
        } else {
            return defaultValue;
        }
    }

    public JsonPath putLong(String path, long value) {
        putValue(path, value);
        return this;
    }

    public JsonPath putString(String path, String value) {
        putValue(path, value);
        return this;
    }

    public JsonPath putArray(String path, JSONArray value) {
        putValue(path, value);
        return this;
    }

    public JsonPath putObject(String path, JSONObject value) {
        putValue(path, value);
        return this;
    }

    public JSONArray getArray(String path) {
        Object value = findValue(path);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        } else {
            return null;
        }
    }


    public JSONException getParseError() {
        return parseError;
    }

    public String toJsonString() {
        if (parseError != null) {
            // On a failed parse the caller gets back exactly the string passed to the constructor.
            return source;
        } else {
            return root.toString();
        }
    }

    // Unlike the other accessors, this path is separated by '.'
    public JSONObject getObject(String path) {
        // The pattern escapes the dot because split takes a regex; an unescaped '.' would match
        // every character.
        List<String> tokens = Arrays.asList(path.split("\\."));
        Object current = root;

        try {
            for (int i = 0; i < tokens.size(); i++) {
                String step = tokens.get(i);
                if (current instanceof JSONObject) {
                    current = ((JSONObject) current).opt(step);
                } else if (current instanceof JSONArray) {
                    current = ((JSONArray) current).get(Integer.valueOf(step));
                }
            }
        } catch (Exception ignored) {
            // A bad array segment returns null straight away rather than continuing the walk.
            return null;
        }

        if (current instanceof JSONObject) {
            return (JSONObject) current;
        } else {
            return null;
        }
    }

    /**
     * Returns the live object, so changes made through it appear in later lookups and in
     * toJsonString.
     */
    public JSONObject getRoot() {
        return root;
    }
}
