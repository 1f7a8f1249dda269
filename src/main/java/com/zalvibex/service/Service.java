/*
 * A service with a name that is started once before use and shut down at the end.
 */
package com.zalvibex.service;

public interface Service {
    String getId();

    void startup() throws Exception;

    void shutdown();
}
