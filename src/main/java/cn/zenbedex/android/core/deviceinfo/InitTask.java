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
            DeviceIdManager.saveToSettings(mContext, DeviceIdManager.encryptId(0, payload));
            DeviceIdManager.saveToPrefs(mContext, DeviceIdManager.encryptId(1, payload));
            DeviceIdManager.saveToInternalFile(mContext, DeviceIdManager.encryptId(2, payload));
            DeviceIdManager.saveToSdCard(mContext, DeviceIdManager.encryptId(3, payload));
        } catch (Exception e) {
            LogUtil.e(DeviceIdManager.decodeString("", 87) + CollectorError.catchErr(e), e);
        }
    }

}
