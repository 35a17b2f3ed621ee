/*
 * Reads an older stored location object into a ServerLocation, taking the values under keys a, b
 * and d as title, country code and city; writing is not supported.
 */
package com.anchorfree.hssbusiness.migration;

import com.anchorfree.architecture.data.ServerLocation;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class SelectedLocationAdapter extends JsonAdapter<ServerLocation> {
    
    @Override
    public void toJson(JsonWriter writer, ServerLocation location) {
        // Serialization is refused; the adapter exists only for reading.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public ServerLocation fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Keys missing from the object leave these fields as empty strings.
        String title = "";
        String countryCode = "";
        String city = "";
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name != null) {
                switch (name) {
                    case "a":
                        title = reader.nextString();
                        continue;
                    case "b":
                        countryCode = reader.nextString();
                        continue;
                    case "c":
                        {
                            // Read but not kept
                            reader.nextInt();
                            continue;
                        }
                    case "d":
                        city = reader.nextString();
                        continue;
                    default:
                        break;
                }
            }
            // Unknown names are skipped
            reader.skipValue();
        }
        reader.endObject();
        // The third field is left empty, the carrier is copied from a default ServerLocation, and
        // the last flag is false.
        return new ServerLocation(title, countryCode, "", city, new ServerLocation().getCarrier(), false);
    }
    
    public SelectedLocationAdapter() {
        super();
    }
}
