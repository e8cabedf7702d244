package com.demo.junkcleaner.event;

import com.demo.junkcleaner.bean.AppInfo;

import java.util.List;

/**
 * Progress of AppInfoUtil.getAppInfoAll: currentPos of maxPos packages read, then one finished event
 * carrying the user and the system apps.
 */
public class AppInfoEvent {

    public int currentPos;
    public int maxPos;
    public boolean isFinish;
    private List<AppInfo> userList;
    private List<AppInfo> systemList;

    public AppInfoEvent(int currentPos, int maxPos) {
        this.currentPos = currentPos;
        this.maxPos = maxPos;
    }

    public AppInfoEvent(List<AppInfo> userList, List<AppInfo> systemList) {
        this.userList = userList;
        this.systemList = systemList;
        this.maxPos = userList.size() + systemList.size();
        this.currentPos = maxPos;
        this.isFinish = true;
    }

    public List<AppInfo> getUserList() {
        return userList;
    }

    public List<AppInfo> getSystemList() {
        return systemList;
    }
}
