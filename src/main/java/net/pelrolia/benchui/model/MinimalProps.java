package net.pelrolia.benchui.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * What the app tells the benchmark server about itself and the device.
 */
public class MinimalProps {
	public final String appinfo_benchmark_id;
	public final String appinfo_version;
	public final String device_name;
	public final String appinfo_locale;
	public final String appinfo_storename;
	public final String appinfo_installername;
	public final String appinfo_packagename;
	/** The sync properties: the device's ABIs. */
	public final String[] syncProps;

	public MinimalProps(Context context) {
		PackageManager pm = context.getPackageManager();
		appinfo_packagename = context.getPackageName();
		appinfo_benchmark_id = appinfo_packagename;
		try {
			appinfo_version = pm.getPackageInfo(appinfo_packagename, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
		device_name = Build.MANUFACTURER + " " + Build.MODEL;
		appinfo_locale = Locale.getDefault().toString();
		// The store is the app that installed this one.
		appinfo_installername = pm.getInstallerPackageName(appinfo_packagename);
		appinfo_storename = appinfo_installername;
		syncProps = Build.SUPPORTED_ABIS;
	}
}
