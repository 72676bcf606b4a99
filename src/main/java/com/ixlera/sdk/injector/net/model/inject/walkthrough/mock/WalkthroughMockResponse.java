/*
 * Builds a fixed WalkthroughResponse by parsing an inline JSON literal, and offers it either
 * directly or wrapped in an RxJava Observable. The Gson instance is configured inside the method,
 * and the result goes through the same field mapping as a real response: SerializedName keys, with
 * a nested campaign object and a pages array of NetGenericPageData. Nothing is cached, so each
 * call parses the text again and returns a separate object. The page list in the result stays raw
 * until a caller asks WalkthroughResponse for its pages, and only then are the pages mapped and
 * checked.
 */
package com.ixlera.sdk.injector.net.model.inject.walkthrough.mock;

import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;

import io.reactivex.rxjava3.core.Observable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;

public class WalkthroughMockResponse
{
    /**
     * Creates a new Gson and parses the whole literal on every call, so two calls give two
     * independent objects that share no state.
     */
    public static WalkthroughResponse getMockResponse()
    {
        GsonBuilder builder = new GsonBuilder();
        // The date pattern and the Date adapter below only matter for Date fields, and the JSON
        // literal in this method carries no date-formatted values.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        builder.registerTypeAdapter(java.util.Date.class, new UtcDateTypeAdapter());
        // IDENTITY uses the Java field names unchanged for any field without SerializedName, while
        // every field of WalkthroughResponse names its key through the annotation.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        // Lenient mode lets the parser accept JSON that does not follow the strict grammar, such
        // as unquoted names or single-quoted strings.
        builder.setLenient();
        Gson gson = builder.create();

        // The walkthrough has looping and indicators enabled and a campaign object. It holds five
        // pages: one image_as_background, three image_with_text_atop and one
        // image_with_text_below. Their index values are -5, -4, 5, 6 and 7, which are not
        // consecutive and include negatives. The pages list keeps the array order, whatever those
        // index values are. The first page has no header or description blocks, so the matching
        // fields of that page keep their default values after parsing, while the others carry
        // background, image, header, description, button, close_button and action objects. Every
        // string in the literal is passed through as it is; none of the JSON values is changed by
        // this method.
        String mockJson = "{\n" +
                "  \"id\": \"some_id2\",\n" +
                "  \"type\": \"walkthrough\",\n" +
                "  \"is_loop_enabled\": true,\n" +
                "  \"are_indicators_visible\": true,\n" +
                "  \"campaign\": {\n" +
                "    \"variant_id\": 99,\n" +
                "    \"hash_id\": \"some_hash\",\n" +
                "    \"title\": \"title\",\n" +
                "    \"type\": \"type\"\n" +
                "  },\n" +
                "  \"pages\": [\n" +
                "    {\n" +
                "      \"index\": -5,\n" +
                "      \"type\": \"image_as_background\",\n" +
                "      \"background\": {\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"alpha\": 0.9\n" +
                "      },\n" +
                "      \"image\": {\n" +
                "        \"url\": \"https://www.hdwallback.net/wp-content/uploads/2017/11/4k-Nature-Wallpaper-dog-images-2048x2048.jpg\"\n" +
                "      },\n" +
                "      \"button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"text\": \"Sample text1\",\n" +
                "        \"text_color\": \"#ffffff\",\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"corner_radius\": 20\n" +
                "      },\n" +
                "      \"close_button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"alignment\": \"left | right\"\n" +
                "      },\n" +
                "      \"action\": {\n" +
                "        \"type\": \"OPEN_URL\",\n" +
                "        \"item\": \"http://wp.pl/\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": -4,\n" +
                "      \"type\": \"image_with_text_atop\",\n" +
                "      \"background\": {\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"alpha\": 0.9\n" +
                "      },\n" +
                "      \"image\": {\n" +
                "        \"url\": \"https://wallpaper.wiki/wp-content/uploads/2017/04/wallpaper.wiki-Funny-ipad-images-2048x2048-PIC-WPD0012184.jpg\"\n" +
                "      },\n" +
                "      \"header\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 0.4,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 18\n" +
                "      },\n" +
                "      \"description\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 1,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 21\n" +
                "      },\n" +
                "      \"button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"text\": \"Sample text2\",\n" +
                "        \"text_color\": \"#ffffff\",\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"corner_radius\": 20\n" +
                "      },\n" +
                "      \"close_button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"alignment\": \"left | right\"\n" +
                "      },\n" +
                "      \"action\": {\n" +
                "        \"type\": \"url | deep_link\",\n" +
                "        \"item\": \"http://wp.pl/ | sample_deep_link\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 5,\n" +
                "      \"type\": \"image_with_text_atop\",\n" +
                "      \"background\": {\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"alpha\": 0.9\n" +
                "      },\n" +
                "      \"image\": {\n" +
                "        \"url\": \"https://cdn.hasselblad.com/ac37ce86f144e6bd4c4dede9eece3c6df3c1ea97_tom-oldham-h6d-50c-sample1.jpg\"\n" +
                "      },\n" +
                "      \"header\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 0.4,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 18\n" +
                "      },\n" +
                "      \"description\": {\n" +
                "        \"text\": \"Sample text3\",\n" +
                "        \"alpha\": 1,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 21\n" +
                "      },\n" +
                "      \"button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"text\": \"Sample text2\",\n" +
                "        \"text_color\": \"#ffffff\",\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"corner_radius\": 20\n" +
                "      },\n" +
                "      \"close_button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"alignment\": \"left | right\"\n" +
                "      },\n" +
                "      \"action\": {\n" +
                "        \"type\": \"url | deep_link\",\n" +
                "        \"item\": \"http://wp.pl/ | sample_deep_link\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 6,\n" +
                "      \"type\": \"image_with_text_atop\",\n" +
                "      \"background\": {\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"alpha\": 0.9\n" +
                "      },\n" +
                "      \"image\": {\n" +
                "        \"url\": \"https://wallpaper.wiki/wp-content/uploads/2017/05/wallpaper.wiki-All-New-HD-Images-Free-Download-PIC-WPE0013042.jpg\"\n" +
                "      },\n" +
                "      \"header\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 0.4,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 18\n" +
                "      },\n" +
                "      \"description\": {\n" +
                "        \"text\": \"Sample text3\",\n" +
                "        \"alpha\": 1,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 21\n" +
                "      },\n" +
                "      \"button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"text\": \"Sample text2\",\n" +
                "        \"text_color\": \"#ffffff\",\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"corner_radius\": 20\n" +
                "      },\n" +
                "      \"close_button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"alignment\": \"left | right\"\n" +
                "      },\n" +
                "      \"action\": {\n" +
                "        \"type\": \"url | deep_link\",\n" +
                "        \"item\": \"http://wp.pl/ | sample_deep_link\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 7,\n" +
                "      \"type\": \"image_with_text_below\",\n" +
                "      \"background\": {\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"alpha\": 0.9\n" +
                "      },\n" +
                "      \"image\": {\n" +
                "        \"url\": \"https://cdn101.picsart.com/208858007001202.jpg?r1024x1024\"\n" +
                "      },\n" +
                "      \"header\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 0.4,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 18\n" +
                "      },\n" +
                "      \"description\": {\n" +
                "        \"text\": \"Sample text\",\n" +
                "        \"alpha\": 1,\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"size\": 21\n" +
                "      },\n" +
                "      \"button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"text\": \"Sample text3\",\n" +
                "        \"text_color\": \"#ffffff\",\n" +
                "        \"color\": \"#123456\",\n" +
                "        \"corner_radius\": 20\n" +
                "      },\n" +
                "      \"close_button\": {\n" +
                "        \"is_enabled\": true,\n" +
                "        \"alignment\": \"left | right\"\n" +
                "      },\n" +
                "      \"action\": {\n" +
                "        \"type\": \"url | deep_link\",\n" +
                "        \"item\": \"http://wp.pl/ | sample_deep_link\"\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}";

        // The only constructor WalkthroughResponse declares takes a Parcel, so Gson creates the
        // object without running a constructor and then sets the fields from the JSON. The
        // transient pageItems stays null until getPages fills it.
        return gson.fromJson(mockJson, WalkthroughResponse.class);
    }

    public static Observable<WalkthroughResponse> getObservableMockResponse()
    {
        // Observable.just receives an already built value, so parsing happens when this method is
        // called rather than at subscription, and each subscriber gets that same instance followed
        // by completion.
        return Observable.just(getMockResponse());
    }
}
