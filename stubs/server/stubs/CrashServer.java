package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crash collection server (see README, "Stand-ins"), on 127.0.0.1: it keeps each
 * report posted to upload/{type}.
 */
public class CrashServer implements AutoCloseable {

    /** One upload: the path it was posted to and its body. */
    public static class Upload {
        public final String path;
        public final String body;

        Upload(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CrashServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload/", exchange -> {
            uploads.add(new Upload(exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            PayServer.send(exchange, 200, "{\"status\":0}");
        });
        server.start();
    }

    /** The base URL to give CrashComponents.Uploader.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
