/*
 * Holds shared SLF4J loggers, one per named category under the "xpq." prefix, so logging
 * configuration can route or filter each category by name.
 */
package com.zalvibex.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Loggers {
	public static final Logger dbLogger = LoggerFactory.getLogger("xpq.db");
 
	public static final Logger gameLogger = LoggerFactory.getLogger("xpq.game");
	public static final Logger lobbyLogger = LoggerFactory.getLogger("xpq.lobby");
	public static final Logger groovyLogger = LoggerFactory.getLogger("xpq.groovy");
	public static final Logger scriptLogger = LoggerFactory.getLogger("xpq.script");
	public static final Logger templateLogger = LoggerFactory.getLogger("xpq.template");
	public static final Logger updateLogger = LoggerFactory.getLogger("xpq.update");

}
