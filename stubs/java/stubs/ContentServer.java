/*
 * Stand-in for the catalogue's content server: a small HTTP server on this machine, at the address
 * of the logic.host setting, serving the version, the content, the images and the element files
 * from the data files under stubs/data. In the JSON files, {host} stands for the server's own
 * address, so that image links point back at it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {
    public static final File DATA = new File("stubs/data");

    private final HttpServer server;
    private final File folder;
    private final String host = System.getProperty("logic.host");

    private ContentServer(File folder) throws IOException {
        this.folder = folder;
        URI address = URI.create(host);
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Serves the files of the folder until stop(). */
    public static ContentServer start(File folder) throws IOException {
        return new ContentServer(folder);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!file.isFile() || exchange.getRequestURI().getPath().contains("..")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
