package cn.zenbedex.android.core.deviceinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.core.config.Config;
import cn.zenbedex.android.core.model.EventList;
import cn.zenbedex.android.core.util.TextUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SimInfoCollector {
    private static final String dualSimClass;
    public static final String[] keys;
    private static final String phoneServiceClass;

    static {
        String[] unusedValues = new String[19];
        unusedValues[0] = decryptString("", 98);
        unusedValues[1] = decryptString("", 106);
        unusedValues[2] = decryptString("", 13);
        unusedValues[3] = decryptString("", 51);
        unusedValues[4] = decryptString("", 22);
        unusedValues[5] = decryptString("", 27);
        unusedValues[6] = decryptString("", 80);
        unusedValues[7] = decryptString("", 95);
        unusedValues[8] = decryptString("", 48);
        unusedValues[9] = decryptString("", 102);
        unusedValues[10] = decryptString("", 46);
        unusedValues[11] = decryptString("", 57);
        unusedValues[12] = decryptString("", 53);
        unusedValues[13] = decryptString("", 110);
        unusedValues[14] = decryptString("", 3);
        unusedValues[15] = decryptString("", 5);
        unusedValues[16] = decryptString("", 28);
        unusedValues[17] = decryptString("", 11);
        unusedValues[18] = decryptString("", 76);
        String[] keyArray = new String[15];
        keyArray[0] = decryptString("", 3);
        keyArray[1] = decryptString("", 32);
        keyArray[2] = decryptString("", 108);
        keyArray[3] = decryptString("", 68);
        keyArray[4] = decryptString("", 41);
        keyArray[5] = decryptString("", 66);
        keyArray[6] = decryptString("", 117);
        keyArray[7] = decryptString("", 6);
        keyArray[8] = decryptString("", 91);
        keyArray[9] = decryptString("", 77);
        keyArray[10] = decryptString("", 91);
        keyArray[11] = decryptString("", 106);
        keyArray[12] = decryptString("", 44);
        keyArray[13] = decryptString("", 21);
        keyArray[14] = decryptString("", 70);
        keys = keyArray;
        dualSimClass = decryptString("", 48);
        phoneServiceClass = decryptString("", 106);
    }

    // Tries three reflective sources in turn; falls back to the single-SIM TelephonyManager values.
    public static Map collectPhoneInfo(Context context, TelephonyManager tm) {
        Map infoMap = new HashMap();
        boolean isGot = false;
        try {
            Class<?> phone2Class = Class.forName(dualSimClass);
            Constructor<?> constructor2 = phone2Class.getConstructor(Context.class);
            Object object = constructor2.newInstance(context);
            infoMap = collectViaReflection(context, tm, object, phone2Class);
            if (infoMap.size() > 0) {
                isGot = true;
            }
            LogUtil.d(decryptString("", 84));
        } catch (Exception e) {
        }
        if (!isGot && DeviceInfoCollector.isSdkAtLeast(Build.VERSION_CODES.M) && tm.getPhoneCount() == 2) {
            infoMap = collectViaReflection(context, tm, tm, tm.getClass());
            if (infoMap.size() > 0) {
                isGot = true;
            }
            LogUtil.d(decryptString("", 102));
        }
        if (!isGot) {
            try {
                Class<?> phoneServiceClass2 = Class.forName(phoneServiceClass);
                Object obj = context.getSystemService(decryptString("", 120));
                if (obj == null) {
                    obj = invokeStatic(phoneServiceClass2, decryptString("", 58));
                }
                infoMap = collectViaReflection(context, tm, obj, phoneServiceClass2);
                if (infoMap.size() > 0) {
                    isGot = true;
                }
                LogUtil.d(decryptString("", 62));
            } catch (ClassNotFoundException e) {
            }
        }
        if (!isGot) {
            return collectBasicInfo(context, tm);
        }
        return infoMap;
    }

    private static Map collectBasicInfo(Context context, TelephonyManager tm) {
        Map infoMap = new HashMap();
        if (DeviceInfoCollector.hasPermission(context, "")) {
            LogUtil.d(decryptString("", 7));
            String subscriberId = tm.getSubscriberId();
            infoMap.put(keys[1], subscriberId);
            String line1Number = tm.getLine1Number();
            infoMap.put(keys[2], line1Number);
            String deviceId = tm.getDeviceId();
            infoMap.put(keys[3], deviceId);
            String voiceMailNumber = tm.getVoiceMailNumber();
            infoMap.put(keys[4], voiceMailNumber);
            String simSerialNumber = tm.getSimSerialNumber();
            infoMap.put(keys[5], simSerialNumber);
        }
        String networkCountryIso = tm.getNetworkCountryIso();
        infoMap.put(keys[6], networkCountryIso);
        String networkOperatorName = tm.getNetworkOperatorName();
        infoMap.put(keys[7], networkOperatorName);
        String networkOperator = tm.getNetworkOperator();
        infoMap.put(keys[8], networkOperator);
        String simOperName = "";
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            simOperName = tm.getSimOperatorName();
        }
        infoMap.put(keys[9], simOperName);
        String phoneType = String.valueOf(tm.getPhoneType());
        infoMap.put(keys[10], phoneType);
        String netType = String.valueOf(tm.getNetworkType());
        infoMap.put(keys[11], netType);
        String cellLocation = "";
        if (!Config.debugMode && DeviceInfoCollector.hasAnyPermission(context, "", "")) {
            EventList eventList = new EventList();
            try {
                if (DeviceInfoCollector.isSdkBelow(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                    CellLocation currentLocation = tm.getCellLocation();
                    appendCellLocation(currentLocation, eventList);
                    List<NeighboringCellInfo> neighborList = tm.getNeighboringCellInfo();
                    appendNeighboringCells(neighborList, eventList);
                } else {
                    List<CellInfo> cellInfoList = tm.getAllCellInfo();
                    if (cellInfoList != null) {
                        appendAllCellInfo(cellInfoList, eventList);
                    }
                }
            } catch (Throwable e) {
            }
            cellLocation = eventList.toJsonString();
        }
        infoMap.put(keys[12], cellLocation);
        return infoMap;
    }

    private static Object invokeStatic(Class clazz, String methodName) {
        Object object = null;
        try {
            Method method = clazz.getDeclaredMethod(methodName, new Class[0]);
            object = method.invoke(null, new Object[0]);
        } catch (Throwable e) {
        }
        return object;
    }

    private static Map collectViaReflection(Context context, TelephonyManager tm, Object obj, Class clazz) {
        Class classForLeast23;
        Object object;
        Map phoneInfoMap = new HashMap();
        if (clazz.getName().equals(dualSimClass) && DeviceInfoCollector.isSdkAtLeast(Build.VERSION_CODES.M)) {
            classForLeast23 = tm.getClass();
            object = tm;
        } else {
            classForLeast23 = clazz;
            object = obj;
        }
        if (DeviceInfoCollector.hasPermission(context, "")) {
            LogUtil.d(decryptString("", 60));
            String strResult_0 = invokeReflectiveString(object, classForLeast23, keys[1], new Class[]{Integer.TYPE}, 0);
            if (strResult_0.equals(decryptString("", 77))) {
                strResult_0 = tm.getSubscriberId();
            }
            String strResult_1 = invokeReflectiveString(object, classForLeast23, keys[1], new Class[]{Integer.TYPE}, 1);
            String subscriberIds = joinValues(strResult_0, strResult_1);
            phoneInfoMap.put(keys[1], subscriberIds);
            String strResult_02 = invokeReflectiveString(object, classForLeast23, keys[2], new Class[]{Integer.TYPE}, 0);
            if (strResult_02.equals(decryptString("", 38))) {
                strResult_02 = tm.getLine1Number();
            }
            String strResult_12 = invokeReflectiveString(object, classForLeast23, keys[2], new Class[]{Integer.TYPE}, 1);
            String line1Numbers = joinValues(strResult_02, strResult_12);
            phoneInfoMap.put(keys[2], line1Numbers);
            String strResult_03 = invokeReflectiveString(object, classForLeast23, keys[3], new Class[]{Integer.TYPE}, 0);
            if (strResult_03.equals(decryptString("", 15))) {
                strResult_03 = tm.getDeviceId();
            }
            String strResult_13 = invokeReflectiveString(object, classForLeast23, keys[3], new Class[]{Integer.TYPE}, 1);
            String deviceIds = joinValues(strResult_03, strResult_13);
            phoneInfoMap.put(keys[3], deviceIds);
            String strResult_04 = invokeReflectiveString(object, classForLeast23, keys[4], new Class[]{Integer.TYPE}, 0);
            if (strResult_04.equals(decryptString("", 113))) {
                strResult_04 = tm.getVoiceMailNumber();
            }
            String strResult_14 = invokeReflectiveString(object, classForLeast23, keys[4], new Class[]{Integer.TYPE}, 1);
            String voiceMailNumbers = joinValues(strResult_04, strResult_14);
            phoneInfoMap.put(keys[4], voiceMailNumbers);
            String strResult_05 = invokeReflectiveString(object, classForLeast23, keys[5], new Class[]{Integer.TYPE}, 0);
            if (strResult_05.equals(decryptString("", 92))) {
                strResult_05 = tm.getSimSerialNumber();
            }
            String strResult_15 = invokeReflectiveString(object, classForLeast23, keys[5], new Class[]{Integer.TYPE}, 1);
            String simSerialNumbers = joinValues(strResult_05, strResult_15);
            phoneInfoMap.put(keys[5], simSerialNumbers);
        }
        String strResult_06 = invokeReflectiveString(obj, clazz, keys[6], new Class[]{Integer.TYPE}, 0);
        if (strResult_06.equals(decryptString("", 14))) {
            strResult_06 = tm.getNetworkCountryIso();
        }
        String strResult_16 = invokeReflectiveString(obj, clazz, keys[6], new Class[]{Integer.TYPE}, 1);
        String networkCountryIsos = joinValues(strResult_06, strResult_16);
        phoneInfoMap.put(keys[6], networkCountryIsos);
        String strResult_07 = invokeReflectiveString(obj, clazz, keys[7], new Class[]{Integer.TYPE}, 0);
        if (strResult_07.equals(decryptString("", 25))) {
            strResult_07 = tm.getNetworkOperatorName();
        }
        String strResult_17 = invokeReflectiveString(obj, clazz, keys[7], new Class[]{Integer.TYPE}, 1);
        String networkOperatorNames = joinValues(strResult_07, strResult_17);
        phoneInfoMap.put(keys[7], networkOperatorNames);
        String strResult_08 = invokeReflectiveString(obj, clazz, keys[8], new Class[]{Integer.TYPE}, 0);
        if (strResult_08.equals(decryptString("", 2))) {
            strResult_08 = tm.getNetworkOperator();
        }
        String strResult_18 = invokeReflectiveString(obj, clazz, keys[8], new Class[]{Integer.TYPE}, 1);
        String networkOperators = joinValues(strResult_08, strResult_18);
        phoneInfoMap.put(keys[8], networkOperators);
        String strResult_09 = invokeReflectiveString(obj, clazz, keys[9], new Class[]{Integer.TYPE}, 0);
        if (strResult_09.equals(decryptString("", 110))) {
            strResult_09 = tm.getSimOperatorName();
        }
        String strResult_19 = invokeReflectiveString(obj, clazz, keys[9], new Class[]{Integer.TYPE}, 1);
        String simOperatorNames = joinValues(strResult_09, strResult_19);
        phoneInfoMap.put(keys[9], simOperatorNames);
        String strResult_010 = invokeReflectiveString(obj, clazz, keys[10], new Class[]{Integer.TYPE}, 0);
        if (strResult_010.equals(decryptString("", 69))) {
            strResult_010 = String.valueOf("") + tm.getPhoneType();
        }
        String strResult_110 = invokeReflectiveString(obj, clazz, keys[10], new Class[]{Integer.TYPE}, 1);
        String phoneTypes = joinValues(strResult_010, strResult_110);
        phoneInfoMap.put(keys[10], phoneTypes);
        String strResult_011 = invokeReflectiveString(obj, clazz, keys[11], new Class[]{Integer.TYPE}, 0);
        if (strResult_011.equals(decryptString("", 9))) {
            strResult_011 = String.valueOf("") + tm.getNetworkType();
        }
        String strResult_111 = invokeReflectiveString(obj, clazz, keys[11], new Class[]{Integer.TYPE}, 1);
        String networkTypes = joinValues(strResult_011, strResult_111);
        phoneInfoMap.put(keys[11], networkTypes);
        String cellOneInfo = "";
        String cellTwoInfo = "";
        if (!Config.debugMode && DeviceInfoCollector.hasAnyPermission(context, "", "")) {
            EventList cellOneEventList = new EventList();
            EventList cellTwoEventList = new EventList();
            CellLocation cellLocation1 = null;
            CellLocation cellLocation2 = null;
            try {
                Object cellInfoOne = invokeReflectiveObject(obj, clazz, keys[12], new Class[]{Integer.TYPE}, 0);
                Object cellLocation = invokeReflectiveObject(obj, clazz, keys[12], new Class[]{Integer.TYPE}, 1);
                cellLocation1 = (CellLocation) cellInfoOne;
                cellLocation2 = (CellLocation) cellLocation;
            } catch (Throwable e) {
            }
            try {
                appendCellLocation(cellLocation1, cellOneEventList);
                appendCellLocation(cellLocation2, cellTwoEventList);
            } catch (Throwable e) {
            }
            try {
                Object cellNeighObj = invokeReflectiveObject(obj, clazz, keys[13], new Class[]{Integer.TYPE}, 0);
                Object cellNeighObj2 = invokeReflectiveObject(obj, clazz, keys[13], new Class[]{Integer.TYPE}, 1);
                appendNeighboringCells((List) cellNeighObj, cellOneEventList);
                appendNeighboringCells((List) cellNeighObj2, cellTwoEventList);
            } catch (Throwable e) {
            }
            try {
                Object cellTwoNeigh = invokeReflectiveObject(obj, clazz, keys[14], new Class[]{Integer.TYPE}, 0);
                Object cellTwoNeigh2 = invokeReflectiveObject(obj, clazz, keys[14], new Class[]{Integer.TYPE}, 1);
                appendAllCellInfo((List) cellTwoNeigh, cellOneEventList);
                appendAllCellInfo((List) cellTwoNeigh2, cellTwoEventList);
            } catch (Throwable e) {
            }
            cellOneInfo = cellOneEventList.toJsonString();
            cellTwoInfo = cellTwoEventList.toJsonString();
        }
        String cellLocations = joinValues(cellOneInfo, cellTwoInfo);
        phoneInfoMap.put(keys[12], cellLocations);
        return phoneInfoMap;
    }

    private static String invokeReflectiveString(Object object, Class clazz, String methodName, Class[] paramsClass, Object... values) {
        Object invobj;
        String result2;
        try {
            Method method = clazz.getDeclaredMethod(methodName, paramsClass);
            invobj = method.invoke(object, values);
            if (invobj == null) {
                result2 = decryptString("", 62);
            } else {
                result2 = TextUtil.isEmpty(invobj.toString()) ? "" : invobj.toString();
            }
        } catch (Throwable e) {
            result2 = decryptString("", 96);
        }
        return result2;
    }

    private static Object invokeReflectiveObject(Object object, Class clazz, String methodName, Class[] paramsClass, Object... args) {
        Object result2 = null;
        try {
            Method method = clazz.getDeclaredMethod(methodName, paramsClass);
            result2 = method.invoke(object, args);
        } catch (Throwable e) {
        }
        return result2;
    }

    private static String joinValues(String oneString, String twoString) {
        if (oneString == null || oneString.equals("")) {
            oneString = decryptString("", 83);
        }
        if (twoString == null || twoString.equals("")) {
            twoString = decryptString("", 122);
        }
        return String.valueOf(oneString) + decryptString("", 67) + twoString;
    }

    private static void appendCellLocation(CellLocation location, EventList events) {
        if (location != null) {
            if (location instanceof GsmCellLocation) {
                GsmCellLocation loc = (GsmCellLocation) location;
                events.addEvent(0, loc.getLac(), loc.getCid());
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLoc = (CdmaCellLocation) location;
                events.addEvent(1, cdmaLoc.getNetworkId(), cdmaLoc.getSystemId(), cdmaLoc.getBaseStationId(), cdmaLoc.getBaseStationLatitude(), cdmaLoc.getBaseStationLongitude());
            }
        }
    }

    private static void appendNeighboringCells(List neighborList, EventList events) {
        if (neighborList != null) {
            Iterator it = neighborList.iterator();
            while (it.hasNext()) {
                NeighboringCellInfo info = (NeighboringCellInfo) it.next();
                events.addEvent(0, info.getLac(), info.getCid());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void appendAllCellInfo(List cellInfoList, EventList events) {
        if (cellInfoList != null) {
            Iterator it = cellInfoList.iterator();
            while (it.hasNext()) {
                CellInfo cellInfo = (CellInfo) it.next();
                if (cellInfo instanceof CellInfoGsm) {
                    CellIdentityGsm gsmCellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                    events.addEvent(0, gsmCellIdentity.getLac(), gsmCellIdentity.getCid());
                } else if (cellInfo instanceof CellInfoCdma) {
                    CellIdentityCdma cdmaCellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
                    events.addEvent(1, cdmaCellIdentity.getNetworkId(), cdmaCellIdentity.getSystemId(), cdmaCellIdentity.getBasestationId(), cdmaCellIdentity.getLatitude(), cdmaCellIdentity.getLongitude());
                } else if (cellInfo instanceof CellInfoLte) {
                    CellIdentityLte lteCellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                    events.addEvent(2, lteCellIdentity.getTac(), lteCellIdentity.getCi());
                } else if (DeviceInfoCollector.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && (cellInfo instanceof CellInfoWcdma)) {
                    CellIdentityWcdma wcdmaCellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                    events.addEvent(3, wcdmaCellIdentity.getLac(), wcdmaCellIdentity.getCid());
                }
            }
        }
    }

    // Decodes an obfuscated string constant: hex-like pairs, then a chained XOR with the given key.
    private static String decryptString(String encryptStr, int key) {
        String result_str = null;
        try {
            int len = encryptStr.length() / 2;
            char[] charArray = encryptStr.toCharArray();
            byte[] destByte = new byte[len];
            String str = "";
            for (int i = 0; i < len; i++) {
                int byteInt = (str.indexOf(charArray[i * 2]) << 4) | str.indexOf(charArray[(i * 2) + 1]);
                destByte[i] = (byte) byteInt;
            }
            byte key_byte = (byte) (key ^ 51);
            destByte[0] = (byte) (destByte[0] ^ 20);
            byte curr = destByte[0];
            for (int i2 = 1; i2 < len; i2++) {
                byte last = curr;
                curr = destByte[i2];
                destByte[i2] = (byte) (last ^ curr ^ key_byte);
            }
            result_str = new String(destByte, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result_str;
    }
}
