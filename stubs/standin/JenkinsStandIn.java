/*
 * Stand-in for a Jenkins server (a host program, not rebuilt), on 127.0.0.1 with the JDK's HTTP
 * server. It answers the calls that jenkins-client makes to trigger a build and read its log:
 * the server's and a job's JSON, the build request, the last build's JSON and its log text. It
 * knows only the jobs it is given, answers 404 for any other, numbers each job's builds from 1,
 * and prints every build it records.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JenkinsStandIn {
    private static final Pattern JOB_PATH = Pattern.compile("/job/([^/]+)(/(build|\\d+))?(/.*)?");

    private final HttpServer server;
    /** job name -> number of builds recorded so far */
    private final Map<String, Integer> builds = new ConcurrentHashMap<>();

    public JenkinsStandIn(int port, String... jobs) throws IOException {
        for (String job : jobs) {
            builds.put(job, 0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getBuildCount(String job) {
        return builds.getOrDefault(job, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://127.0.0.1:" + getPort();
        Matcher m = JOB_PATH.matcher(path);
        if (path.equals("/") || path.equals("/api/json")) {
            reply(exchange, 200, "{\"jobs\":[]}");
        } else if (!m.matches() || !builds.containsKey(m.group(1))) {
            reply(exchange, 404, "not found");
        } else if ("build".equals(m.group(3))) {
            String job = m.group(1);
            int number = builds.merge(job, 1, Integer::sum);
            System.out.println("[jenkins stand-in] build #" + number + " of " + job + " recorded");
            exchange.getResponseHeaders().add("Location", base + "/queue/item/" + number + "/");
            reply(exchange, 201, "");
        } else if (m.group(3) == null) {
            String job = m.group(1);
            String jobUrl = base + "/job/" + job + "/";
            int last = builds.get(job);
            String lastBuild = last == 0 ? "null" : "{\"number\":" + last + ",\"url\":\"" + jobUrl + last + "/\"}";
            reply(exchange, 200, "{\"name\":\"" + job + "\",\"url\":\"" + jobUrl + "\",\"buildable\":true,\"lastBuild\":" + lastBuild + "}");
        } else if (path.endsWith("/api/json")) {
            reply(exchange, 200, "{\"number\":" + m.group(3) + ",\"url\":\"" + base + "/job/" + m.group(1) + "/" + m.group(3)
                    + "/\",\"building\":false,\"result\":\"SUCCESS\"}");
        } else {
            reply(exchange, 200, "Build #" + m.group(3) + " of " + m.group(1) + " started by the stand-in\n");
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
