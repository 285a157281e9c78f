/*
 * Wraps a parsed test descriptor and reads its fields with defaults instead of failures. Before
 * fromJsonString succeeds it holds an empty object, so testId() is empty and env() gives empty
 * paths and zero sizes.
 */
package net.pelrolia.swig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A test's descriptor: its id, the environment it runs in and its raw configuration, read from
 * JSON of the shape {"test_id", "env": {"read_path", "write_path", "width", "height"},
 * "raw_config": {...}}.
 */
public class Descriptor {
	private JSONObject mJson = new JSONObject();

	/**
	 * On malformed JSON this throws IllegalArgumentException and keeps the previously parsed
	 * descriptor.
	 */
	public void fromJsonString(String json) {
		try {
			mJson = new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalArgumentException("descriptor is not JSON: " + e.getMessage(), e);
		}
	}

	public String testId() {
		return mJson.optString("test_id");
	}

	public Env env() {
		return new Env(mJson.optJSONObject("env"));
	}

	/**
	 * A missing raw_config or a missing key gives defaultValue.
	 */
	public boolean rawConfigb(String name, boolean defaultValue) {
		return rawConfig().optBoolean(name, defaultValue);
	}

	public double rawConfign(String name, double defaultValue) {
		return rawConfig().optDouble(name, defaultValue);
	}

	/**
	 * Throws only when the key is absent; a present value that is not a number gives NaN from
	 * optDouble.
	 */
	public double rawConfign(String name) {
		if (!rawConfig().has(name)) {
			throw new IllegalArgumentException("raw_config has no " + name);
		}
		return rawConfig().optDouble(name);
	}

	/**
	 * A missing or non-object raw_config reads as an empty object, so every lookup falls back to
	 * its default.
	 */
	private JSONObject rawConfig() {
		JSONObject raw = mJson.optJSONObject("raw_config");
		return raw == null ? new JSONObject() : raw;
	}

	public static class Env {
		private final JSONObject mEnv;

		Env(JSONObject env) {
			mEnv = env == null ? new JSONObject() : env;
		}

		public String readPath() {
			return mEnv.optString("read_path");
		}

		public String writePath() {
			return mEnv.optString("write_path");
		}

		public int width() {
			return mEnv.optInt("width");
		}

		public int height() {
			return mEnv.optInt("height");
		}
	}
}
