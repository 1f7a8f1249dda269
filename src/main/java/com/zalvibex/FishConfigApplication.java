/*
 * Starts the Spring application scanning the xpq.spring package, then passes the same arguments to
 * CehuaConfig.run after Spring has started.
 */
package com.zalvibex;

import com.zalvibex.cehuaConfig.CehuaConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.ComponentScan;

@ComponentScan("xpq.spring")
public class FishConfigApplication {

	public static void main(String[] args) throws Exception {
		SpringApplication.run(FishConfigApplication.class, args);
		CehuaConfig.run(args);
	}
}
