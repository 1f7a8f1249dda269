/*
 * Reads configuration files as UTF-8 text: JSON arrays from the working folder or the classpath,
 * and word lists, one word a line, from the classpath.
 */
package com.zalvibex.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class FileUtil {
    /**
     * Parses the file at path, relative to the working folder, as a JSON array.
     */
    public static JSONArray loadOuterFile(String path) throws IOException {
        return JSON.parseArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public static JSONArray loadJsonFile(String path) throws IOException {
        return JSON.parseArray(readResource(path));
    }

    /**
     * The words of a classpath text file, one a line, blank lines skipped.
     */
    public static String[] loadDirtFile(String name) throws IOException {
        return Arrays.stream(readResource(name).split("\\R")).map(String::trim).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static String readResource(String path) throws IOException {
        try (InputStream in = FileUtil.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException("resource not found:" + path);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
