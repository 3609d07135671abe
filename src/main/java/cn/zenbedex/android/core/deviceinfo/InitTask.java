package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

final class InitTask implements Runnable {

    private String payload;
    private Context mContext;

    InitTask(Context context, String p) {
        this.payload = p;
        this.mContext = context;
    }

    @Override
    public void run() {
        try {
            DeviceIdManager.saveToSettings(mContext, DeviceIdManager.decryptWithKey(0, payload));
            DeviceIdManager.savePrefs(mContext, DeviceIdManager.decryptWithKey(1, payload));
            DeviceIdManager.saveToFiles(mContext, DeviceIdManager.decryptWithKey(2, payload));
            DeviceIdManager.saveToExternalStorage(mContext, DeviceIdManager.decryptWithKey(3, payload));
        } catch (Exception e) {
            LogUtil.e(DeviceIdManager.decodeString("", 87) + CollectorError.catchErr(e), e);
        }
    }

}
