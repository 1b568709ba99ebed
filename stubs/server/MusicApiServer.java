// Stand-in for the music API the editor's 背景音乐 tool calls (the code names a placeholder host,
// which NetUtil sends here): POST /images/getMusicList answers a short fixed track list.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A small HTTP server on this machine; `main` runs it on DEFAULT_PORT or the port given. */
public final class MusicApiServer {
    public static final int DEFAULT_PORT = 8765;

    /** The reply shape ArticleListCallback reads; no track carries audio. */
    static final String REPLY = "{\"code\":0,\"data\":["
            + "{\"articleId\":\"1001\",\"title\":\"轻快旅行\",\"author\":\"曲库精选\"},"
            + "{\"articleId\":\"1002\",\"title\":\"夏日微风\",\"author\":\"曲库精选\"},"
            + "{\"articleId\":\"1003\",\"title\":\"城市夜色\",\"author\":\"曲库精选\"}]}";

    private MusicApiServer() {
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port; read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/images/getMusicList", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            byte[] body = REPLY.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }
}
