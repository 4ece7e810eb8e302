/*
 * Stand-in for the app's content server, on this machine only. Run: java stubs/ContentServer.java [port]
 * (default 8765, the port of the app's content_server string), from the project folder.
 *
 * GET /content    the content list, computed at each request from the folders under stubs/content:
 *                 [{"<folder>": {"<category folder>": ["<address of each file>", ...], ...}, ...}]
 *                 that is, "background" and "sticker" keyed by category names such as "1_Birthday".
 * GET /files/...  the files under stubs/content.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ContentServer {

    static final Path root = Path.of("stubs", "content").toAbsolutePath().normalize();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/content", exchange -> {
            String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            String json = "[{" + join(root, group -> quote(group.getFileName()) + ":{"
                    + join(group, category -> quote(category.getFileName()) + ":["
                    + join(category, file -> quote(files + root.relativize(file).toString().replace('\\', '/'))) + "]") + "}") + "}]";
            send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file))
                send(exchange, 200, Files.readAllBytes(file));
            else
                send(exchange, 404, new byte[0]);
        });
        server.start();
        System.out.println("Content server on http://127.0.0.1:" + port + "/");
    }

    interface Entry {
        String json(Path path) throws IOException;
    }

    /** The entries of a folder in name order, each written by entry, joined by commas. */
    static String join(Path folder, Entry entry) throws IOException {
        try (Stream<Path> paths = Files.list(folder)) {
            StringBuilder json = new StringBuilder();
            for (Path path : paths.sorted().collect(Collectors.toList()))
                json.append(json.length() > 0 ? "," : "").append(entry.json(path));
            return json.toString();
        }
    }

    static String quote(Object text) {
        return "\"" + text + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
