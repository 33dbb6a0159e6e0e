/*
 * Robolectric shadow of ActivityManager whose two memory queries return figures measured on the
 * machine running the tests.
 */
package com.cc.ssplibrary;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Robolectric answers getProcessMemoryInfo with null and availMem with 0; this shadow answers both
 * from this machine: this JVM's used heap as the process's private dirty memory, and MemAvailable
 * from /proc/meminfo.
 */
@Implements(ActivityManager.class)
public class ShadowMemoryActivityManager extends ShadowActivityManager {

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Runtime runtime = Runtime.getRuntime();
        // Used heap in bytes is total minus free; dividing by 1024 gives the kilobytes
        // dalvikPrivateDirty holds, e.g. 64 MiB total with 16 MiB free gives 49152. The pids
        // argument is ignored, and one entry is always returned.
        info.dalvikPrivateDirty = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
        return new Debug.MemoryInfo[]{info};
    }

    @Override
    @Implementation(minSdk = 34, methodName = "getMemoryInfo")
    protected void getMemoryInfoU(ActivityManager.MemoryInfo outInfo) {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
                if (line.startsWith("MemAvailable:")) {
                    // /proc/meminfo reports kB, e.g. "MemAvailable:    8000000 kB" splits to
                    // 8000000, and times 1024 gives bytes. Without that line availMem keeps its
                    // value; an unreadable file fails the call with a RuntimeException.
                    outInfo.availMem = Long.parseLong(line.split("\\s+")[1]) * 1024;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
