/*
 * Each non-blank line that does not start with # is a JSON array. Element 0 is a function name or
 * "tap", and the rest are arguments. After each step, the lines in seen are printed under a ">
 * line" echo and then cleared, so the output is grouped by step.
 */
package com.valtaren.tsdk.ane;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the calls of a file (-Dcalls, else the one shipped) through the extension, one
 * JSON array a line, and prints each status event, dialog and toast.
 */
@RunWith(RobolectricTestRunner.class)
public class AirStart {
	@Test
	public void run() throws Exception {
		AirHost host = new AirHost();
		String file = System.getProperty("calls", "src/test/resources/calls.jsonl");
		for (String line : Files.readAllLines(Paths.get(file))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			JSONArray call = new JSONArray(line);
			// An empty array makes the length -1 and throws NegativeArraySizeException.
			Object[] args = new Object[call.length() - 1];
			for (int i = 0; i < args.length; i++) {
				args[i] = call.get(i + 1);
			}
			System.out.println("> " + line);
			if ("tap".equals(call.getString(0))) {
				// A tap uses only its first argument; a tap line with no argument throws
				// ArrayIndexOutOfBoundsException.
				host.tap((String) args[0]);
			} else {
				host.call(call.getString(0), args);
			}
			host.seen.forEach(System.out::println);
			host.seen.clear();
		}
	}
}
