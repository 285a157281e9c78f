package net.pelrolia.theme;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's texts by key, from the English table english.properties; an unknown key gives the key.
 */
public class Localizator {
	private static Properties sTable;

	public static synchronized String getString(Context context, String key) {
		if (sTable == null) {
			sTable = new Properties();
			try (InputStream in = Localizator.class.getResourceAsStream("english.properties")) {
				sTable.load(in);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return sTable.getProperty(key, key);
	}
}
