// Stand-in for the music API the editor's 背景音乐 tool calls (the code names a placeholder host,
// which NetUtil sends here): POST /images/getMusicList lists the audio files of a music folder,
// and GET /music/<file name> serves each file's bytes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A small HTTP server on this machine; `main` runs it on DEFAULT_PORT, or on [port] [music folder]. */
public final class MusicApiServer {
    public static final int DEFAULT_PORT = 8765;

    private MusicApiServer() {
    }

    /**
     * Starts serving on 127.0.0.1:port (0 picks a free port; read it from getAddress()). Each
     * audio file of the folder is a track: its file name is the article id, its name without the
     * extension the title, the folder's name the author.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/images/getMusicList", exchange -> {
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            byte[] body = list(folder, exchange.getLocalAddress().getPort()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The file from a byte offset on ("Range: bytes=N-", 206) lets ffmpeg seek, as
        // -stream_loop does to repeat the music.
        server.createContext("/music/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/music/".length()));
            if (!folder.equals(file.getParentFile()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            long from = range == null ? 0 : Long.parseLong(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            long length = file.length();
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, length - from);
            try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
                in.skipNBytes(from);
                in.transferTo(out);
            }
        });
        server.start();
        return server;
    }

    /**
     * The reply shape ArticleListCallback reads: {"code":0,"data":[{articleId,title,author,url}]};
     * url is the file's address on this server.
     */
    private static String list(File folder, int port) {
        File[] files = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(mp3|m4a|aac|wav|ogg|flac)"));
        JsonArray data = new JsonArray();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                JsonObject track = new JsonObject();
                track.addProperty("articleId", f.getName());
                track.addProperty("title", f.getName().substring(0, f.getName().lastIndexOf('.')));
                track.addProperty("author", folder.getName());
                try {
                    track.addProperty("url", new URI("http", null, "127.0.0.1", port, "/music/" + f.getName(), null, null).toASCIIString());
                } catch (URISyntaxException e) {
                    throw new IllegalArgumentException(e);
                }
                data.add(track);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? new File(args[1]) : new File(System.getProperty("user.home"), "Music"));
    }
}
