package com.anchorfree.hssbusiness.migration;

import com.anchorfree.architecture.data.ServerLocation;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Read-only parser for the old stored location; writing is unsupported.
 */
public final class SelectedLocationAdapter extends JsonAdapter<ServerLocation> {
    
    @Override
    public void toJson(JsonWriter writer, ServerLocation location) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public ServerLocation fromJson(JsonReader reader) throws IOException {
        // Expects a JSON object at the top level; anything else throws. Fields absent from it stay
        // empty strings, and a repeated name keeps its last value.
        reader.beginObject();
        String aField = "";
        String bField = "";
        String dField = "";
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name != null) {
                switch (name) {
                    case "a":
                        aField = reader.nextString();
                        continue;
                    case "b":
                        bField = reader.nextString();
                        continue;
                    case "c":
                        {
                            // Read but not kept
                            reader.nextInt();
                            continue;
                        }
                    case "d":
                        dField = reader.nextString();
                        continue;
                    default:
                        break;
                }
            }
            // Unknown names are skipped
            reader.skipValue();
        }
        reader.endObject();
        return new ServerLocation(aField, bField, "", dField, new ServerLocation().getCarrier(), false);
    }
    
    public SelectedLocationAdapter() {
        super();
    }
}
