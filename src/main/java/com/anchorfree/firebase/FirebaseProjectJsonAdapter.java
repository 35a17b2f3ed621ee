package com.anchorfree.firebase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\bH\u0016R\u001a\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/anchorfree/firebase/FirebaseProjectJsonAdapter;",
        "Lcom/squareup/moshi/JsonAdapter;", "Lcom/anchorfree/firebase/FirebaseProject;", "moshi",
        "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "listOfStringAdapter", "", "", "options",
        "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "fromJson", "reader",
        "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value",
        "toString", "firebase_release"}, k = 1, mv = {1, 1, 15})
public final class FirebaseProjectJsonAdapter extends JsonAdapter<FirebaseProject> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    @Override
    public FirebaseProject fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String token = null;
        String appId = null;
        String userId = null;
        List<String> projects = null;
        String project = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    token = stringAdapter.fromJson(reader);
                    if (token == null) {
                        throw new JsonDataException("Non-null value 'token' was null at " + reader.getPath());
                    }
                    continue;
                case 1:
                    appId = stringAdapter.fromJson(reader);
                    if (appId == null) {
                        throw new JsonDataException("Non-null value 'appId' was null at " + reader.getPath());
                    }
                    continue;
                case 2:
                    userId = stringAdapter.fromJson(reader);
                    if (userId == null) {
                        throw new JsonDataException("Non-null value 'userId' was null at " + reader.getPath());
                    }
                    continue;
                case 3:
                    projects = listOfStringAdapter.fromJson(reader);
                    if (projects == null) {
                        throw new JsonDataException("Non-null value 'projects' was null at " + reader.getPath());
                    }
                    continue;
                case 4:
                    project = stringAdapter.fromJson(reader);
                    if (project == null) {
                        throw new JsonDataException("Non-null value 'project' was null at " + reader.getPath());
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // start from the defaults and override whatever was read
        FirebaseProject defaults = new FirebaseProject();
        return defaults.copy(token == null ? defaults.getToken() : token,
                appId == null ? defaults.getAppId() : appId,
                userId == null ? defaults.getUserId() : userId,
                projects == null ? defaults.getProjects() : projects,
                project == null ? defaults.getProject() : project);
    }

    @Override
    public void toJson(JsonWriter writer, FirebaseProject value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("token");
        stringAdapter.toJson(writer, value.getToken());
        writer.name("appId");
        stringAdapter.toJson(writer, value.getAppId());
        writer.name("userId");
        stringAdapter.toJson(writer, value.getUserId());
        writer.name("projects");
        listOfStringAdapter.toJson(writer, value.getProjects());
        writer.name("project");
        stringAdapter.toJson(writer, value.getProject());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FirebaseProject)";
    }

    public FirebaseProjectJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        Options names = Options.of("token", "appId", "userId", "projects", "project");
        Intrinsics.checkExpressionValueIsNotNull(names, "JsonReader.Options.of(\"t\u2026\", \"projects\", \"project\")");
        options = names;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026ions.emptySet(), \"token\")");
        stringAdapter = stringJsonAdapter;
        JsonAdapter<List<String>> listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class),
                SetsKt.emptySet(), "projects");
        Intrinsics.checkExpressionValueIsNotNull(listJsonAdapter, "moshi.adapter<List<Strin\u2026s.emptySet(), \"projects\")");
        listOfStringAdapter = listJsonAdapter;
    }
}
