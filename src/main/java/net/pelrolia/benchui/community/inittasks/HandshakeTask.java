/*
 * Sends the device and app properties to the Services handshake, then stores the server's message,
 * its timestamp and one SyncObject per returned sync host in the shared init data bag for later
 * init tasks. run must be called before getUserInteraction, because run sets the outdated-version
 * flag that decides which dialog is offered. A bad-version reply still gives a passing result but
 * switches the follow-up dialog to the outdated notice. Any other failure gives a failing result,
 * and its retry dialog offers Retry and Quit.
 */
package net.pelrolia.benchui.community.inittasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import net.pelrolia.benchui.BenchmarkApplication;
import net.pelrolia.benchui.initialization.InitTask;
import net.pelrolia.benchui.model.MinimalProps;
import net.pelrolia.netman.swig.Services;
import net.pelrolia.netman.swig.Status;
import net.pelrolia.netman.swig.StringVector;
import net.pelrolia.theme.Localizator;

public class HandshakeTask extends InitTask {
    public final static String KEY_INITMESSAGE = "syncmessage";
    public final static String KEY_MESSAGETIMESTAMP = "messageTimestamp";
    public final static String KEY_SYNCOBJECTS = "synchosts";

    private String mBenchmarkId;
    private boolean mOutdatedVersion;

    /**
     * Value holder for one sync host; run fills it with an empty timestamp and a fixed size.
     */
    public static class SyncObject {
        private String mHost;
        private String mTimestamp;
        private int mSize;

        public SyncObject(String host, String timestamp, int size) {
            mHost = host;
            mTimestamp = timestamp;
            mSize = size;
        }

        public String getHost() {
            return mHost;
        }

        public String getTimestamp() {
            return mTimestamp;
        }

        public int getSize() {
            return mSize;
        }
    }

    /**
     * The localized ConnectingToServer string is the task title and also the prefix of every
     * result message built in run.
     */
    public HandshakeTask(Context context, String benchmarkId) {
        super(context, Localizator.getString(context, "ConnectingToServer"), 3);
        this.mBenchmarkId = benchmarkId;
        this.mOutdatedVersion = false;
    }

    @Override
    public Result run(HashMap<String, Object> initDataBag) {
        // Marks the EULA accepted and first run finished before any network call, so these flags
        // are written even when the handshake fails.
        SharedPreferences prefs = mContext.getSharedPreferences(
                "mainPreferences", 0);
        prefs.edit().putBoolean("eulaAccept", true).putBoolean(
                "firstrun", false).commit();

        Services services = Services.instance();
        StringVector syncHosts = new StringVector();
        // One-element arrays act as out-parameters that the handshake fills; either may stay null.
        String[] o_message = new String[1];
        String[] o_messageTimestamp = new String[1];

        MinimalProps props = BenchmarkApplication.getMinimalProps(mContext);

        Status status = services.handshake("android", props.appinfo_benchmark_id,
                props.appinfo_version,
                props.device_name,
                props.appinfo_locale,
                props.appinfo_storename,
                props.appinfo_installername,
                props.appinfo_packagename,
                o_message,
                o_messageTimestamp,
                syncHosts);

        int bigDataMinSize = 0;
        // Every host gets size 300, so bigDataMinSize, the largest of them, is 300 when at least
        // one host was returned and 0 when the list is empty, in which case the array has length
        // zero.
        SyncObject[] syncObjects = new SyncObject[(int) syncHosts.size()];
        for (int i = 0; i < syncHosts.size(); ++i) {
            int size = 300;
            bigDataMinSize = (bigDataMinSize < size ? size : bigDataMinSize);
            syncObjects[i] = new SyncObject(syncHosts.get(i), "", size);
        }
        // Null outputs are stored as empty strings so readers of the bag need no null checks;
        // these four entries are written whatever the status.
        initDataBag.put(KEY_INITMESSAGE, (o_message[0] != null ? o_message[0] : ""));
        initDataBag.put(KEY_MESSAGETIMESTAMP, (o_messageTimestamp[0] != null ? o_messageTimestamp[0]
                : ""));
        initDataBag.put(KEY_SYNCOBJECTS, syncObjects);
        initDataBag.put("bigDataMinSize", bigDataMinSize);


        Result result;
        if (status.good()) {
            result = new Result(true,
                    Localizator.getString(mContext, "ConnectingToServer")
                            + ": "
                            + Localizator.getString(mContext, "OK"));
        } else if (status.getCode() == Status.Flag.BAD_VERSION.swigValue()) {
            mOutdatedVersion = true;
            result = new Result(true,
                    Localizator.getString(mContext, "ConnectingToServer")
                            + ": "
                            + status.toString());
        } else {
            result = new Result(false,
                    Localizator.getString(mContext, "ConnectingToServer")
                            + ": "
                            + status.toString());
        }

        return result;
    }

    @Override
    public UserInteraction getUserInteraction() {
        // The outdated dialog passes null where the retry dialog passes Retry, leaving Quit as its
        // other choice.
        if (mOutdatedVersion) {
            return new UserInteraction(
                    Localizator.getString(mContext, "OutdatedDialogTitle"),
                    Localizator.getString(mContext, "OutdatedDialogBody"),
                    null,
                    Localizator.getString(mContext, "Quit"));
        } else {
            return super.getUserInteraction();
        }
    }

    @Override
    public UserInteraction getRetryUserInteraction() {
        return new UserInteraction(
                Localizator.getString(mContext, "ServerTimeoutDialogTitle"),
                Localizator.getString(mContext, "ServerTimeoutDialogBody"),
                Localizator.getString(mContext, "Retry"),
                Localizator.getString(mContext, "Quit")
        );
    }
}
