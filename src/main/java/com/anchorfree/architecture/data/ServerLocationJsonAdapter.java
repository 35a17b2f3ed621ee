package com.anchorfree.architecture.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/anchorfree/architecture/data/ServerLocationJsonAdapter;",
        "Lcom/squareup/moshi/JsonAdapter;", "Lcom/anchorfree/architecture/data/ServerLocation;", "moshi",
        "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "booleanAdapter", "", "options",
        "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader",
        "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value",
        "toString", "architecture_release"}, k = 1, mv = {1, 1, 15})
public final class ServerLocationJsonAdapter extends JsonAdapter<ServerLocation> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    @Override
    public ServerLocation fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String title = null;
        String countryCode = null;
        String locationCode = null;
        String city = null;
        String carrier = null;
        Boolean privateFlag = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw new JsonDataException("Non-null value 'title' was null at " + reader.getPath());
                    }
                    continue;
                case 1:
                    countryCode = stringAdapter.fromJson(reader);
                    if (countryCode == null) {
                        throw new JsonDataException("Non-null value 'countryCode' was null at " + reader.getPath());
                    }
                    continue;
                case 2:
                    locationCode = stringAdapter.fromJson(reader);
                    if (locationCode == null) {
                        throw new JsonDataException("Non-null value 'locationCode' was null at " + reader.getPath());
                    }
                    continue;
                case 3:
                    city = stringAdapter.fromJson(reader);
                    if (city == null) {
                        throw new JsonDataException("Non-null value 'city' was null at " + reader.getPath());
                    }
                    continue;
                case 4:
                    carrier = stringAdapter.fromJson(reader);
                    if (carrier == null) {
                        throw new JsonDataException("Non-null value 'carrier' was null at " + reader.getPath());
                    }
                    continue;
                case 5: {
                    Boolean value = booleanAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'private' was null at " + reader.getPath());
                    }
                    privateFlag = value.booleanValue();
                    continue;
                }
                default:
                    continue;
            }
        }
        reader.endObject();
        // start from the defaults and override whatever was read
        ServerLocation location = new ServerLocation();
        return location.copy(title == null ? location.getTitle() : title,
                countryCode == null ? location.getCountryCode() : countryCode,
                locationCode == null ? location.getLocationCode() : locationCode,
                city == null ? location.getCity() : city,
                carrier == null ? location.getCarrier() : carrier,
                privateFlag != null ? privateFlag.booleanValue() : location.isPrivate());
    }

    @Override
    public void toJson(JsonWriter writer, ServerLocation value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("title");
        stringAdapter.toJson(writer, value.getTitle());
        writer.name("countryCode");
        stringAdapter.toJson(writer, value.getCountryCode());
        writer.name("locationCode");
        stringAdapter.toJson(writer, value.getLocationCode());
        writer.name("city");
        stringAdapter.toJson(writer, value.getCity());
        writer.name("carrier");
        stringAdapter.toJson(writer, value.getCarrier());
        writer.name("private");
        booleanAdapter.toJson(writer, Boolean.valueOf(value.isPrivate()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServerLocation)";
    }

    public ServerLocationJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        Options names = Options.of("title", "countryCode", "locationCode", "city", "carrier", "private");
        Intrinsics.checkExpressionValueIsNotNull(names, "JsonReader.Options.of(\"t\u2026y\", \"carrier\", \"private\")");
        options = names;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026ions.emptySet(), \"title\")");
        stringAdapter = stringJsonAdapter;
        JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "private");
        Intrinsics.checkExpressionValueIsNotNull(booleanJsonAdapter, "moshi.adapter<Boolean>(B\u2026ns.emptySet(), \"private\")");
        booleanAdapter = booleanJsonAdapter;
    }
}
