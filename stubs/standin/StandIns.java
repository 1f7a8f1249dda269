/*
 * Starts both stand-ins in the foreground on the ports and credentials of config/config.json's
 * entry "1": the SFTP server, serving target/sftp-root, and the Jenkins stand-in, which knows the
 * entry's jenkinsProject.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StandIns {
    public static void main(String[] args) throws Exception {
        JSONObject config = JSON.parseArray(new String(Files.readAllBytes(Paths.get("config", "config.json")), StandardCharsets.UTF_8))
                .stream().map(o -> (JSONObject) o).filter(o -> "1".equals(o.getString("id"))).findFirst().get();
        Path root = Paths.get("target", "sftp-root");
        SftpStandIn.start(config.getIntValue("ftpHostPort"), config.getString("ftpUserName"), config.getString("ftpPassword"), root);
        System.out.println("SFTP stand-in on 127.0.0.1:" + config.getIntValue("ftpHostPort") + ", root " + root.toAbsolutePath());
        JenkinsStandIn jenkins = new JenkinsStandIn(URI.create(config.getString("jenkinsHost")).getPort(), config.getString("jenkinsProject"));
        System.out.println("Jenkins stand-in on 127.0.0.1:" + jenkins.getPort() + ", job " + config.getString("jenkinsProject"));
        Thread.currentThread().join();
    }
}
