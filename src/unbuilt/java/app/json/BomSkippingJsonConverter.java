package app.json;

import app.http.ResponseBody;
import app.jsonreader.JsonAdapterHolder;
import app.jsonreader.JsonDataException;
import app.jsonreader.JsonReader;
import app.reflect5.Converter;
import app.ui.product.BufferedSource2;
import app.ui.product.ByteString;
import common.AppUtils;

/**
 * Parses a response body with the held adapter. A leading UTF-8 byte order mark is skipped, and
 * content left after the value is rejected.
 */
public final class BomSkippingJsonConverter implements Converter {
    public static final ByteString utf8Bom = AppUtils.decodeHex("EFBBBF");
    public final JsonAdapterHolder adapter;

    public BomSkippingJsonConverter(JsonAdapterHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object responseBody) {
        ResponseBody body = (ResponseBody) responseBody;
        BufferedSource2 source = body.source();
        Object result;
        try {
            // Skip a leading UTF-8 byte order mark
            if (source.rangeEquals(0L, utf8Bom)) {
                source.skip(utf8Bom.data.length);
            }
            JsonReader reader = new JsonReader(source);
            result = this.adapter.fromJson(reader);
            // Any token other than 10 left after the parsed value is trailing content, so the
            // whole document is rejected.
            if (reader.peek() != 10) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
        return result;
    }
}
