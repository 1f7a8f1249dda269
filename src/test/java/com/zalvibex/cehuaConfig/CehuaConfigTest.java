/*
 * Exercises the deploy tool against local servers: SftpTools with traverseFolder2 copying a folder
 * tree over SFTP, the Jenkins step called by reflection, main loading the configuration, and a
 * full deploy run in a separate JVM. Each server listens on port 0 so every run gets a free port,
 * and each test stops its servers in finally. Console output is captured with stdout and searched
 * for the SUCCESS and ERROR markers the steps print.
 */
package com.zalvibex.cehuaConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcraft.jsch.ChannelSftp;
import com.zalvibex.FishConfigApplication;
import com.zalvibex.util.ReflectUtils;
import org.apache.sshd.server.SshServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.JenkinsStandIn;
import standin.SftpStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CehuaConfigTest {

    /** Runs the action and returns what it printed. */
    private static String stdout(ThrowingRunnable action) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 here, with UTF-8 again when decoding, make the returned text match
        // what was printed.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            action.run();
        } finally {
            // Restored in finally, so a throwing action does not leave later tests printing into
            // this buffer.
            System.setOut(original);
        }
        return out.toString("UTF-8");
    }

    /**
     * Lets stdout take lambdas that throw checked exceptions, which Runnable cannot.
     */
    interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    void uploadMirrorsTheTreeAndRefusesAMissingOrEmptyFolder(@TempDir Path dir) throws Exception {
        // One file sits at the top of json and one in its track subfolder; the non-ASCII character
        // shows that bytes arrive unchanged.
        Path local = Files.createDirectories(dir.resolve("json/track"));
        Files.write(dir.resolve("json/a.json"), "[1]".getBytes(StandardCharsets.UTF_8));
        Files.write(local.resolve("b.json"), "[{\"x\":\"鱼\"}]".getBytes(StandardCharsets.UTF_8));
        Path root = dir.resolve("remote");
        // Port 0 lets the server pick a free port, read back with getPort; remote paths resolve
        // under root.
        SshServer server = SftpStandIn.start(0, "u", "p", root);
        try {
            SftpTools tools = new SftpTools();
            ChannelSftp channel = tools.connect("127.0.0.1", server.getPort(), "u", "p");
            // A filled tree uploads and returns true; a folder that does not exist and an empty
            // one both return false.
            assertTrue(CehuaConfig.traverseFolder2(dir.resolve("json").toString(), "/deploy/json", tools, channel));
            assertFalse(CehuaConfig.traverseFolder2(dir.resolve("absent").toString(), "/deploy", tools, channel));
            assertFalse(CehuaConfig.traverseFolder2(Files.createDirectory(dir.resolve("empty")).toString(), "/deploy", tools, channel));
            // connect returns only the channel, so its session is closed through getSession before
            // the server stops.
            channel.getSession().disconnect();
        } finally {
            server.stop(true);
        }
        // Checked after the server stops: remote /deploy/json maps to root/deploy/json, and the
        // track subfolder is recreated there.
        assertArrayEquals(Files.readAllBytes(dir.resolve("json/a.json")), Files.readAllBytes(root.resolve("deploy/json/a.json")));
        assertArrayEquals(Files.readAllBytes(local.resolve("b.json")), Files.readAllBytes(root.resolve("deploy/json/track/b.json")));
    }

    @Test
    void jenkinsStepBuildsTheProjectAndReportsAnUnknownOneOrAnUnreachableServer() throws Exception {
        JenkinsStandIn jenkins = new JenkinsStandIn(0, "fish-config");
        try {
            ConfigTemplate config = new ConfigTemplate();
            config.setJenkinsHost("http://127.0.0.1:" + jenkins.getPort() + "/");
            config.setJenkinsProject("fish-config");
            Class<?>[] types = {ConfigTemplate.class};
            // Called by reflection with a null target, so executeJenkins is static; its one
            // parameter is the config.
            String ok = stdout(() -> ReflectUtils.invokeDeclaredMethodValue(null, CehuaConfig.class, "executeJenkins", types, new Object[]{config}));
            assertTrue(ok.contains("SUCCESS"), ok);
            assertEquals(1, jenkins.getBuildCount("fish-config"));

            config.setJenkinsProject("no-such-job");
            // An unknown project prints ERROR and starts no build, so the count stays at 1.
            String unknown = stdout(() -> ReflectUtils.invokeDeclaredMethodValue(null, CehuaConfig.class, "executeJenkins", types, new Object[]{config}));
            assertTrue(unknown.contains("ERROR"), unknown);
            assertEquals(1, jenkins.getBuildCount("fish-config"));

            int closedPort;
            // Binding port 0 and closing the socket leaves a port nothing listens on, so the step
            // must report ERROR on its output rather than throw out of stdout.
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            config.setJenkinsHost("http://127.0.0.1:" + closedPort + "/");
            config.setJenkinsProject("fish-config");
            String unreachable = stdout(() -> ReflectUtils.invokeDeclaredMethodValue(null, CehuaConfig.class, "executeJenkins", types, new Object[]{config}));
            assertTrue(unreachable.contains("ERROR"), unreachable);
        } finally {
            jenkins.stop();
        }
    }

    @Test
    void mainLoadsTheConfigOnly() throws Exception {
        // With no arguments main prints nothing, yet fills the static temps map; entry "1" carries
        // SFTP port 2222 and the Jenkins project.
        String printed = stdout(() -> CehuaConfig.main(new String[0]));
        assertEquals("", printed);
        Map<?, ?> temps = ReflectUtils.getStaticDeclaredFieldValue(CehuaConfig.class, Map.class, "temps");
        ConfigTemplate config = (ConfigTemplate) temps.get("1");
        assertEquals(2222, config.getFtpHostPort());
        assertEquals("fish-config", config.getJenkinsProject());
    }

    /**
     * The deploy run as java -jar starts it, in a JVM of its own, from a working folder holding a
     * copy of json/ and a config/config.json whose entry "1" points at stand-ins on free ports.
     */
    @Test
    void deployRunPassesAllThreeStepsAndExits(@TempDir Path dir) throws Exception {
        Path root = dir.resolve("remote");
        Path work = Files.createDirectory(dir.resolve("work"));
        SshServer sftp = SftpStandIn.start(0, "planner", "planner-pass", root);
        JenkinsStandIn jenkins = new JenkinsStandIn(0, "fish-config");
        try {
            // Files.walk lists each folder before its contents, so copying a folder path first
            // creates the empty folder its files then go into; relative paths keep json/ under
            // work.
            try (Stream<Path> files = Files.walk(Paths.get("json"))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, work.resolve(file.toString()));
                }
            }
            // Only the SFTP port and the Jenkins host of the first entry, asserted to be "1", are
            // pointed at the local servers; every other setting is kept.
            JSONArray entries = JSON.parseArray(new String(Files.readAllBytes(Paths.get("config", "config.json")), StandardCharsets.UTF_8));
            JSONObject entry = entries.getJSONObject(0);
            assertEquals("1", entry.getString("id"));
            entry.put("ftpHostPort", sftp.getPort());
            entry.put("jenkinsHost", "http://127.0.0.1:" + jenkins.getPort() + "/");
            Files.write(Files.createDirectories(work.resolve("config")).resolve("config.json"), entries.toJSONString().getBytes(StandardCharsets.UTF_8));

            // Same Java binary and classpath as the test, with work as the working folder so
            // relative json/ and config/ paths resolve there; stderr is merged so a failure shows
            // the whole log.
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), FishConfigApplication.class.getName())
                    .directory(work.toFile()).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reading all output before waitFor keeps a full pipe from stalling the child;
            // transferTo returns once the process closes its output.
            process.getInputStream().transferTo(out);
            assertTrue(process.waitFor(2, TimeUnit.MINUTES));
            String printed = out.toString("UTF-8");
            assertEquals(0, process.exitValue(), printed);
            // Counts markers by splitting: three occurrences inside the text give four parts, so
            // length minus one is 3.
            assertEquals(3, printed.split("-SUCCESS-").length - 1, printed);
            assertTrue(printed.contains("恭喜你，一、二、三步都执行成功"), printed);
            // A file from the track subfolder and a top-level file both land under upload/json on
            // the remote root, the latter byte for byte.
            assertTrue(Files.exists(root.resolve("upload/json/track/track101.json")));
            assertArrayEquals(Files.readAllBytes(Paths.get("json", "ConfDrop.json")), Files.readAllBytes(root.resolve("upload/json/ConfDrop.json")));
            assertEquals(1, jenkins.getBuildCount("fish-config"));
        } finally {
            jenkins.stop();
            sftp.stop(true);
        }
    }
}
