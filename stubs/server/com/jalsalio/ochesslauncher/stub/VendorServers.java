/*
 * Stand-in for the vendor's web servers (w.launcher.example, www.launcher.example,
 * api.launcher.example, w.downloads.example, downloads.example, media.example,
 * w.sample-vendor.example, www.sample-vendor.example), for tests and the start command. It is an
 * HTTP proxy on this machine: the JVM's http.proxyHost/http.proxyPort point the app's OkHttp and
 * HttpURLConnection at it, so no host name in the app changes. Each host's files are served from
 * stubs/server/files/<host>/ (a folder's index.html for a folder). The licence server's endpoints
 * refuse every device: /device/verify answers that the device is neither registered nor valid,
 * /device/register answers 403.
 */
package com.jalsalio.ochesslauncher.stub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class VendorServers extends Dispatcher {
    public static final File FILES = new File(System.getProperty("basedir", "."), "stubs/server/files");
    private static final String REFUSED = "{\"code\":0,\"msg\":\"device not registered\",\"data\":"
            + "{\"ip_area_changed\":false,\"is_registered\":false,\"is_valid\":false,\"valid_until\":\"\"}}";

    private final MockWebServer server = new MockWebServer();
    /** The URLs asked for, as "host/path?query", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts the servers and points the JVM's HTTP proxy at them. */
    public static VendorServers start() throws IOException {
        VendorServers servers = new VendorServers();
        servers.server.setDispatcher(servers);
        servers.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servers.server.getPort()));
        return servers;
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // In proxy mode the request line holds the whole URL: "GET http://host/path HTTP/1.1".
        String url = request.getRequestLine().split(" ")[1].replaceFirst("^https?://", "");
        requests.add(url);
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
