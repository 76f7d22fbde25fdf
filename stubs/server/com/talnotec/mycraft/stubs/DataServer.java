package com.talnotec.mycraft.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's data server and for the Tumblr blog: serves the files under one folder
 * over HTTP on 127.0.0.1:8765 by their path, and answers 404 for what is not there. The data files
 * in stubs/server/files name their images on this same address.
 */
public class DataServer {

    public static final String URL = "http://127.0.0.1:8765/";
    private final HttpServer server;

    public DataServer(final Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    /** Points the app's data download and blog feed at this server. */
    public void pointApp() {
        System.setProperty("data.url", URL);
        System.setProperty("tumblr.url", URL + "%s.json");
    }

    public void stop() {
        server.stop(0);
    }
}
