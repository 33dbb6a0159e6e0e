/*
 * Builds a one-line memory report for MainActivity: device total memory, available memory, this
 * app's private dirty memory and the Java heap limit, joined by underscores. Total memory comes
 * from the first line of /proc/meminfo and available memory from ActivityManager.MemoryInfo.
 * Process use comes from Debug.MemoryInfo for the process named like the package, and the limit
 * from Runtime.maxMemory. Three values are formatted with Formatter.formatFileSize; process use is
 * shown as megabytes with two decimals.
 */
package com.cc.ssplibrary;

import android.app.ActivityManager;
import android.os.Debug;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class MemoryManager {

    private MainActivity mainActivity;

    private ActivityManager activityManager;

    public MemoryManager(MainActivity activity, ActivityManager manager) {
        mainActivity = activity;
        activityManager = manager;
    }

    /// <summary>
    /// 获取内存相关信息
    /// </summary>
    /// <returns>系统总内存_系统可用内存_当前应用使用量_当前应用可分配内存</returns>
    public String getMemoryInfo() {

        String info = "";

        info = info + getTotalMemory() + "_" + getAvailMemory();
        info = info + "_" + getCurProcessMemory();
        info = info + "_" + getMemoryLimit();

        return info;
    }

    /// <summary>
    /// 当前应用当前使用量
    /// </summary>
    /// <returns></returns>
    private String getCurProcessMemory() {

        String packageName = mainActivity.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {

            // Only a process whose name equals the package exactly matches, so a separate process
            // with a suffix such as :remote is skipped.
            if (processInfo.processName.equals(packageName)) {
                int[] myMempid = new int[]{processInfo.pid};
                Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);
                // getTotalPrivateDirty reports kilobytes, so the division below yields megabytes:
                // 251200 KB becomes 245.31MB.
                int memSize = memoryInfo[0].getTotalPrivateDirty();

                float temp = (float) memSize / 1024;

                // String.format uses the default locale, so the decimal separator may be a comma.
                return String.format("%.2f", temp) + "MB";
            }

        }

        // Fallback text when no running process matches the package name.
        return "获取失败";

    }

    /// <summary>
    /// 系统总内存
    /// </summary>
    /// <returns></returns>
    private String getTotalMemory() {
        long totalMem = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);

            // The first line of /proc/meminfo is the MemTotal entry in kB, such as "MemTotal:
            // 3882816 kB"; splitting on whitespace puts the number at index 1.
            String firstLine = localBufferedReader.readLine();

            String[] parts = firstLine.split("\\s+");

            // Converts kB to bytes for formatFileSize: 3882816 × 1024 = 3976003584.
            totalMem = Long.valueOf(parts[1]) * 1024;

            localBufferedReader.close();
        } catch (IOException e) {
        }


        // On an IOException totalMem stays 0 and the formatted zero is returned.
        return Formatter.formatFileSize(mainActivity.getBaseContext(), totalMem);

    }

    /// <summary>
    /// 系统可用内存
    /// </summary>
    /// <returns></returns>
    private String getAvailMemory() {
        ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mInfo);

        // availMem is already in bytes, so it goes straight to formatFileSize.
        return Formatter.formatFileSize(mainActivity, mInfo.availMem);

    }

    /// <summary>
    /// 当前应用可分配内存
    /// </summary>
    /// <returns></returns>
    private String getMemoryLimit() {

        // maxMemory is the Java heap ceiling for this process, not device memory.
        long maxMemory = Runtime.getRuntime().maxMemory();

        return Formatter.formatFileSize(mainActivity, maxMemory);

    }

}
