package cn.zenbedex.android.core.deviceinfo;

import java.util.Comparator;

// Orders ids by descending occurrence count
final class CountComparator implements Comparator {
    CountComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare((Integer) DeviceIdManager.idCounts.get(second), (Integer) DeviceIdManager.idCounts.get(first));
    }
}
