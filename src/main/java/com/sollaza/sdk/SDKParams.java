/*
 * Read-only view over the developer properties loaded by ASCSDK; getString returns null for any
 * key absent from the file.
 */
package com.sollaza.sdk;

import java.util.Properties;

public class SDKParams {
	private final Properties params;

	public SDKParams(Properties params) {
		this.params = params;
	}

	public String getString(String key) {
		return params.getProperty(key);
	}
}
