/*
 * Finds the first sync host from the handshake's list that accepts a connection, configures a
 * SyncDir for the big-data directory with the device sync properties and any stored exclusions,
 * and measures how much data is still to be synced. The bag must already hold the bigDataDir path
 * and the synchosts array, so this task runs after the handshake. On success it stores the
 * SyncDir, the remaining megabytes and a needs-sync flag in the bag for later tasks. run must
 * precede getUserInteraction, which uses the same figures to ask the user to confirm.
 */
package net.pelrolia.benchui.community.inittasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.pelrolia.benchui.BenchmarkApplication;
import net.pelrolia.benchui.initialization.InitTask;
import net.pelrolia.benchui.model.MinimalProps;
import net.pelrolia.syncdir.swig.SyncDir;
import net.pelrolia.syncdir.swig.SyncDirFactory;
import net.pelrolia.syncdir.swig.SyncInfo;
import net.pelrolia.theme.Localizator;

public class PrepareToSyncTask extends InitTask {
    public static final String KEY_SYNCDATE = "syncdate";
    public static final String KEY_MBYTESTOSYNC = "mbytesToSync";
    public static final String KEY_MBYTESTOSYNCDISK = "mbytesToSyncDisk";
    public final static String KEY_SYNC = "sync";
    public final static String KEY_NEEDSSYNC = "needsSync";

    public final static int SYNC_OK = 0;
    public final static int SYNC_CANCELED = 1;
    public final static int SYNC_ERROR = -1;

    /**
     * The last SyncDir the loop created; on success it is the one that connected, and it is handed
     * on through the bag.
     */
    private SyncDir mSync;
    private boolean mNeedSync = false;
    private double mMBytesToSync = 0;
    private boolean mManualUninstall;

    public PrepareToSyncTask(Context context) {
        super(context, Localizator.getString(context, "SyncronizingChecksum"), 3);
    }

    @Override
    public Result run(HashMap<String, Object> initDataBag) {
        String datapath = (String) initDataBag.get("bigDataDir");
        // Add a slash!
        datapath += "/";
        HandshakeTask.SyncObject[] syncObjects = (HandshakeTask.SyncObject[]) initDataBag.get("synchosts");

        if (initDataBag.get("bigDataManualUninstall") != null) {
            mManualUninstall = (Boolean) initDataBag.get("bigDataManualUninstall");
        } else {
            mManualUninstall = false;
        }

        boolean prepared = false;
        SyncInfo syncInfo = null;

        // Hosts are tried in handshake order, and the loop stops at the first whose connect
        // reports code 0; with an empty host array nothing is tried and the task fails.
        for (int i = 0; i < syncObjects.length && !prepared; ++i) {
            String host = syncObjects[i].getHost();
            mSync = SyncDirFactory.createSync(host, datapath);
            if (mSync != null) {
                MinimalProps props = BenchmarkApplication.getMinimalProps(mContext);
                for (String syncProp : props.syncProps) {
                    mSync.addProperty(syncProp);
                }

                // Stored exclusions apply only when SyncExcludeVersion matches the running version
                // string, so a list saved under another app version is ignored and no directory is
                // excluded.
                SharedPreferences prefs = mContext.getSharedPreferences("prefs", 0);
                final String preVersion = prefs.getString("SyncExcludeVersion", "");
                final String nowVersion = BenchmarkApplication.instance.getVersionString();
                Set<String> syncExclude = mContext.getSharedPreferences("prefs", 0).getStringSet("SyncExclude", new HashSet<String>());
                if (preVersion.equals(nowVersion)) {
                    for (String exclude : syncExclude) {
                        mSync.addExcludedDir(exclude);
                    }
                }

                syncInfo = mSync.connect();
                // status code 0 means the connection succeeded
                if (syncInfo.getStatus().getCode() == 0) {
                    prepared = true;
                }
            }
        }

        Result result;
        // The check uses the SyncInfo of the last host tried, so it passes only when the loop
        // ended on a successful connect.
        if (mSync != null && syncInfo != null && syncInfo.getStatus() != null &&
                syncInfo.getStatus().getCode() == 0) {
            initDataBag.put(KEY_SYNC, mSync);
            syncInfo = mSync.prepareSync();
            // Remaining bytes become megabytes through two divisions by 1024; for example,
            // 5,242,880 bytes to sync with none synced gives 5.0.
            initDataBag.put(KEY_MBYTESTOSYNC, (syncInfo.getBytesToSync() - syncInfo.getBytesSynced()) / 1024.0 / 1024.0);
            // Any successful connection sets the needs-sync flag and the "Outdated data detected"
            // message, even when zero bytes remain.
            initDataBag.put(KEY_NEEDSSYNC, true);
            mNeedSync = true;
            mMBytesToSync = (syncInfo.getBytesToSync() - syncInfo.getBytesSynced()) / 1024.0 / 1024.0;
            result = new Result(true, Localizator.getString(mContext, "SyncronizingChecksum") + " " +
                    Localizator.getString(mContext, "Outdated data detected"));
        } else {
            result = new Result(false, Localizator.getString(mContext, "SyncronizingChecksum") + " " +
                    Localizator.getString(mContext, "Snychronization failed."));
        }
        return result;
    }

    @Override
    public UserInteraction getUserInteraction() {

        // The size dialog appears only when some data remains, and the figure is truncated, so 0.5
        // MB is shown as 0 MB; with nothing left, the base class interaction is used.
        if (mNeedSync && mMBytesToSync > 0) {
            return new UserInteraction(
                    Localizator.getString(mContext, "SyncLotDialogTitle"),
                    String.format(Localizator.getString(mContext, "SyncLotDialogBody"), Integer.toString((int) mMBytesToSync) + " MB"),
                    Localizator.getString(mContext, "OK"),
                    Localizator.getString(mContext, "Quit"));
        } else {
            return super.getUserInteraction();
        }
    }

    @Override
    public UserInteraction getRetryUserInteraction() {
        // A failed run offers the same server-timeout dialog with Retry and Quit as the handshake
        // task.
        return new UserInteraction(
                Localizator.getString(mContext, "ServerTimeoutDialogTitle"),
                Localizator.getString(mContext, "ServerTimeoutDialogBody"),
                Localizator.getString(mContext, "Retry"),
                Localizator.getString(mContext, "Quit")
        );
    }
}
