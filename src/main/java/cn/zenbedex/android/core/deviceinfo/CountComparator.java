package cn.zenbedex.android.core.deviceinfo;

import java.util.Comparator;

// Orders ids by descending occurrence count
final class CountComparator implements Comparator {
    CountComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Integer) DeviceIdManager.idCounts.get(first)).intValue() < ((Integer) DeviceIdManager.idCounts.get(second)).intValue() ? 1 : DeviceIdManager.idCounts.get(first) == DeviceIdManager.idCounts.get(second) ? 0 : -1;
    }
}
