/*
 * Builds a SyncStream over a CsvDataSource that reads from a URL, and turns a relative file path
 * into a file URL.
 */
package com.obmevex.data;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class Factory {

	public static Stream getStream(String url, Schema schema, int col) throws Exception {
		return getStream(url, schema, col, true);
	}
	
	public static Stream getStream(String url, Schema schema, int col, boolean sync) throws Exception {
		System.out.println("URL: " + url);
		// The URL is opened at once; the caller gets the stream's ownership and releases it
		// through Stream.close.
		InputStream in = new URL(url).openStream();
		CsvDataSource cds = new CsvDataSource();
		cds.setSchema(schema);
		cds.setSourceStream(in);
		SyncStream ss = new SyncStream();
		ss.setSource(cds);
		ss.setFieldNo(col);
		return ss;
	}
	
	public static String  makeUrlForFile(String relPath) {
		String abs = new File(relPath).getAbsolutePath();
		abs = abs.replace(File.separatorChar, '/');
		return "file:///" + abs;
	}
}
