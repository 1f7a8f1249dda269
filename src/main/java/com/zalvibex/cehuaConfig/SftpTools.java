/*
 * Opens an SFTP channel with password login and uploads single files into a remote folder,
 * creating the folders it lacks.
 */
package com.zalvibex.cehuaConfig;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;

public class SftpTools {

    /**
     * The host key is not checked against known hosts.
     */
    public ChannelSftp connect(String host, int port, String username, String password) throws JSchException {
        Session session = new JSch().getSession(username, host, port);
        session.setPassword(password);
        session.setConfig("StrictHostKeyChecking", "no");
        session.connect();
        ChannelSftp channel = (ChannelSftp) session.openChannel("sftp");
        channel.connect();
        return channel;
    }

    /**
     * Puts the local file under its own name into remoteDir, making each missing folder of
     * remoteDir first.
     */
    public void upload(String remoteDir, String localFile, ChannelSftp channel) throws SftpException {
        String path = remoteDir.startsWith("/") ? "" : channel.pwd();
        for (String folder : remoteDir.split("/")) {
            if (folder.isEmpty()) {
                continue;
            }
            path = path + "/" + folder;
            try {
                channel.stat(path);
            } catch (SftpException e) {
                channel.mkdir(path);
            }
        }
        channel.put(localFile, path + "/" + new File(localFile).getName());
    }
}
