package com.weltavan.android.monitor.util;

import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtils {

    /**
     * CPU use of the process in percent, averaged over its lifetime (from /proc); 0 when it
     * cannot be read.
     */
    public static double getCpuInfo(int pid) {
        try {
            String stat = readLine("/proc/" + pid + "/stat");
            // fields after the command name, which is in parentheses and may hold spaces
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            long utime = Long.parseLong(fields[11]);
            long stime = Long.parseLong(fields[12]);
            long startTime = Long.parseLong(fields[19]);
            double hz = Os.sysconf(OsConstants._SC_CLK_TCK);
            double uptime = Double.parseDouble(readLine("/proc/uptime").split(" ")[0]);
            double elapsed = uptime - startTime / hz;
            if (elapsed <= 0) {
                return 0;
            }
            return 100 * ((utime + stime) / hz) / elapsed;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String readLine(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        }
    }
}
