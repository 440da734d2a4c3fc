/*
 * Checks two parts of the Loggly client: how setTags builds the tag header value, and that a bulk
 * request goes to /bulk/<token> with that header and a body of one JSON object per line. The
 * second test points the client at a local HTTP server through the loggly.base.url system
 * property.
 */
package com.ellenia.direto.loggly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class HttpsLogglyClientTest {

    @Test
    public void tagsAreTrimmedFlattenedAndBlankOnesDropped() {
        HttpsLogglyClient client = new HttpsLogglyClient("token");
        // Each argument is split on commas and trimmed, so " app-v1.2 , beta " gives two tags, and
        // all the pieces are joined with commas.
        client.setTags("android", " app-v1.2 , beta ", "brand-Lugs");
        assertEquals("android,app-v1.2,beta,brand-Lugs", client.tags);
        client.setTags(" ", "a,,b", "");
        assertEquals("a,b", client.tags);
        // When every piece is blank, the field becomes null rather than an empty string.
        client.setTags("", " , ", "");
        assertNull(client.tags);
    }

    @Test
    public void aBatchIsPostedToTheTokenAsOneJsonObjectPerLineWithTheTags() throws Exception {
        AtomicReference<String[]> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(new String[]{exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("X-LOGGLY-TAG"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] answer = "{\"response\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The property is set before the client is built and cleared in finally, so later tests
        // see the default base URL.
        System.setProperty("loggly.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            HttpsLogglyClient client = new HttpsLogglyClient("TOKEN");
            client.setTags("android", "app-v1", "brand-X");
            JsonArray batch = new JsonArray();
            for (String message : new String[]{"first", "second"}) {
                JsonObject log = new JsonObject();
                log.addProperty("message", message);
                batch.add(log);
            }
            // This calls the REST interface directly with execute, so the handler has recorded the
            // request once the call returns. The expected body also ends with a newline after the
            // last object.
            assertEquals(200, client.restService.logBulk(client.token, client.tags,
                    new JsonObjectsNewLineSeparated(batch)).execute().code());
            assertArrayEquals(new String[]{"/bulk/TOKEN", "android,app-v1,brand-X",
                    "{\"message\":\"first\"}\n{\"message\":\"second\"}\n"}, seen.get());
        } finally {
            System.clearProperty("loggly.base.url");
            server.stop(0);
        }
    }
}
