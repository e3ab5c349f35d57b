/*
 * Stand-in for the vendor's web servers (w.launcher.example, www.launcher.example,
 * api.launcher.example, w.downloads.example, downloads.example, media.example,
 * w.sample-vendor.example, www.sample-vendor.example), for tests and the start command. It is an
 * HTTP proxy on this machine: the JVM's http.proxyHost/http.proxyPort point the app's OkHttp and
 * HttpURLConnection at it, so no host name in the app changes. HTTPS goes through a second proxy
 * (https.proxyHost/https.proxyPort) that opens the CONNECT tunnel and answers with a certificate for
 * these hosts, made once in target/ and trusted by the JVM through javax.net.ssl.trustStore. Each
 * host's files are served from stubs/server/files/<host>/ (a folder's index.html for a folder). The
 * licence server's endpoints refuse every device: /device/verify answers that the device is neither
 * registered nor valid, /device/register answers 403.
 */
package com.jalsalio.ochesslauncher.stub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class VendorServers extends Dispatcher {
    public static final File FILES = new File(System.getProperty("basedir", "."), "stubs/server/files");
    private static final String REFUSED = "{\"code\":0,\"msg\":\"device not registered\",\"data\":"
            + "{\"ip_area_changed\":false,\"is_registered\":false,\"is_valid\":false,\"valid_until\":\"\"}}";

    private static final File TLS = new File(System.getProperty("basedir", "."), "target/stand-in-tls");
    private static final String[] HOSTS = {"w.launcher.example", "www.launcher.example",
            "api.launcher.example", "w.downloads.example", "downloads.example", "media.example",
            "w.sample-vendor.example", "www.sample-vendor.example"};

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    /** The URLs asked for, as "host/path?query" ("https://host/path?query" through HTTPS), in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts the servers and points the JVM's HTTP and HTTPS proxies at them. */
    public static VendorServers start() throws IOException {
        VendorServers servers = new VendorServers();
        servers.server.setDispatcher(servers);
        servers.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servers.server.getPort()));
        servers.tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // a Host header in each request
        servers.tls.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build()
                .sslSocketFactory(), true);
        servers.tls.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("CONNECT") ? new MockResponse() : servers.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        servers.tls.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(servers.tls.getPort()));
        return servers;
    }

    /**
     * The servers' certificate, made on the first start and kept in target/ with a trust store
     * holding it, so that every start in this JVM presents the one certificate the JVM trusts.
     */
    private static HeldCertificate certificate() throws IOException {
        File pem = new File(TLS, "server.pem");
        File trust = new File(TLS, "trust.p12");
        if (!pem.isFile() || !trust.isFile()) {
            HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("stand-in");
            for (String host : HOSTS) {
                builder.addSubjectAlternativeName(host);
            }
            HeldCertificate made = builder.build();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry("stand-in", made.certificate());
                TLS.mkdirs();
                try (OutputStream out = new FileOutputStream(trust)) {
                    store.store(out, "stand-in".toCharArray());
                }
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            Files.write(pem.toPath(), (made.certificatePem() + made.privateKeyPkcs8Pem()).getBytes());
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return HeldCertificate.decode(new String(Files.readAllBytes(pem.toPath())));
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
        tls.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // In proxy mode the request line holds the whole URL: "GET http://host/path HTTP/1.1";
        // in the HTTPS tunnel it holds the path and the Host header names the host.
        String target = request.getRequestLine().split(" ")[1];
        String url = target.startsWith("/") ? request.getHeader("Host") + target : target.replaceFirst("^https?://", "");
        requests.add(target.startsWith("/") ? "https://" + url : url);
        String hostAndPath = url.split("\\?")[0];
        if (hostAndPath.startsWith("api.launcher.example/device/verify")) {
            return new MockResponse().setBody(REFUSED);
        }
        if (hostAndPath.startsWith("api.launcher.example/device/register")) {
            return new MockResponse().setResponseCode(403).setBody(REFUSED);
        }
        File file = new File(FILES, hostAndPath);
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        if (hostAndPath.contains("..") || !file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            String range = request.getHeader("Range");
            if (range != null && range.matches("bytes=\\d+-")) {
                int from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
                return new MockResponse().setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length)
                        .setBody(new Buffer().write(bytes, from, bytes.length - from));
            }
            return new MockResponse().setBody(new Buffer().write(bytes));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
