// Stand-in for the host config.example (HTTPS, port 443): relays the app-update file of the API stand-in server.
package com.aliyun.cloudpin.home;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import apiserver.ApiServer;

/**
 * The app reads its update file from https://config.example/olympic_new.conf. The test run maps
 * that one name to this machine and trusts this host's certificate by its settings
 * (-Djdk.net.hosts.file=src/test/resources/config.example/hosts,
 * -Djavax.net.ssl.trustStore=src/test/resources/config.example/truststore.p12); this host answers
 * GET /olympic_new.conf with what the API stand-in server serves under that name, and nothing else.
 */
public final class ConfigHost {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsServer server;

    private ConfigHost() {
    }

    /** Starts once; a port already taken is this host started in another Robolectric class loader. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        String api = ApiServer.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ConfigHost.class.getResourceAsStream("/config.example/server.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        } catch (BindException e) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/olympic_new.conf", exchange -> {
            try (InputStream in = new URL(api + "olympic_new.conf").openStream()) {
                byte[] body = in.readAllBytes();
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (IOException e) {
                exchange.sendResponseHeaders(502, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Other tests of the JVM meet no update file. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
