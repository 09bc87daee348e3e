/*
 * Stand-in for the app's Aliyun OSS bucket, which can't be had here: a small HTTP server that serves a
 * folder as the bucket, enough for the OSS SDK's calls. GET /BUCKET?prefix=p lists the files whose keys
 * (paths under the folder) start with p, as the ListBucketResult XML that the SDK parses; GET /BUCKET/key
 * answers the file. Signatures are not checked. Start: java -cp target/classes oss.OssBucketServer FOLDER [PORT]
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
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
        int slash = path.indexOf('/', 1);
        byte[] body;
        int status = 200;
        if (slash < 0) {
            String prefix = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("prefix=")) {
                    prefix = URLDecoder.decode(pair.substring(7), "UTF-8");
                }
            }
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>")
                    .append(path.substring(1)).append("</Name><Prefix>").append(escape(prefix))
                    .append("</Prefix><IsTruncated>false</IsTruncated>");
            for (String key : keys()) {
                if (key.startsWith(prefix)) {
                    xml.append("<Contents><Key>").append(escape(key)).append("</Key><Size>")
                            .append(Files.size(folder.resolve(key))).append("</Size></Contents>");
                }
            }
            body = xml.append("</ListBucketResult>").toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
        } else {
            Path file = folder.resolve(path.substring(slash + 1));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private List<String> keys() throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            List<String> keys = files.filter(Files::isRegularFile)
                    .map(f -> folder.relativize(f).toString().replace(File.separatorChar, '/'))
                    .collect(Collectors.toCollection(ArrayList::new));
            Collections.sort(keys);
            return keys;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        new OssBucketServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 18787);
        System.out.println("serving " + args[0] + " as the OSS bucket");
    }
}
