// Stand-in for the cloud's file storage.
package com.aliyun.iot.aep.sdk.apiclient.cloud;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud's file storage: the firmware and plugin files the cloud stand-in links to.
 * A file is kept in a temp file (file: URL) or, for clients that only speak HTTP, served by a small
 * HTTP server on the loopback interface (daemon thread, GET only).
 */
class FileStore {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static ServerSocket server;

    /**
     * Returns a file: URL to a temp file deleted when the JVM exits, where cloud storage gives a
     * network download URL.
     */
    static String fileUrl(String name, byte[] data) throws IOException {
        File file = File.createTempFile("iotcloud-", "-" + name);
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.toURI().toString();
    }

    static synchronized String httpUrl(String name, byte[] data) throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(FileStore::serve, "iotcloud-files");
            thread.setDaemon(true);
            thread.start();
        }
        FILES.put("/" + name, data);
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + name;
    }

    private static void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] requestLine = String.valueOf(in.readLine()).split(" ");
                String line;
                do {
                    line = in.readLine();
                } while (line != null && !line.isEmpty());
                // Unlike a full HTTP server, this answers only a GET of an exact stored path;
                // query strings, other methods and unknown paths get 404 with an empty body.
                byte[] body = requestLine.length > 1 && "GET".equals(requestLine[0]) ? FILES.get(requestLine[1]) : null;
                String status = body != null ? "200 OK" : "404 Not Found";
                if (body == null) {
                    body = new byte[0];
                }
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }
}
