/*
 * Stand-in for the app's Aliyun OSS bucket, which can't be had here: a small HTTP server that serves a
 * folder as the bucket, each file's path under it being its key. GET /BUCKET?prefix=p lists the keys that
 * start with p, as the ListBucketResult XML that the OSS SDK parses; GET /BUCKET/key answers the file.
 * Signatures are not checked. Start: java -cp target/classes oss.OssBucketServer FOLDER [PORT]
 */
package oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.stream.Stream;

public class OssBucketServer implements HttpHandler {
    private final Path folder;
    private final HttpServer server;

    public OssBucketServer(File folder, int port) throws IOException {
        this.folder = folder.toPath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int slash = path.indexOf('/', 1);
        byte[] body = new byte[0];
        int status = 200;
        if (slash < 0) {
            String prefix = "";
            // Only prefix is read. Unlike OSS, which returns at most max-keys keys per page (100
            // by default) and honours marker and delimiter, every matching key is listed in one
            // answer.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("prefix=")) {
                    prefix = URLDecoder.decode(pair.substring(7), "UTF-8");
                }
            }
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult>");
            try (Stream<Path> files = Files.walk(folder).filter(Files::isRegularFile).sorted()) {
                for (Iterator<Path> it = files.iterator(); it.hasNext(); ) {
                    Path file = it.next();
                    String key = folder.relativize(file).toString().replace(File.separatorChar, '/');
                    if (key.startsWith(prefix)) {
                        xml.append("<Contents><Key>").append(key.replace("&", "&amp;").replace("<", "&lt;"))
                                .append("</Key><Size>").append(Files.size(file)).append("</Size></Contents>");
                    }
                }
            }
            body = xml.append("</ListBucketResult>").toString().getBytes("UTF-8");
        } else if (Files.isRegularFile(folder.resolve(path.substring(slash + 1)))) {
            body = Files.readAllBytes(folder.resolve(path.substring(slash + 1)));
        } else {
            // Unlike OSS, which sends a NoSuchKey error XML with its 404, this answer has no body.
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new OssBucketServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 18787);
    }
}
