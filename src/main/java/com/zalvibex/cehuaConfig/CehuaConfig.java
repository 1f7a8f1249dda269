/*
 * Runs a three-step deployment driven by a JSON config. It starts the Spring application, reads
 * config/config.json under the working directory into ConfigTemplate entries keyed by id, and uses
 * the entry with id "1". The steps run in order: a check through FishService startup, an SFTP
 * upload of the local json folder tree, then triggering a Jenkins job. Each step returns false to
 * halt the chain. The static temps map must be filled by loadPlatformTems before any step reads
 * it, and run finally exits the JVM with the Spring exit code.
 */
package com.zalvibex.cehuaConfig;

import com.jcraft.jsch.ChannelSftp;
import com.offbytwo.jenkins.JenkinsServer;
import com.offbytwo.jenkins.model.JobWithDetails;
import com.zalvibex.FishConfigApplication;
import com.zalvibex.room.FishService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

public class CehuaConfig {
    @Autowired
    private static ConfigurableApplicationContext context;

    /**
     * Rebuilt from scratch on each loadPlatformTems call; an entry whose id repeats an earlier one
     * replaces it.
     */
    private static Map<String, ConfigTemplate> temps;

    public static void run(String[] args) {
        // 启动spring boot项目
        context = SpringApplication.run(FishConfigApplication.class, args);
        // 逻辑部分
        try {
            // Any exception from the steps is printed and swallowed, so the context is still
            // closed and the process still exits.
            cehuaPeizhi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 终止spring boot项目
        System.exit(SpringApplication.exit(context));
    }

    /**
     * Each step runs only if the previous one returned true; an empty config or no entry with id
     * "1" ends without any output.
     */
    private static void cehuaPeizhi() throws Exception {
        loadPlatformTems();
        if (temps.isEmpty()) {
            return;
        }
        ConfigTemplate configTemplate = temps.get("1");
        if (configTemplate == null) {
            return;
        }

        // 检查json是否合理,如果不合理的话停止
        if (!checkJson(configTemplate)) {
            return;
        }

        // 执行ftp文件上传
        if (!executeFtp(configTemplate)) {
            return;
        }

        // 执行Jenkins构建
        if (!executeJenkins(configTemplate)) {
            return;
        }
        System.out.println("\n\n\n\n");
        System.out.println("-------------------恭喜你，一、二、三步都执行成功-----------------");
        System.out.println("\n\n\n\n");
    }

    /**
     * Connects using the configured host URI and credentials. If isRunning is false, as when the
     * server cannot be reached, no build is triggered and false is returned. Any exception, such
     * as a malformed URI or an unknown project, yields false too.
     */
    private static boolean executeJenkins(ConfigTemplate configTemplate) {
        try {
            System.out.println("-----------------START-------------第三步jenkins操作开始!!!!!!!");
            JenkinsServer jenkins = new JenkinsServer(new URI(configTemplate.getJenkinsHost()), configTemplate.getJenkinsUserName(), configTemplate.getJenkinsPassword());
            if (jenkins.isRunning()) {
                JobWithDetails job = jenkins.getJob(configTemplate.getJenkinsProject());
                job.build();
                String lastLog = jenkins.getJob(configTemplate.getJenkinsProject()).getLastBuild().details().getConsoleOutputText();
            } else {
                throw new IllegalStateException("jenkins is not running: " + configTemplate.getJenkinsHost());
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("-----------------ERROR-------------第三步jenkins出错!!!!!!!");
            return false;
        }
        System.out.println();
        System.out.println("-----------------SUCCESS-------------第三步jenkins成功!!!!!!!");
        return true;
    }

    /**
     * Uploads everything under the json folder of the working directory to the configured remote
     * path over a single SFTP channel. Returns false if the traversal reports failure or anything
     * throws.
     */
    private static boolean executeFtp(ConfigTemplate configTemplate) {
        try {
            System.out.println("-----------------START-------------ftp上传开始!!!!!!!");
            String localPath = System.getProperty("user.dir") + File.separator + "json";
            SftpTools sftpTools = new SftpTools();
            String hostname = configTemplate.getFtpHost();
            int port = configTemplate.getFtpHostPort();
            String username = configTemplate.getFtpUserName();
            String password = configTemplate.getFtpPassword();
            ChannelSftp content = sftpTools.connect(hostname, port, username, password);
            content.setFilenameEncoding("UTF-8");
            String targetPath = configTemplate.getFtpTargetPath();
            boolean isSuccess;
            try {
                isSuccess = traverseFolder2(localPath, targetPath, sftpTools, content);
            } finally {
                content.disconnect();
            }
            if (!isSuccess){
                System.out.println();
                System.out.println("-----------------FAILED-------------第二步ftp上传失败!!!!!!!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("-----------------ERROR-------------第二步ftp上传出错!!!!!!!");
            return false;
        }
        System.out.println();
        System.out.println("-----------------SUCCESS-------------第二步ftp上传成功!!!!!!!");
        return true;
    }

    /**
     * Success depends only on FishService.startup completing without an exception.
     */
    private static boolean checkJson(ConfigTemplate configTemplate) {
        FishService fishService = new FishService();
        try {
            fishService.startup();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("-----------------ERROR-------------第一步json检查出错!!!!!!!");
            return false;
        }
        System.out.println("-----------------SUCCESS-------------第一步json检查执行成功!!!!!!!");
        return true;
    }

    /**
     * 递归遍历目录并逐个上传文件
     * @return 上传结果
     */
    public static boolean traverseFolder2(String path, String targetPath, SftpTools sftpTools, ChannelSftp content) throws Exception {
        // A missing path, or a directory that is empty or cannot be listed, returns false;
        // otherwise each file is uploaded and true is returned.
        File file = new File(path);
        if (!file.exists()) {
            System.out.println("文件不存在!");
            return false;
        }
        File[] files = file.listFiles();
        if (null == files || files.length == 0) {
            System.out.println("文件夹是空的!");
            return false;
        } else {
            for (File child : files) {
                if (child.isDirectory()) {
                    // The remote path gains the subdirectory's name, so json/a/b.json with target
                    // /data is uploaded into /data/a.
                    traverseFolder2(child.getAbsolutePath(), targetPath + "/" + child.getName(), sftpTools, content);
                } else {
                    sftpTools.upload(targetPath, child.getAbsolutePath(),  content);
                }
            }
        }
        return true;
    }

    /**
     * @Description: 入口
     */
    public static void main(String[] args) throws Exception {
        // Only loads the config into temps; the deployment steps start from run.
        loadPlatformTems();
    }

    /**
     * 加载基本信息
     *
     * @throws Exception
     */
    private static void loadPlatformTems() throws Exception {
        // 初始化配置
        temps = new HashMap<>();

        // 配置文件路径
        JSONArray arr = load(System.getProperty("user.dir") + File.separator + "config" + File.separator + "config.json");
        // Each array element becomes a JSONObject whose keys are mapped onto ConfigTemplate bean
        // properties by matching name.
        arr.forEach(o -> {
            JSONObject jsonObject = JSONObject.fromObject(o);
            ConfigTemplate temp = (ConfigTemplate) JSONObject.toBean(jsonObject, ConfigTemplate.class);
            temps.put(temp.getId(), temp);
        });

    }

    /**
     * Parses the whole file text as a JSON array; content that is not a JSON array makes
     * fromObject throw, and the exception reaches the caller.
     */
    private static JSONArray load(String path) throws Exception {
        return JSONArray.fromObject(read(path));
    }

    /**
     * Lines are joined with no separator. On an IOException the error is printed and the text read
     * so far is returned, which is empty if the file could not be opened.
     */
    private static String read(String path) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            BufferedReader br = new BufferedReader(new FileReader(path));
            String s = null;
            while ((s = br.readLine()) != null) {
                stringBuffer.append(s);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
