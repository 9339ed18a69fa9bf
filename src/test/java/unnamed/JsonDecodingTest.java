/*
 * Decodes API bodies with the app's shared AppJson.json instance. Unknown keys are ignored,
 * missing fields take their defaults, and an encode-then-decode round trip returns an equal
 * object. Error bodies become ApiException through ApiClient.parseError, both when the body is
 * well-formed and when it is not JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class JsonDecodingTest {
    @Test
    public void contentDecodesWithTheRealJsonAndMissingFieldsTakeDefaults() {
        // The "faq" key fills the faqs field. The unknown keys "extra" and "more" are skipped
        // rather than rejected.
        ContentResponse content = AppJson.json.decodeFromString(ContentResponse.serializer(),
                "{\"faq\":[{\"question\":\"q\",\"answer\":\"a\"}],\"guides\":[{\"slug\":\"win\",\"extra\":1}],\"more\":true}");
        assertEquals(Collections.singletonList(new FaqItem("q", "a")), content.faqs);
        assertEquals(Collections.singletonList(new Guide("win", "", "")), content.guides);
        assertEquals(new Article(), content.article);

        ContentResponse empty = AppJson.json.decodeFromString(ContentResponse.serializer(), "{}");
        // An empty object still gives empty lists, never null ones.
        assertTrue(empty.faqs.isEmpty() && empty.guides.isEmpty());
        String encoded = AppJson.json.encodeToString(ContentResponse.serializer(), content);
        assertEquals(content, AppJson.json.decodeFromString(ContentResponse.serializer(), encoded));
    }

    @Test
    public void errorBodiesCarryJoinChannelsAndBadBodiesKeepTheStatus() {
        ApiException error = ApiClient.parseError(
                "{\"error\":{\"code\":\"join_required\",\"message\":\"join\"},\"details\":[{\"title\":\"News\",\"url\":\"https://t.me/news\"},{\"url\":\"https://t.me/x\"}]}", 403);
        assertEquals("join_required", error.code);
        assertEquals("join", error.getMessage());
        // The second channel has no title in the JSON, and its title reads back as "".
        assertEquals(Arrays.asList(new JoinChannel(3, "News", "https://t.me/news"), new JoinChannel(2, null, "https://t.me/x")), error.details);
        assertEquals("", error.details.get(1).title);

        // A non-JSON body keeps the HTTP status, leaves code empty and details empty, and still
        // gives a non-empty message.
        ApiException broken = ApiClient.parseError("<html>", 502);
        assertEquals(502, broken.status);
        assertEquals("", broken.code);
        assertTrue(broken.details.isEmpty());
        assertTrue(broken.getMessage().length() > 0);
    }
}
