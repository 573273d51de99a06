/*
 * Mutable snapshot of one running process. AppRuntimeManager fills it in two passes: identity
 * fields first, then cpu and memory.
 */
package com.weltavan.android.monitor.entity;

public class AppProcessInfoEn {
    String processName;
    /**
     * Set from CpuUtils.getCpuInfo for processId.
     */
    double cpu;
    long memory;
    int processId;
    /**
     * Pid of the process that took the snapshot, so it is the same in every entry; when it equals
     * processId, the entry describes the collecting process.
     */
    int myPid;
    int uid;

    public double getCpu() {
        return cpu;
    }

    public long getMemory() {
        return memory;
    }

    public int getMyPid() {
        return myPid;
    }

    public int getProcessId() {
        return processId;
    }

    public String getProcessName() {
        return processName;
    }

    public int getUid() {
        return uid;
    }

    public void setCpu(double cpu) {
        this.cpu = cpu;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public void setMyPid(int myPid) {
        this.myPid = myPid;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Log output is labelled "AppRuntimeEn", not the class name.
        return "AppRuntimeEn{" +
                "processName='" + processName + '\'' +
                ", cpu=" + cpu +
                ", memory=" + memory +
                ", processId=" + processId +
                ", myPid=" + myPid +
                ", uid=" + uid +
                '}';
    }
}
