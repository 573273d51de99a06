package com.weltavan.niumowang.app.log.logger;

import com.weltavan.niumowang.app.log.bean.Level;

public interface ILogger {

    /**
     * release all of resources,just implement if you need
     * 释放所有资源,不需要可不实现
     */
    void release();

    /**
     * AbsLogger implements release and flush as no-ops; subclasses override them as needed.
     */
    void flush();

    void println(Level level, String tag, String msg);
}
