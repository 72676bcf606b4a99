/*
 * Retrofit converter that turns a response body into an object through a Moshi adapter. It drops a
 * leading UTF-8 byte order mark, parses one JSON value, and fails with JsonDataException if
 * anything other than the end of the document follows. The body is closed in every case, including
 * when parsing throws.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import java.io.IOException;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;
import retrofit2.Converter;

public final class BomSkippingJsonConverter implements Converter {
    /**
     * The three bytes of the UTF-8 byte order mark. rangeEquals matches only when the source holds
     * at least that many bytes, so a shorter body is parsed as it is.
     */
    public static final ByteString utf8Bom = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public BomSkippingJsonConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object responseBody) throws IOException {
        ResponseBody body = (ResponseBody) responseBody;
        BufferedSource source = body.source();
        Object result;
        try {
            // Skip a leading UTF-8 byte order mark
            if (source.rangeEquals(0L, utf8Bom)) {
                source.skip(utf8Bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            result = this.adapter.fromJson(reader);
            // Any token other than END_DOCUMENT left after the parsed value is trailing content, so
            // the whole document is rejected.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }
        return result;
    }
}
