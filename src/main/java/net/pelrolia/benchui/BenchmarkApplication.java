/*
 * Publishes the running Application through a static field and gives out the app's
 * self-description.
 */
package net.pelrolia.benchui;

import android.app.Application;
import android.content.Context;

import net.pelrolia.benchui.model.MinimalProps;

/**
 * The app's Application.
 */
public class BenchmarkApplication extends Application {
	public static BenchmarkApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set only here, so instance stays null until the system has created the Application.
		instance = this;
	}

	public String getVersionString() {
		return getMinimalProps(this).appinfo_version;
	}

	/**
	 * Builds a new MinimalProps on every call, so each call asks the package manager again.
	 */
	public static MinimalProps getMinimalProps(Context context) {
		return new MinimalProps(context);
	}
}
