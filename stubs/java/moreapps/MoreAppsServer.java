/*
 * Stand-in for the more-apps server that AdManager calls (the real one can't be had here): it
 * answers every GET with the content of one JSON file, on 127.0.0.1.
 * Run: java stubs/java/moreapps/MoreAppsServer.java stubs/more_apps.json 8089
 */
package moreapps;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class MoreAppsServer {

    public static HttpServer start(String jsonFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get(jsonFile));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Integer.parseInt(args[1]));
        System.out.println("more-apps stand-in serving " + args[0] + " on http://127.0.0.1:" + args[1] + "/");
    }
}
