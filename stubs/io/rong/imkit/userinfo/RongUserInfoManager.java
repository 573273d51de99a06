// Stand-in for RongCloud IMKit's RongUserInfoManager (io.rong.imkit.userinfo): the group info cache
// (RongIM.refreshGroupInfoCache fills it).
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Group;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the cache filled by refreshGroupInfoCache is read; an uncached id gives null here, with
     * no provider lookup as in IMKit.
     */
    public Group getGroupInfo(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }
}
